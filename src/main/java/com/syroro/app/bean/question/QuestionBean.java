/*
 * Holds one legal question: its text, type, law category, price, asker and answerer, status flags,
 * images and the answers tied to it. Several facts appear twice, as an object and as a raw id
 * (lawType and law_type_id, userInfo and user_id, answer_userInfo and answer_user_id), and answers
 * appear both singly and as lists; the class never syncs these pairs, so callers must keep them
 * consistent. Every accessor passes the value through unchanged. getPrice/setPrice and
 * getPrivce/setPrivce share the single price field, so a write through either pair is seen by
 * both.
 */
package com.syroro.app.bean.question;

import com.syroro.app.bean.BaseBean;
import com.syroro.app.bean.answer.AnswerBean;
import com.syroro.app.bean.user.UserInfoBean;

import java.util.List;

public class QuestionBean extends BaseBean {
    /**
     * The serial UID comes from BaseBean's geneSerUID with the class name as a literal.
     */
    private static final long serialVersionUID = geneSerUID("QuestionBean");
    private int type;
    private String content;
    /**
     * isAnonymity and isPublic are ints rather than booleans, so their meaning rests on the values
     * callers store.
     */
    private int isAnonymity;//是否匿名
    private int isPublic;//是否公开
    private LawTypeBean lawType;
    /**
     * price is a String, so no numeric parsing or range check happens in this class.
     */
    private String price;
    private UserInfoBean userInfo;
    private String addTime;
    /**
     * A newly built bean holds 0, the deleted code in the list, until setStatus is called; the
     * setter accepts any int.
     */
    private int status;//状态 删除0 未开始筛选1  第一次推送 2 微信提醒3   第二次推送4  微信提醒5  筛选完成6  已支付7  未确认8
    private int isFirst;//是否是第一次问
    /**
     * isAnswered and isCananswer have package access, so classes in this package can change them
     * without going through the setters.
     */
    int isAnswered; //是否是已经解决
    private int position;
    int isCananswer;// 是否能推送回答
    private UserInfoBean answer_userInfo;
    public int getFpjj() {
        return fpjj;
    }

    public void setFpjj(int fpjj) {
        this.fpjj = fpjj;
    }

    /**
     * The list reference is returned and stored as is, so a caller's edits to the list show up in
     * this bean.
     */
    public List<AnswerBean> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<AnswerBean> answerList) {
        this.answerList = answerList;
    }

    public List<AnswerBean> getAddAnswerList() {
        return addAnswerList;
    }

    public void setAddAnswerList(List<AnswerBean> addAnswerList) {
        this.addAnswerList = addAnswerList;
    }

    /**
     * setFpjj accepts any int; the codes in the comment are not enforced here.
     */
    private int fpjj; //披露接口 0不披露  1 金额--服务月回答次数  2    3--地址
    private int answered_count;//回答数
    private String askTime;
    private List<QuestionImgBean> questionImgList;
    private int answer_user_id;
    private int law_type_id;
    /**
     * answer and addAnswer are independent of answerList and addAnswerList; setting one does not
     * add to or replace the other.
     */
    private AnswerBean answer;//回答问题
    private AnswerBean addAnswer;
    private List<AnswerBean> answerList;
    private List<AnswerBean> addAnswerList;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    private String order_id;
    private int overtime;

    public int getFirst_question_id() {
        return first_question_id;
    }

    public void setFirst_question_id(int first_question_id) {
        this.first_question_id = first_question_id;
    }

    private int first_question_id;

    public int getPosition() {
        return position;
    }

    public int getOvertime() {
        return overtime;
    }

    public void setOvertime(int overtime) {
        this.overtime = overtime;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public AnswerBean getAddAnswer() {
        return addAnswer;
    }

    public void setAddAnswer(AnswerBean addAnswer) {
        this.addAnswer = addAnswer;
    }

    public AnswerBean getAnswer() {
        return answer;
    }

    public void setAnswer(AnswerBean answer) {
        this.answer = answer;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * user_id is kept apart from userInfo; changing either leaves the other as it was.
     */
    private int user_id;

    public int getAnswered_count() {
        return answered_count;
    }

    public void setAnswered_count(int answered_count) {
        this.answered_count = answered_count;
    }

    public List<QuestionImgBean> getQuestionImgList() {
        return questionImgList;
    }

    public void setQuestionImgList(List<QuestionImgBean> questionImgList) {
        this.questionImgList = questionImgList;
    }

    public int getAnswer_user_id() {
        return answer_user_id;
    }

    public void setAnswer_user_id(int answer_user_id) {
        this.answer_user_id = answer_user_id;
    }

    public int getLaw_type_id() {
        return law_type_id;
    }

    public void setLaw_type_id(int law_type_id) {
        this.law_type_id = law_type_id;
    }

    public UserInfoBean getAnswer_userInfo() {
        return answer_userInfo;
    }

    public void setAnswer_userInfo(UserInfoBean answer_userInfo) {
        this.answer_userInfo = answer_userInfo;
    }


    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Reads and writes the same price field as getPrice and setPrice.
     */
    public String getPrivce() {
        return price;
    }

    public void setPrivce(String price) {
        this.price = price;
    }

    public int getIsAnonymity() {
        return isAnonymity;
    }

    public void setIsAnonymity(int isAnonymity) {
        this.isAnonymity = isAnonymity;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public LawTypeBean getLawType() {
        return lawType;
    }

    public void setLawType(LawTypeBean lawType) {
        this.lawType = lawType;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    public int getIsAnswered() {
        return isAnswered;
    }

    public void setIsAnswered(int isAnswered) {
        this.isAnswered = isAnswered;
    }

    /**
     * The accessor names spell CanAnswer while the field is isCananswer; both refer to that one
     * field.
     */
    public int getIsCanAnswer() {
        return isCananswer;
    }

    public void setIsCanAnswer(int isCananswer) {
        this.isCananswer = isCananswer;
    }

    public String getAskTime() {
        return askTime;
    }

    public void setAskTime(String askTime) {
        this.askTime = askTime;
    }


}
