/*
 * One image attached to a question, given only by its image path string.
 */
package com.syroro.app.bean.question;

import com.syroro.app.bean.BaseBean;

/**
 * 问题图片
 */
public class QuestionImgBean extends BaseBean {
    private static final long serialVersionUID = geneSerUID("QuestionImgBean");

    private String img_url;

    public String getImg_url() {
        return img_url;
    }
}
