/*
 * Holds one user's profile: login fields, personal details, role and status codes, linked
 * education, profession, vocation and authentication objects with their numeric ids, and several
 * counters and 0/1 flags. Every getter and setter only stores or returns its field; nothing
 * validates a value or keeps related fields in step.
 */
package com.syroro.app.bean.user;

import com.syroro.app.bean.BaseBean;

import java.util.List;

public class UserInfoBean extends BaseBean {
	private static final long serialVersionUID = geneSerUID("UserInfoBean");

	/**
	 * Three fixed codes 0, 1 and 2; nothing in this class compares role or any other field against
	 * them.
	 */
	public static final int USER_COMMON = 0;
	public static final int USER_LAWYER = 1;
	public static final int USER_EXPERT = 2;

	private String userName;
	private String passWord;
	private String realName;
	private String nickName;
	private String face_imgUrl;
	private String cookie;
	private int cityCode;
	private String birthday;
	private int sex;
	private int role;
	private int status;
	private String banTime;
	private EducationBean education;
	private ProfessionBean profession;
	private VocationBean vocation;
	private List<UserLawTypeBean> lawTypes;
	private String law_office_name;// 律所名
	/**
	 * 是否免费 0为收费 1为免费
	 */
	private int isFree;

	/**
	 * These ids are kept apart from the education, profession and vocation objects, and no setter
	 * copies one into the other, so an id and its object can disagree.
	 */
	private int education_id;
	private int profession_id;
	private int vocation_id;
	private AuthenticationBean authentication;
	/**
	 * Counters and flags default to 0 on a new bean until the setters fill them.
	 */
	private int focusNum;
	private int myAnswerCount;
	private int isFocused;
	private int isWeixinUser;

	/**
	 * 0:审核 1：通过 2：不通过
	 */
	private int authStatus;
	/**
	 * Being an int, it starts at 0, which by the comment means no password is set.
	 */
	private int isSetPwd;// 0：未设置 1：设置过
	
	/** 课堂数量 */
	private int myClassroomCount;
	
	/**这个是用来判断首次使用快速提问后上传一个随机定的专业下说可能咨询对象这么一个数据信息*/
	private int isFirstQuickQuestion;//0：未设置 1：设置过

	/**这个是用得分*/
	private int user_law_money;
	/**这个是我的苏问次数*/
	private int suwenCount;
	
	/**这个是我的蜘蛛侠次数*/
	private int spiderfileCount;

	public String getLaw_office_name() {
		return law_office_name;
	}

	public void setLaw_office_name(String name) {
		this.law_office_name = name;
	}

	/**
	 * A new bean starts at 0, which by the field's comment means paid, not free.
	 */
	public int getIsFree() {
		return isFree;
	}

	/**0为收费 1为免费
	 * @param isFree 0为收费 1为免费*/
	public void setIsFree(int isFree) {
		this.isFree = isFree;
	}
	
	public int getCityCode() {
		return cityCode;
	}
	public void setCityCode(int cityCode) {
		this.cityCode = cityCode;
	}
	
	/** 课堂数量 */
	public int getMyClassroomCount() {
		return myClassroomCount;
	}
	public void setMyClassroomCount(int myClassroomCount) {
		this.myClassroomCount = myClassroomCount;
	}
	
	/**
	 * Defaults to 0, the not-set state per the field's comment.
	 */
	public int getIsFirstQuickQuestion() {
		return isFirstQuickQuestion;
	}
	public void setIsFirstQuickQuestion(int isFirstQuickQuestion) {
		this.isFirstQuickQuestion = isFirstQuickQuestion;
	}
	
	
	public int getUser_law_money() {
		return user_law_money;
	}
	
	public void setUser_law_money(int user_law_money) {
		this.user_law_money = user_law_money;
	}
	
	public int getIsSetPwd() {
		return isSetPwd;
	}
	public void setIsSetPwd(int isSetPwd) {
		this.isSetPwd = isSetPwd;
	}
	public int getIsFocused() {
		return isFocused;
	}
	/**
	 * A new bean starts at 0, which the field's comment gives as under review.
	 */
	public int getAuthStatus() {
		return authStatus;
	}
	public void setAuthStatus(int authStatus) {
		this.authStatus = authStatus;
	}
	public void setIsFocused(int isFocused) {
		this.isFocused = isFocused;
	}
	public int getIsWeixinUser() {
		return isWeixinUser;
	}
	public void setIsWeixinUser(int isWeixinUser) {
		this.isWeixinUser = isWeixinUser;
	}
	public int getMyAnswerCount() {
		return myAnswerCount;
	}
	public void setMyAnswerCount(int myAnswerCount) {
		this.myAnswerCount = myAnswerCount;
	}
	public int getFocusNum() {
		return focusNum;
	}
	public void setFocusNum(int focusNum) {
		this.focusNum = focusNum;
	}
	public AuthenticationBean getAuthentication() {
		return authentication;
	}
	public void setAuthentication(AuthenticationBean authentication) {
		this.authentication = authentication;
	}
	public int getEducation_id() {
		return education_id;
	}
	public void setEducation_id(int education_id) {
		this.education_id = education_id;
	}
	public int getProfession_id() {
		return profession_id;
	}
	public void setProfession_id(int profession_id) {
		this.profession_id = profession_id;
	}
	public int getVocation_id() {
		return vocation_id;
	}
	public void setVocation_id(int vocation_id) {
		this.vocation_id = vocation_id;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getPassWord() {
		return passWord;
	}
	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}
	public String getRealName() {
		return realName;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getFace_imgUrl() {
		return face_imgUrl;
	}
	public void setFace_imgUrl(String face_imgUrl) {
		this.face_imgUrl = face_imgUrl;
	}
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public int getSex() {
		return sex;
	}
	public void setSex(int sex) {
		this.sex = sex;
	}
	public int getRole() {
		return role;
	}
	public void setRole(int role) {
		this.role = role;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getBanTime() {
		return banTime;
	}
	public void setBanTime(String banTime) {
		this.banTime = banTime;
	}
	/**
	 * Returns the stored object as is; it may be null even when education_id is set.
	 */
	public EducationBean getEducation() {
		return education;
	}
	public void setEducation(EducationBean education) {
		this.education = education;
	}
	public ProfessionBean getProfession() {
		return profession;
	}
	public void setProfession(ProfessionBean profession) {
		this.profession = profession;
	}
	public VocationBean getVocation() {
		return vocation;
	}
	public void setVocation(VocationBean vocation) {
		this.vocation = vocation;
	}
	public List<UserLawTypeBean> getLawTypes() {
		return lawTypes;
	}
	public void setLawTypes(List<UserLawTypeBean> lawTypes) {
		this.lawTypes = lawTypes;
	}
	public String getCookie() {
		return cookie;
	}
	public void setCookie(String cookie) {
		this.cookie = cookie;
	}
	public int getSuwenCount() {
		return suwenCount;
	}
	public void setSuwenCount(int suwenCount) {
		this.suwenCount = suwenCount;
	}
	public int getSpiderfileCount() {
		return spiderfileCount;
	}
	public void setSpiderfileCount(int spiderfileCount) {
		this.spiderfileCount = spiderfileCount;
	}
 

}
