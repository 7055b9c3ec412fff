/*
 * Comment posted under a classroom question. Unlike most beans here, content, time and author have
 * setters, so a comment can be assembled on the device as well as received. The link back to the
 * parent question stays read-only.
 */
package com.syroro.app.bean.classroom;

import com.syroro.app.bean.BaseBean;
import com.syroro.app.bean.user.UserInfoBean;

/**
 * 课堂提问下的评论
 */
public class CommentBean extends BaseBean {
    private static final long serialVersionUID = geneSerUID("CommentBean");

    private String content;
    private String addTime;
    private UserInfoBean userInfo;
    /**
     * Parent question; that ClassCommentBean in turn holds a list of CommentBean, so the two types
     * can reference each other.
     */
    private ClassCommentBean classQustion;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public ClassCommentBean getClassQustion() {
        return classQustion;
    }
}
