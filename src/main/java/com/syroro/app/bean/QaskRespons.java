/*
 * Extends OkResponseBaseBean with one package-private QuestionBean payload, read and replaced
 * through getData and setData.
 */
package com.syroro.app.bean;

import com.syroro.app.bean.question.QuestionBean;

public class QaskRespons  extends OkResponseBaseBean{

    QuestionBean data;

    public QuestionBean getData() {
        return data;
    }

    public void setData(QuestionBean data) {
        this.data = data;
    }
}
