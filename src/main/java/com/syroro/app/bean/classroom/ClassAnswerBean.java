/*
 * Stores a ClassCommentBean reference, a separate int class_question_id, a time string and its own
 * id, each behind a getter and setter.
 */
package com.syroro.app.bean.classroom;

import com.syroro.app.bean.BaseBean;

/**
 * 课堂上的讨论和答疑
 */
public class ClassAnswerBean extends BaseBean {

    /**
     * With "ClassAnswer" the digits run to 20 (3,44,33,51,51,1,46,51,55,37,50), so only the first
     * 18 are kept: 344335151146515537.
     */
    private static final long serialVersionUID = geneSerUID("ClassAnswerBean");

    /**
     * Declares its own id, which hides the inherited one; getId and setId below use this field and
     * leave the superclass id at its default.
     */
    private int id;

    private ClassCommentBean classQustion;

    private String addTime;
    private int class_question_id;


    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public ClassCommentBean getClassQustion() {
        return classQustion;
    }

    public void setClassQustion(ClassCommentBean classQustion) {
        this.classQustion = classQustion;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public int getClass_question_id() {
        return class_question_id;
    }

    public void setClass_question_id(int class_question_id) {
        this.class_question_id = class_question_id;
    }
}
