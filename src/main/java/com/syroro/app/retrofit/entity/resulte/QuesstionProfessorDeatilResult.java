/*
 * Response holder of one QuestionBean plus an addQuestion list of further QuestionBean entries,
 * exposed as public fields.
 */
package com.syroro.app.retrofit.entity.resulte;

import com.syroro.app.bean.BaseBean;
import com.syroro.app.bean.question.QuestionBean;

import java.util.List;

/**  
 * 追问之二级播报
 */
public class QuesstionProfessorDeatilResult extends BaseBean {

    public QuestionBean question;
    public List<QuestionBean> addQuestion;
}
