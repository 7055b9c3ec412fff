/*
 * Aggregates one classroom's descriptive strings, prices, flags and counts with three related
 * objects (theme, user info, law type) and its ChapterBean list. Each related object sits beside a
 * separate int id, and nothing keeps the pair in step. Data goes in and out only through getters
 * and setters, with no validation or derived values. Chapters hold ClassSectionBean lists, which
 * gives a classroom to chapter to section hierarchy.
 */
package com.syroro.app.bean.classroom;

import com.syroro.app.bean.BaseBean;
import com.syroro.app.bean.question.LawTypeBean;
import com.syroro.app.bean.user.UserInfoBean;

import java.util.List;

public class ClassroomBean extends BaseBean {

    /**
     * geneSerUID("ClassroomBean") turns Classroom into 3,44,33,51,51,50,47,47,45, which gives
     * 34433515150474745 (17 digits).
     */
    private static final long serialVersionUID = geneSerUID("ClassroomBean");


    private String title;
    private String introduce;
    private String img_url;
    /**
     * Both prices are kept as strings, so callers must parse them before any arithmetic. Nothing
     * here checks that cur_price and price relate in any way, or that isFree agrees with them.
     */
    private String price;
    private String cur_price;
    private int isFree;//是否免费

    /**
     * A count held as a String, while plus_amount below is an int.
     */
    private String inclass_count;

    private String addTime;
    private String newestTime;//最新课程时间

    /**
     * setTheme and setTheme_id are independent, so changing one leaves the other as it was; the
     * same holds for userInfo/user_id and lawType/law_type_id.
     */
    private ThemeBean theme;
    private int theme_id;

    private UserInfoBean userInfo;
    private int user_id;

    private LawTypeBean lawType;
    private int law_type_id;

    /**
     * An int flag that stays 0 when never set.
     */
    private int isInClassroom;//是否已加入
    private List<ChapterBean> chapters;

    private int plus_amount;//一起分享人数
    private String law_office_name;

    /**
     * Separate from img_url; neither getter falls back to the other when empty.
     */
    private String smallImgUrl;//小图片

    private int inActivty;//是否参加活动：不是-》0，是-》1

    /**
     * getId and setId read and write the inherited id field directly.
     */
    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public List<ChapterBean> getChapters() {
        return chapters;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getChapters; passing null leaves getChapters returning null.
     */
    public void setChapters(List<ChapterBean> chapters) {
        this.chapters = chapters;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public ThemeBean getTheme() {
        return theme;
    }

    public void setTheme(ThemeBean theme) {
        this.theme = theme;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public LawTypeBean getLawType() {
        return lawType;
    }

    public void setLawType(LawTypeBean lawType) {
        this.lawType = lawType;
    }

    public int getTheme_id() {
        return theme_id;
    }

    public void setTheme_id(int theme_id) {
        this.theme_id = theme_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getLaw_type_id() {
        return law_type_id;
    }

    public void setLaw_type_id(int law_type_id) {
        this.law_type_id = law_type_id;
    }

    public int getIsInClassroom() {
        return isInClassroom;
    }

    public void setIsInClassroom(int isInClassroom) {
        this.isInClassroom = isInClassroom;
    }

    public String getInclass_count() {
        return inclass_count;
    }

    public void setInclass_count(String inclass_count) {
        this.inclass_count = inclass_count;
    }

    public int getPlus_amount() {
        return plus_amount;
    }

    public void setPlus_amount(int plus_amount) {
        this.plus_amount = plus_amount;
    }

    public String getNewestTime() {
        return newestTime;
    }

    public void setNewestTime(String newestTime) {
        this.newestTime = newestTime;
    }

    public String getLaw_office_name() {
        return law_office_name;
    }

    public void setLaw_office_name(String law_office_name) {
        this.law_office_name = law_office_name;
    }

    public String getSmallImgUrl() {
        return smallImgUrl;
    }

    public void setSmallImgUrl(String smallImgUrl) {
        this.smallImgUrl = smallImgUrl;
    }

    public int getInActivty() {
        return inActivty;
    }

    public void setInActivty(int inActivty) {
        this.inActivty = inActivty;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCur_price() {
        return cur_price;
    }

    public void setCur_price(String cur_price) {
        this.cur_price = cur_price;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }
}
