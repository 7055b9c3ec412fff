/*
 * Answer to a question, with its author, its parent question, a media link, listening and like
 * counters, and three local-state fields. Most fields are read-only. Setters exist only for the
 * media type, the love count, the can-love flag and the local fields position, playing and
 * collapsed. That lets list code change an item in place after a like or during playback without
 * reloading it.
 */
package com.syroro.app.bean.answer;

import com.syroro.app.bean.BaseBean;
import com.syroro.app.bean.question.QuestionBean;
import com.syroro.app.bean.user.UserInfoBean;

/**
 * 回答；position、playing、collapsed 只在本地用
 */
public class AnswerBean extends BaseBean {
    private static final long serialVersionUID = geneSerUID("AnswerBean");

    private int user_id;
    private int question_id;
    private String content;
    private String vedio_url;
    private int vedioType;
    private int duration;
    private int heared_num;
    private int answerHearedCount;
    private int loveCount;
    private int isCanLove;
    private int rewardStatus;
    /**
     * Held as a double, unlike the price strings used by the order and price beans.
     */
    private double system_price;
    private String addTime;
    private UserInfoBean userInfo;
    private QuestionBean question;
    /**
     * Index of this answer in the list showing it; set on the device, not read from the answer
     * data.
     */
    private int position;
    /**
     * True while this answer's media is playing; set locally so one list item can be marked as the
     * playing one.
     */
    private boolean playing;
    private boolean collapsed;

    public int getUser_id() {
        return user_id;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public String getContent() {
        return content;
    }

    public String getVedio_url() {
        return vedio_url;
    }

    public int getVedioType() {
        return vedioType;
    }

    public void setVedioType(int vedioType) {
        this.vedioType = vedioType;
    }

    public int getDuration() {
        return duration;
    }

    public int getHeared_num() {
        return heared_num;
    }

    public int getAnswerHearedCount() {
        return answerHearedCount;
    }

    public int getLoveCount() {
        return loveCount;
    }

    /**
     * Lets a caller change the shown count in place after a like instead of fetching the answer
     * again.
     */
    public void setLoveCount(int loveCount) {
        this.loveCount = loveCount;
    }

    public int getIsCanLove() {
        return isCanLove;
    }

    public void setIsCanLove(int isCanLove) {
        this.isCanLove = isCanLove;
    }

    public int getRewardStatus() {
        return rewardStatus;
    }

    public double getSystem_price() {
        return system_price;
    }

    public String getAddTime() {
        return addTime;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public QuestionBean getQuestion() {
        return question;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }
}
