/*
 * Holds one earnings record: title, type, status, price, times, a project id, the recipient's user
 * id and openid, a transfer number and time, and a version number. Every value passes through its
 * accessors unchanged. Amounts and times are strings, so parsing and formatting happen elsewhere.
 */
package com.syroro.app.bean.user;

import com.syroro.app.bean.BaseBean;

public class EarningsBean extends BaseBean{
    private String earningsTitle;
    private int earningsType;
    private String resTime;
    private String price;
    private int status;
    private String project_id;
    private String user_openid;

    public String getTransfer_num() {
        return transfer_num;
    }

    public void setTransfer_num(String transfer_num) {
        this.transfer_num = transfer_num;
    }

    public String getUser_openid() {
        return user_openid;
    }

    public void setUser_openid(String user_openid) {
        this.user_openid = user_openid;
    }

    /**
     * user_id is a String here, unlike the int user ids in other beans, so comparing them needs a
     * conversion.
     */
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    private String user_id;
    private String transfer_num;

    /**
     * version is only stored; nothing in this class increments or checks it.
     */
    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    private int version;

    /**
     * transferTime, resTime and status are set separately, and nothing here ties one to another.
     */
    public String getTransferTime() {
        return transferTime;
    }

    public void setTransferTime(String transferTime) {
        this.transferTime = transferTime;
    }

    private String transferTime;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getResTime() {
        return resTime;
    }

    public void setResTime(String resTime) {
        this.resTime = resTime;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public int getEarningsType() {
        return earningsType;
    }

    public void setEarningsType(int earningsType) {
        this.earningsType = earningsType;
    }

    public String getEarningsTitle() {
        return earningsTitle;
    }

    public void setEarningsTitle(String earningsTitle) {
        this.earningsTitle = earningsTitle;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }
}
