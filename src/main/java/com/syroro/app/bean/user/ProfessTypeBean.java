/*
 * Authentication identity type with its display name and an introduction text, both read-only.
 */
package com.syroro.app.bean.user;

import com.syroro.app.bean.BaseBean;

/**
 * 认证身份类型
 */
public class ProfessTypeBean extends BaseBean {
    private static final long serialVersionUID = geneSerUID("ProfessTypeBean");

    private String identity_name;
    private String introduce;

    public String getIdentity_name() {
        return identity_name;
    }

    public String getIntroduce() {
        return introduce;
    }
}
