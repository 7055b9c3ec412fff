/*
 * Phone consultation booking with the name, phone number, address and question content, all
 * read-only strings; OrderBean links one when an order is for a call.
 */
package com.syroro.app.bean.user;

import com.syroro.app.bean.BaseBean;

/**
 * 电话咨询预约
 */
public class TelShortcutBean extends BaseBean {
    private static final long serialVersionUID = geneSerUID("TelShortcutBean");

    private String userName;
    private String phone;
    private String address;
    private String content;

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }
}
