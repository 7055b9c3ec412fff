/*
 * Holds a professional's verification profile: identity, contact data, practice details,
 * consultation prices, feature switches and two ID-card image URLs. Law areas are kept twice, as
 * law_type_id, a comma-separated id string, and as lawTypes, a list of LawTypeBean. The class
 * never parses one into the other, so callers must keep them in step. Identity is likewise kept as
 * both identity_id and an identity object. Every accessor stores and returns values unchanged.
 */
package com.syroro.app.bean.user;

import com.syroro.app.bean.BaseBean;
import com.syroro.app.bean.question.LawTypeBean;

import java.util.List;

public class AuthenticationBean extends BaseBean {
    private static final long serialVersionUID = geneSerUID("AuthenticationBean");
    private String realName;
    /**
     * user_id is separate from the id inherited from BaseBean, which getId and setId use.
     */
    private int user_id;
    private int identity_id;    //身份类型id
    /**
     * isTel is an int flag, and a new bean holds 0 until it is set.
     */
    private int isTel;  //是否提供电话咨询

    private String id_card; //身份证号
    private String category;  //专业方向
    private String mail;  //邮箱
    /**
     * With areas 3 and 7 this holds "3,7", while lawTypes would hold the two matching LawTypeBean
     * objects; neither field is derived from the other here.
     */
    private String law_type_id; //擅长领域id 逗号隔开
    private String phone_num;

    private ProfessTypeBean identity;

    private String law_office_name;//执业律所
    private String address;//所在地区
    private String job_start_time;//执业时间
    private String job;//职称
    private String certification_num ; // 资格证书编号
    private String img_url;
    private String introduce;//个人简介
    /**
     * price and telPrice are strings, so numeric checks and formatting must happen outside this
     * class.
     */
    private String price;//一小时内图文咨询价格
    private String telPrice;//电话咨询价格

    /**
     * The fristurl and secondurl spellings are part of the accessor names, so code that references
     * them must use them as written.
     */
    public String getIdcard_fristurl() {
        return idcard_fristurl;
    }

    public void setIdcard_fristurl(String idcard_fristurl) {
        this.idcard_fristurl = idcard_fristurl;
    }

    public String getIdcard_secondurl() {
        return idcard_secondurl;
    }

    public void setIdcard_secondurl(String idcard_secondurl) {
        this.idcard_secondurl = idcard_secondurl;
    }

    public String getLaw_name() {
        return law_name;
    }

    public void setLaw_name(String law_name) {
        this.law_name = law_name;
    }

    private String law_name;
    private String idcard_fristurl;
    private String idcard_secondurl;

    public String getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public int getIsTel() {
        return isTel;
    }

    public void setIsTel(int isTel) {
        this.isTel = isTel;
    }

    public String getTelPrice() {
        return telPrice;
    }

    public void setTelPrice(String telPrice) {
        this.telPrice = telPrice;
    }


    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    /**
     * The list reference is stored and returned as is, so edits made by callers show up in this
     * bean.
     */
    private List<LawTypeBean> lawTypes;


    public int getIdentity_id() {
        return identity_id;
    }

    public void setIdentity_id(int identity_id) {
        this.identity_id = identity_id;
    }

    public ProfessTypeBean getIdentity() {
        return identity;
    }

    public void setIdentity(ProfessTypeBean identity) {
        this.identity = identity;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getLaw_type_id() {
        return law_type_id;
    }

    public void setLaw_type_id(String law_type_id) {
        this.law_type_id = law_type_id;
    }

    /**
     * id is not declared here; these accessors use the field inherited from BaseBean.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public List<LawTypeBean> getLawTypes() {
        return lawTypes;
    }

    public void setLawTypes(List<LawTypeBean> lawTypes) {
        this.lawTypes = lawTypes;
    }


    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getCertification_num() {
        return certification_num;
    }

    public void setCertification_num(String certification_num) {
        this.certification_num = certification_num;
    }

    public String getJob_start_time() {
        return job_start_time;
    }

    public void setJob_start_time(String job_start_time) {
        this.job_start_time = job_start_time;
    }

    public String getLaw_office_name() {
        return law_office_name;
    }

    public void setLaw_office_name(String law_office_name) {
        this.law_office_name = law_office_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }


    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getIsFreeMoreQuestion() {
        return isFreeMoreQuestion;
    }

    public void setIsFreeMoreQuestion(int isFreeMoreQuestion) {
        this.isFreeMoreQuestion = isFreeMoreQuestion;
    }

    public int getIsFreeHeared() {
        return isFreeHeared;
    }

    public void setIsFreeHeared(int isFreeHeared) {
        this.isFreeHeared = isFreeHeared;
    }

    public int getIsKnowledgeOpen() {
        return isKnowledgeOpen;
    }

    public void setIsKnowledgeOpen(int isKnowledgeOpen) {
        this.isKnowledgeOpen = isKnowledgeOpen;
    }

    /**
     * These switches are ints that start at 0 in a new bean; no value range is enforced.
     */
    private int isFreeMoreQuestion; //是否免费续问
    private int isFreeHeared;//是否免费听课
    private int isKnowledgeOpen;//知识付费项目是否开启
}
