/*
 * A question left in a classroom, together with its author, its classroom and the comments posted
 * under it. totalSize is a count sent alongside the comments list. The only writable field is
 * itemType_jionclassroom, a local marker not read from the server data.
 */
package com.syroro.app.bean.classroom;

import com.syroro.app.bean.BaseBean;
import com.syroro.app.bean.user.UserInfoBean;
import java.util.List;

/**
 * 课堂提问（留言）及其评论；itemType_jionclassroom 只在本地用
 */
public class ClassCommentBean extends BaseBean {
    private static final long serialVersionUID = geneSerUID("ClassCommentBean");

    private String question_title;
    private String addTime;
    private UserInfoBean userInfo;
    private List<CommentBean> comments;
    private ClassroomBean classroom;
    private int totalSize;
    /**
     * Local-only value that callers set after loading; it stays 0 until then.
     */
    private int itemType_jionclassroom;

    public String getQuestion_title() {
        return question_title;
    }

    public String getAddTime() {
        return addTime;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public List<CommentBean> getComments() {
        return comments;
    }

    public ClassroomBean getClassroom() {
        return classroom;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public int getItemType_jionclassroom() {
        return itemType_jionclassroom;
    }

    public void setItemType_jionclassroom(int itemType_jionclassroom) {
        this.itemType_jionclassroom = itemType_jionclassroom;
    }
}
