/*
 * Carries one contract order's two document records, a lawyer side and a user side, each with a
 * title, a doc URL, an HTML URL and an added time, plus the order number and a status code. Every
 * field is reached through a plain getter and setter pair that performs no checks, so any string,
 * including null, and any int is stored as given.
 */
package com.syroro.app.bean.order;

import com.syroro.app.bean.BaseBean;

public class ContractOrderFileBean extends BaseBean{
    /**
     * The class name is passed to BaseBean's geneSerUID as a string literal, so renaming the class
     * does not change the argument unless the literal is edited too.
     */
    private static final long serialVersionUID = geneSerUID("ContractOrderFileBean");
    private String orderNum;
    private String lawerFileTitle;
    private String lawerDocUrl;
    private String lawerHtmlUrl;
    /**
     * Added times are kept as strings, so no date format is parsed or checked here.
     */
    private String lawerAddtime;
    private String userFileTitle;
    private String userDocUrl;
    private String userHtmlUrl;
    private String userAddtime;

    /**
     * setStatus does not limit status to the listed codes; a new bean holds 0 until a code is set.
     */
    private int status;                //1=已支付，未开始生成    2=制作中，未解析   3=律师客户可查看
    /**
     * id is not declared in this class; these accessors use the field inherited from BaseBean.
     */
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getLawerAddtime() {
        return lawerAddtime;
    }
    public void setLawerAddtime(String lawerAddtime) {
        this.lawerAddtime = lawerAddtime;
    }
    public String getLawerDocUrl() {
        return lawerDocUrl;
    }
    public void setLawerDocUrl(String lawerDocUrl) {
        this.lawerDocUrl = lawerDocUrl;
    }
    public String getLawerFileTitle() {
        return lawerFileTitle;
    }
    public void setLawerFileTitle(String lawerFileTitle) {
        this.lawerFileTitle = lawerFileTitle;
    }
    public String getLawerHtmlUrl() {
        return lawerHtmlUrl;
    }
    public void setLawerHtmlUrl(String lawerHtmlUrl) {
        this.lawerHtmlUrl = lawerHtmlUrl;
    }
    public String getOrderNum() {
        return orderNum;
    }
    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
    public String getUserAddtime() {
        return userAddtime;
    }
    public void setUserAddtime(String userAddtime) {
        this.userAddtime = userAddtime;
    }
    public String getUserDocUrl() {
        return userDocUrl;
    }
    public void setUserDocUrl(String userDocUrl) {
        this.userDocUrl = userDocUrl;
    }
    public String getUserFileTitle() {
        return userFileTitle;
    }
    public void setUserFileTitle(String userFileTitle) {
        this.userFileTitle = userFileTitle;
    }
    public String getUserHtmlUrl() {
        return userHtmlUrl;
    }
    public void setUserHtmlUrl(String userHtmlUrl) {
        this.userHtmlUrl = userHtmlUrl;
    }
    public int getStatus() {
        return status;
    }
    public void setStatus(int status) {
        this.status = status;
    }


}
