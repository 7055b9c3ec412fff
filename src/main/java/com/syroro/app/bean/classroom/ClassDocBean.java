/*
 * Plain data holder that pairs two int ids with three document strings, all behind getters and
 * setters. It carries a serialVersionUID derived from its class name and has no logic of its own.
 */
package com.syroro.app.bean.classroom;

import com.syroro.app.bean.BaseBean;

public class ClassDocBean extends BaseBean {

    /**
     * Derived from "ClassDoc": 3,44,33,51,51,4,47,35 join to 34433515144735, fourteen digits,
     * which is under the 18-digit cap.
     */
    private static final long serialVersionUID = geneSerUID("ClassDocBean");

    /**
     * Both ints default to 0 when never set, so an unset id reads as 0.
     */
    private int user_id;
    private int classroom_id;

    /**
     * All three strings stay null until their setters run.
     */
    private String document_title;
    private String document_url;
    private String document_img;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getClassroom_id() {
        return classroom_id;
    }

    public void setClassroom_id(int classroom_id) {
        this.classroom_id = classroom_id;
    }

    public String getDocument_title() {
        return document_title;
    }

    public void setDocument_title(String document_title) {
        this.document_title = document_title;
    }

    public String getDocument_url() {
        return document_url;
    }

    public void setDocument_url(String document_url) {
        this.document_url = document_url;
    }

    public String getDocument_img() {
        return document_img;
    }

    public void setDocument_img(String document_img) {
        this.document_img = document_img;
    }
}
