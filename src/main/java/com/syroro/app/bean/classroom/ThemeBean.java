/*
 * Classroom theme with a title, an introduction and two image paths, one full-size and one small.
 * All four are read-only strings.
 */
package com.syroro.app.bean.classroom;

import com.syroro.app.bean.BaseBean;

/**
 * 课堂主题
 */
public class ThemeBean extends BaseBean {
    private static final long serialVersionUID = geneSerUID("ThemeBean");

    private String title;
    private String introduce;
    private String img_url;
    private String smallImgUrl;

    public String getTitle() {
        return title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getSmallImgUrl() {
        return smallImgUrl;
    }
}
