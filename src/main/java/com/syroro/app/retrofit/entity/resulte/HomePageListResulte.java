/*
 * Plain response holder whose four public lists carry headlines, themes and two separate
 * AnswerBean lists, common_answers and wonderful_answers, which callers must keep apart.
 */
package com.syroro.app.retrofit.entity.resulte;

import com.syroro.app.bean.BaseBean;
import com.syroro.app.bean.answer.AnswerBean;
import com.syroro.app.bean.classroom.ThemeBean;
import com.syroro.app.bean.headline.HeadLineBean;

import java.util.List;

/**  
 * 首页最新问答 热门问答
 */
public class HomePageListResulte extends BaseBean {
    public List<HeadLineBean> headLines;
    public List<ThemeBean> themes;
    public List<AnswerBean> common_answers;
    public List<AnswerBean> wonderful_answers;
}
