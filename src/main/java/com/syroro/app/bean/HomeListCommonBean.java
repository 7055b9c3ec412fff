/*
 * Bundles an int type code with several optional payloads (a title string, two lists and two
 * AnswerBean references) plus a position. Nothing in the class ties a type to a payload, so
 * callers must fill the fields that match the type they set. Most fields are public and are also
 * exposed through getters and setters, so both routes reach the same value.
 */
package com.syroro.app.bean;

import com.syroro.app.bean.answer.AnswerBean;
import com.syroro.app.bean.classroom.ThemeBean;
import com.syroro.app.bean.headline.HeadLineBean;

import java.util.List;

public class HomeListCommonBean extends BaseBean {

    /**
     * Each code is TYPE_HEADER plus a fixed offset, giving 0 through 4; changing TYPE_HEADER moves
     * all five together.
     */
    public static final int TYPE_HEADER = 0;//头部
    public static final int TYPE_THEMES = TYPE_HEADER+1;//热门专题
    public static final int TYPE_WONDERFUL_ANSWERS = TYPE_HEADER+2;//精彩回答
    public static final int TYPE_OTHERS = TYPE_HEADER+3;//其他样式
    public static final int TYPE_ITEMHEADER = TYPE_HEADER+4;//分组标题

    /**
     * itemHeader
     */
    public String itemTitle;
    /**
     * 头条
     */
    public List<HeadLineBean> headLines;
    /**
     * 热门专题
     */
    public List<ThemeBean> themes;
    /**
     * 精彩回答
     */
    public AnswerBean wonderful_answers;

    /**
     * No constructor sets this, so it starts at 0, which equals TYPE_HEADER until setType is
     * called.
     */
    public int type;//item类型
    /**
     * 精彩回答
     */
    public AnswerBean answerBean;



    /**
     * Unlike the public fields, position is private and reachable only through getPosition and
     * setPosition; it starts at 0.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<HeadLineBean> getHeadLines() {
        return headLines;
    }

    public void setHeadLines(List<HeadLineBean> headLines) {
        this.headLines = headLines;
    }

    public List<ThemeBean> getThemes() {
        return themes;
    }

    public void setThemes(List<ThemeBean> themes) {
        this.themes = themes;
    }

    public AnswerBean getWonderful_answers() {
        return wonderful_answers;
    }

    public void setWonderful_answers(AnswerBean wonderful_answers) {
        this.wonderful_answers = wonderful_answers;
    }

    public AnswerBean getAnswerBean() {
        return answerBean;
    }

    public void setAnswerBean(AnswerBean answerBean) {
        this.answerBean = answerBean;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }
}
