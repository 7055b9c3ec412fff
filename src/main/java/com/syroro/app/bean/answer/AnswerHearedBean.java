/*
 * Wrapper pairing one heard-history entry with the full answer it refers to, exposed read-only.
 */
package com.syroro.app.bean.answer;

import com.syroro.app.bean.BaseBean;

/**
 * 听过的回答
 */
public class AnswerHearedBean extends BaseBean {
    private static final long serialVersionUID = geneSerUID("AnswerHearedBean");

    private AnswerBean answer;

    public AnswerBean getAnswer() {
        return answer;
    }
}
