/*
 * Response holder pairing one QuestionBean with two separate AnswerBean lists, answerList and
 * comments, all public fields without accessors.
 */
package com.syroro.app.retrofit.entity.resulte;

import com.syroro.app.bean.BaseBean;
import com.syroro.app.bean.answer.AnswerBean;
import com.syroro.app.bean.question.QuestionBean;

import java.util.List;

public class QuesstionDeatilResult extends BaseBean {

    public QuestionBean question;
    public List<AnswerBean> answerList;
    public List<AnswerBean> comments;
}
