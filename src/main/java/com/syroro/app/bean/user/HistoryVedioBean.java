/*
 * Record of an answer the user has listened to, kept in a greenDAO table. It stores the question
 * title, the answerer's name, and the answer and question ids, all as strings. Unlike most beans
 * here, it is built through its constructor and has a setter for every field.
 */
package com.syroro.app.bean.user;

import com.syroro.app.bean.BaseBean;

/**
 * 听过的语音回答（greenDAO 表 HISTORY_VEDIO_BEAN，见 HistoryVedioBeanDao）
 */
public class HistoryVedioBean extends BaseBean {
    private String title;
    private String userName;
    private String answerID;
    private String questionID;

    /**
     * Stores all four values exactly as given; nothing is checked or converted, so ids stay
     * strings.
     */
    public HistoryVedioBean(String title, String userName, String answerID, String questionID) {
        this.title = title;
        this.userName = userName;
        this.answerID = answerID;
        this.questionID = questionID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAnswerID() {
        return answerID;
    }

    public void setAnswerID(String answerID) {
        this.answerID = answerID;
    }

    public String getQuestionID() {
        return questionID;
    }

    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }
}
