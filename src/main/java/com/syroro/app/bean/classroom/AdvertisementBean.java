/*
 * Home-page advertisement type that adds no fields beyond those it inherits.
 */
package com.syroro.app.bean.classroom;

import com.syroro.app.bean.BaseBean;

/**
 * 首页广告（接口无调用方读取字段）
 */
public class AdvertisementBean extends BaseBean {
    private static final long serialVersionUID = geneSerUID("AdvertisementBean");

}
