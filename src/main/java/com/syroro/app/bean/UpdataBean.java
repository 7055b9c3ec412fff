/*
 * Version update record exposing a version number, a download URL and the release notes, all as
 * read-only strings with no setters.
 */
package com.syroro.app.bean;

/**
 * 版本更新信息
 */
public class UpdataBean extends BaseBean {
    private static final long serialVersionUID = geneSerUID("UpdataBean");

    private String version_number;
    private String download_url;
    private String version_content;

    public String getVersion_number() {
        return version_number;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getVersion_content() {
        return version_content;
    }
}
