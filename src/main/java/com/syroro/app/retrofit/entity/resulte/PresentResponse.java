/*
 * Response holder with one public field, Url, read directly without accessors.
 */
package com.syroro.app.retrofit.entity.resulte;

import com.syroro.app.bean.BaseBean;

public class PresentResponse extends BaseBean{

    public String Url;
}
