/*
 * Law category with a title and an image. The public isTitle flag is set locally to mark an entry
 * that is a group heading rather than a selectable type.
 */
package com.syroro.app.bean.question;

import com.syroro.app.bean.BaseBean;

/**
 * 法律类型；isTitle 只在本地用（分组标题行）
 */
public class LawTypeBean extends BaseBean {
    private static final long serialVersionUID = geneSerUID("LawTypeBean");

    private String title;
    private String img_url;

    public boolean isTitle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg_url() {
        return img_url;
    }
}
