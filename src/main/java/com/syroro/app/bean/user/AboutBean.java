/*
 * Pairs a question id with an optional QuestionBean; the two are set separately, so nothing here
 * keeps question_id equal to the embedded question's own id.
 */
package com.syroro.app.bean.user;

import com.syroro.app.bean.BaseBean;
import com.syroro.app.bean.question.QuestionBean;

public class AboutBean extends BaseBean {
    private static final long serialVersionUID = geneSerUID("AboutBean");
    private int question_id;
    public int getQuestion_id() {
        return question_id;
    }
    public QuestionBean getQuestion() {
        return question;
    }
    public void setQuestion(QuestionBean question) {
        this.question = question;
    }
    private QuestionBean question;
    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

}
