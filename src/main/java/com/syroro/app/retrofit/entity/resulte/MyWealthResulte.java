/*
 * Response holder of five string fields, two *_tips texts and three further values, each with a
 * plain getter and setter and no conversion between them.
 */
package com.syroro.app.retrofit.entity.resulte;

import com.syroro.app.bean.BaseBean;

public class MyWealthResulte extends BaseBean {
    private String lvbi_tips;
    private String earn_tips;
    /**
     * These sums are kept as strings, not numbers, so callers must parse them before doing
     * arithmetic or formatting, and a missing value is null rather than zero.
     */
    private String sum_transfer_earn;
    private String sum_dispatch_earn;
    private String user_law_money;

    public String getLvbi_tips() {
        return lvbi_tips;
    }

    public void setLvbi_tips(String lvbi_tips) {
        this.lvbi_tips = lvbi_tips;
    }

    public String getEarn_tips() {
        return earn_tips;
    }

    public void setEarn_tips(String earn_tips) {
        this.earn_tips = earn_tips;
    }

    public String getSum_transfer_earn() {
        return sum_transfer_earn;
    }

    public void setSum_transfer_earn(String sum_transfer_earn) {
        this.sum_transfer_earn = sum_transfer_earn;
    }

    public String getSum_dispatch_earn() {
        return sum_dispatch_earn;
    }

    public void setSum_dispatch_earn(String sum_dispatch_earn) {
        this.sum_dispatch_earn = sum_dispatch_earn;
    }

    public String getUser_law_money() {
        return user_law_money;
    }

    public void setUser_law_money(String user_law_money) {
        this.user_law_money = user_law_money;
    }
}
