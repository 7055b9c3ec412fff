/*
 * Link between a user and one law category they handle, wrapping a single LawTypeBean read-only.
 */
package com.syroro.app.bean.user;

import com.syroro.app.bean.BaseBean;
import com.syroro.app.bean.question.LawTypeBean;

/**
 * 用户擅长的法律类型
 */
public class UserLawTypeBean extends BaseBean {
    private static final long serialVersionUID = geneSerUID("UserLawTypeBean");

    private LawTypeBean lawType;

    public LawTypeBean getLawType() {
        return lawType;
    }
}
