/*
 * Holds seven public String fields and no methods; callers read and write them directly.
 */
package com.syroro.app.bean;

public class ArticleBean extends Entity {
    public String addTime;
    public String author;
    public String content;
    public String introduce;
    public String pricter_url;
    public String source_url;
    public String title;

}
