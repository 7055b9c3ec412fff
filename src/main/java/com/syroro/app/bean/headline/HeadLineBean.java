/*
 * Headline item holding only a title and the source address it opens, both read-only strings.
 */
package com.syroro.app.bean.headline;

import com.syroro.app.bean.BaseBean;

/**
 * 头条
 */
public class HeadLineBean extends BaseBean {
    private static final long serialVersionUID = geneSerUID("HeadLineBean");

    private String title;
    private String source_url;

    public String getTitle() {
        return title;
    }

    public String getSource_url() {
        return source_url;
    }
}
