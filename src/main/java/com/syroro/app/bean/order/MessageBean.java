/*
 * Message notification. It links to a related question through about_id and the embedded
 * about_bean, and a nested MessageType supplies the category title and icon. status is the only
 * writable field, so a caller can update a message in place after acting on it.
 */
package com.syroro.app.bean.order;

import com.syroro.app.bean.BaseBean;
import com.syroro.app.bean.question.QuestionBean;

/**
 * 消息；about_bean 为相关问题，haveUnreadedMessage 为未读数
 */
public class MessageBean extends BaseBean {
    private static final long serialVersionUID = geneSerUID("MessageBean");

    private int type_id;
    private int about_id;
    private QuestionBean about_bean;
    private String content;
    private int status;
    private String addTime;
    private MessageType messageType;
    /**
     * Unread count carried on the message itself rather than in a separate response.
     */
    private int haveUnreadedMessage;

    public int getType_id() {
        return type_id;
    }

    public int getAbout_id() {
        return about_id;
    }

    public QuestionBean getAbout_bean() {
        return about_bean;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAddTime() {
        return addTime;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public int getHaveUnreadedMessage() {
        return haveUnreadedMessage;
    }

    /**
     * Category of a message, sent as a nested object with a title and an image path; it declares
     * no serialVersionUID of its own.
     */
    public static class MessageType extends BaseBean {
        private String title;
        private String msg_image;

        public String getTitle() {
            return title;
        }

        public String getMsg_image() {
            return msg_image;
        }
    }
}
