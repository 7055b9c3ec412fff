/*
 * Group of law categories under one heading title. The list holds the LawTypeBean members and is
 * null if it was never filled.
 */
package com.syroro.app.bean.question;

import com.syroro.app.bean.BaseBean;
import java.util.List;

/**
 * 法律类型分组
 */
public class LawTypeMainBean extends BaseBean {
    private static final long serialVersionUID = geneSerUID("LawTypeMainBean");

    private String title;
    private List<LawTypeBean> lawTypeBeans;

    public String getTitle() {
        return title;
    }

    public List<LawTypeBean> getLawTypeBeans() {
        return lawTypeBeans;
    }
}
