/*
 * Response holder for earnings data: a list of EarningsBean records, a tips string and three
 * double amounts. Every field has a getter, and every field except tips has a setter.
 */
package com.syroro.app.retrofit.entity.resulte;

import com.syroro.app.bean.BaseBean;
import com.syroro.app.bean.user.EarningsBean;

import java.util.List;

public class MyEarningsResult extends BaseBean {

    private List<EarningsBean> profitRecordList;

    private String tips;
    /**
     * The amounts are primitive doubles, so a value that is never set reads as 0.0 rather than
     * null.
     */
    private double ye;
    private double txje;
    private double syje;

    public List<EarningsBean> getProfitRecordList() {
        return profitRecordList;
    }

    public void setProfitRecordList(List<EarningsBean> profitRecordList) {
        this.profitRecordList = profitRecordList;
    }

    public String getTips() {
        return tips;
    }

    public double getYe() {
        return ye;
    }

    public void setYe(double ye) {
        this.ye = ye;
    }

    public double getTxje() {
        return txje;
    }

    public void setTxje(double txje) {
        this.txje = txje;
    }

    public double getSyje() {
        return syje;
    }

    public void setSyje(double syje) {
        this.syje = syje;
    }
}
