package com.syroro.app.view.banner;

/**
 * 轮播图数据的基类，子类设置图片地址
 */
public abstract class BannerImageInterf {

    /** 图片地址 */
    protected String imageUrl;
}
