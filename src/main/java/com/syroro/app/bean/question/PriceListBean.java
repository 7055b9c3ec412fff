/*
 * One price tier, holding the price as a string that callers parse when they need a number.
 */
package com.syroro.app.bean.question;

import com.syroro.app.bean.BaseBean;

/**
 * 价格档位
 */
public class PriceListBean extends BaseBean {
    private static final long serialVersionUID = geneSerUID("PriceListBean");

    private String price;

    public String getPrice() {
        return price;
    }
}
