/*
 * Shared app constants: the default list page size, a time limit for the home page answer
 * reminder, and a payment type key.
 */
package com.syroro.app.finals;

public interface AppCommonFinal {
    int PAGE_SIZE = 10;//默认分页大小
    //首页法律答疑提醒时间限制
    int QANSWER_TIME=24;

    //激活页面时请求支付
    String TYPE_PAY="type_pay";

}
