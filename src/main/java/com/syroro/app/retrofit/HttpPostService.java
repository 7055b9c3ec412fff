/*
 * Declares the Retrofit endpoints the app calls on its server, one abstract method per request,
 * each path relative to the base URL of whatever Retrofit instance builds the proxy. Lookups use
 * either @GET with @Query values in the URL or form-encoded POSTs whose @Field values travel in
 * the body, while uploads use @Multipart with @Part values the caller must first wrap as
 * RequestBody or MultipartBody.Part. All but two methods return an rx Observable of
 * BaseResultEntity wrapping the expected bean or list; the two video-link variants return
 * RetrofitEntity directly, one of them as a Call. Some paths are shared by several methods that
 * differ only in encoding or in which keys they post.
 */
package com.syroro.app.retrofit;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import rx.Observable;

import com.syroro.app.bean.ArticleBean;
import com.syroro.app.bean.SearchHotBean;
import com.syroro.app.bean.SearchResultBean;
import com.syroro.app.bean.UpdataBean;
import com.syroro.app.bean.answer.AnswerBean;
import com.syroro.app.bean.answer.AnswerHearedBean;
import com.syroro.app.bean.classroom.AdvertisementBean;
import com.syroro.app.bean.classroom.ClassCommentBean;
import com.syroro.app.bean.classroom.ClassDocBean;
import com.syroro.app.bean.classroom.ClassVideoBean;
import com.syroro.app.bean.classroom.ClassroomBean;
import com.syroro.app.bean.classroom.ThemeBean;
import com.syroro.app.bean.order.MessageBean;
import com.syroro.app.bean.order.OrderBean;
import com.syroro.app.bean.question.LawTypeMainBean;
import com.syroro.app.bean.question.PriceListBean;
import com.syroro.app.bean.question.ProfessorAskBean;
import com.syroro.app.bean.question.QuestionBean;
import com.syroro.app.bean.user.AuthenticationBean;
import com.syroro.app.bean.user.ContractBean;
import com.syroro.app.bean.user.ProfessTypeBean;
import com.syroro.app.bean.user.TelShortcutBean;
import com.syroro.app.bean.user.UserAboutBean;
import com.syroro.app.bean.user.UserFocusBean;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.retrofit.entity.resulte.HomeClassListResult;
import com.syroro.app.retrofit.entity.resulte.HomePageListResulte;
import com.syroro.app.retrofit.entity.resulte.MyEarningsResult;
import com.syroro.app.retrofit.entity.resulte.MyWealthResulte;
import com.syroro.app.retrofit.entity.resulte.NearbyResulte;
import com.syroro.app.retrofit.entity.resulte.PresentResponse;
import com.syroro.app.retrofit.entity.resulte.QuesstionDeatilResult;
import com.syroro.app.retrofit.entity.resulte.QuesstionProfessorDeatilResult;
import com.syroro.app.retrofit.entity.resulte.RetrofitEntity;
import com.syroro.app.retrofit.entity.resulte.SubjectResulte;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseResultEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Each parameter annotation below fixes the wire key, which can differ from the Java parameter
 * name, and Retrofit adds form fields and query values in declaration order, skipping any argument
 * that is null.
 */
public interface HttpPostService {
    /**
     * Takes no arguments, so every call requests the same URL; the result is one UpdataBean rather
     * than a list.
     */
    @GET("personal/getAppInfo.html")
    Observable<BaseResultEntity<UpdataBean>> getAppInfo();

    /**
     * Unlike getQuestionList, this GET sends no paging or user parameters, so the server alone
     * decides which questions, and how many, come back in the list.
     */
    @GET("question/answerAndQuestionList.html")
    Observable<BaseResultEntity<List<QuestionBean>>> getAnswerAndQuestionList();

    /**
     * Multipart POST: each of the nine named text parts becomes a form-data section keyed by its
     * annotation, and the caller must build every RequestBody, with its media type, beforehand.
     * The files list is unnamed, so each MultipartBody.Part must already carry its own form name
     * and filename; elements are added in list order and an empty list adds no file sections. A
     * null RequestBody argument is skipped, so that key is absent from the request rather than
     * sent empty.
     */
    @Multipart
    @POST("question/askQuestion.html")
    Observable<BaseResultEntity<QuestionBean>> Ask(
            @Part("user_id") RequestBody user_id,
            @Part("content") RequestBody content,
            @Part("price") RequestBody price,
            @Part("isAnonymity") RequestBody isAnonymity,
            @Part("type") RequestBody type,
            @Part("isPublic") RequestBody isPublic,
            @Part("lawTypeId") RequestBody lawTypeId,
            @Part("answer_user_id") RequestBody answer_user_id,
            @Part("first_question_id") RequestBody first_question_id,
            @Part List<MultipartBody.Part> files);


    /**
     * The body holds only type, and because it is an int it is always sent; for example type 2
     * gives the body type=2, and there is no way to leave it out.
     */
    @FormUrlEncoded
    @POST("order/getPriceList.html")
    Observable<BaseResultEntity<List<PriceListBean>>> getPriceList(
            @Field("type") int type
    );

    /**
     * All three fields are Strings, so the caller formats the page numbers; getMyAskList("1",
     * "10", "42") posts pageIndex=1&pageSize=10&user_id=42. A null argument is dropped from the
     * body instead of being sent as an empty value.
     */
    @FormUrlEncoded
    @POST("personal/myQuestion.html")
    Observable<BaseResultEntity<List<QuestionBean>>> getMyAskList(
            @Field("pageIndex") String pageIndex,

            @Field("pageSize") String pageSize,
            @Field("user_id") String user_id);

    /**
     * Sends both user_id and userId as separate form keys; the caller fills each one
     * independently, and either may be null to leave that key out of the body.
     */
    @FormUrlEncoded
    @POST("personal/myAnswerList.html")
    Observable<BaseResultEntity<List<QuestionBean>>> getMyAnswerList(
            @Field("pageIndex") String pageIndex,
            @Field("pageSize") String pageSize,
            @Field("user_id") String user_id,
            @Field("userId") String userId);

    /**
     * Same four form keys and same result type as getMyAnswerList, only posted to the
     * myAnswerListNew path, so callers can swap one for the other without changing how they read
     * the list.
     */
    @FormUrlEncoded
    @POST("personal/myAnswerListNew.html")
    Observable<BaseResultEntity<List<QuestionBean>>> getMasterAnswerList(
            @Field("pageIndex") String pageIndex,
            @Field("pageSize") String pageSize,
            @Field("user_id") String user_id,
            @Field("userId") String userId);

    /**
     * 获取出我未回答的问题
     *
     * @return
     */
    @FormUrlEncoded
    @POST("personal/myUnAnswered.html")
    Observable<BaseResultEntity<List<QuestionBean>>> getMyUnAnswerList(
            @Field("pageIndex") String pageIndex,
            @Field("pageSize") String pageSize,
            @Field("user_id") String user_id);



    /**
     * 获取已回答的问题
     *
     * @return
     */
    @FormUrlEncoded
    @POST("question/getQuestionList.html")
    Observable<BaseResultEntity<List<QuestionBean>>> getQuestionList(
            @Field("pageIndex") String pageIndex,
            @Field("pageSize") String pageSize,
            @Field("user_id") String user_id,
            @Field("status") String status,
            @Field("type") String type,
            @Field("isPublic") String isPublic,
            @Field("law_type_id") String law_type_id);

    /**
     * The user_id goes into the query string, so user_id 42 requests
     * getHomePageList.html?user_id=42, and a null user_id sends no query at all. The result is one
     * HomePageListResulte object, not a list.
     */
    @GET("homePage/getHomePageList.html")
    Observable<BaseResultEntity<HomePageListResulte>> getHomePageList(
            @Query("user_id") String user_id);

    /**
     * Query values are appended in declaration order, so the arguments ("42", "1", "1", "20")
     * produce ?user_id=42&status=1&pageIndex=1&pageSize=20; paging here travels in the URL, not in
     * a form body as in the POST lists.
     */
    @GET("answer/getAnswerList.html")
    Observable<BaseResultEntity<List<AnswerBean>>> getAnswerList(
            @Query("user_id") String user_id,
            @Query("status") String status,
            @Query("pageIndex") String pageIndex,
            @Query("pageSize") String pageSize);

    /**
     * Form POST of three text fields; the typed result carries only a String inside the wrapper,
     * so nothing richer than that text comes back to the caller.
     */
    @FormUrlEncoded
    @POST("answer/addHeared.html")
    Observable<BaseResultEntity<String>> addHeared(
            @Field("user_id") String user_id,
            @Field("answer_id") String answer_id,
            @Field("hear_type") String hear_type);


    /**
     * amount is a String, so the caller decides its formatting, such as "5" or "5.00", and it is
     * posted exactly as given alongside the user, question and answer ids.
     */
    @FormUrlEncoded
    @POST("pay/useLvbiHeard.html")
    Observable<BaseResultEntity<String>> payBylvbi(
            @Field("user_id") String user_id,
            @Field("question_id") String question_id,
            @Field("answer_id") String answer_id,
            @Field("amount") String amount
    );


    /**
     * type and area_type are ints and therefore always posted, while each String field, including
     * passWord, access_token and openid, is dropped when null. A caller can therefore leave out
     * either the name and password pair or the token pair by passing null for it.
     */
    @FormUrlEncoded
    @POST("user/doLogin.html")
    Observable<BaseResultEntity<UserInfoBean>> getLogin(
            @Field("userName") String userName,
            @Field("passWord") String passWord,
            @Field("type") int type,
            @Field("access_token") String access_token,
            @Field("openid") String openid,
            @Field("area_type") int area_type,
            @Field("address") String address);


    /**
     * Posts to the same path as updateFaceImage but with text fields only. Any String passed as
     * null is omitted, so a caller can send just the fields it changes; sex is an int and is sent
     * on every call, so sex 0 still posts sex=0.
     */
    @FormUrlEncoded
    @POST("user/updateUser.html")
    Observable<BaseResultEntity<UserInfoBean>> updateUser(
            @Field("user_id") String user_id,
            @Field("passWord") String passWord,
            @Field("nickName") String nickName,
            @Field("education_id") String education_id,
            @Field("profession_id") String profession_id,
            @Field("vocation_id") String vocation_id,
            @Field("sex") int sex,
            @Field("birthday") String birthday);

    /**
     * Multipart POST to user/updateUser.html; the image part is unnamed, so the caller's
     * MultipartBody.Part must set its own form name and filename, and user_id must be wrapped in a
     * RequestBody rather than passed as a String.
     */
    @Multipart
    @POST("user/updateUser.html")
    Observable<BaseResultEntity<UserInfoBean>> updateFaceImage(
            @Part MultipartBody.Part image,
            @Part("user_id") RequestBody user_id);

    /**
     * Posts the int type, always present, plus five String fields; the three flag fields are
     * Strings, so their exact text is whatever the caller passes, and a null flag is left out of
     * the body.
     */
    @FormUrlEncoded
    @POST("personal/addAuthentication.html")
    Observable<BaseResultEntity<AuthenticationBean>> updateAuthent(
            @Field("type") int type,
            @Field("user_id") String user_id,
            @Field("price") String price,
            @Field("isFreeMoreQuestion") String isFreeMoreQuestion,
            @Field("isFreeHeared") String isFreeHeared,
            @Field("isKnowledgeOpen") String isKnowledgeOpen);

    /**
     * Parameterless GET; the result is a single UserAboutBean object, not a list.
     */
    @GET("user/getUserAboutList.html")
    Observable<BaseResultEntity<UserAboutBean>> getUserAboutList();

    /**
     * Posts two ids under the keys id and user_id; a null in either omits that key, so the server
     * receives only the ones provided.
     */
    @FormUrlEncoded
    @POST("user/getUserInfo.html")
    Observable<BaseResultEntity<UserInfoBean>> getUserInfo(
            @Field("id") String id,
            @Field("user_id") String user_id);


    /**
     * GET with no arguments; the result is a single UserInfoBean rather than a list of
     * ProfessorAskBean like the neighbouring methods.
     */
    @GET("question/askMyProfessor.html")
    Observable<BaseResultEntity<UserInfoBean>> getMasterUserInfo();

    /**
     * Same four form keys and the same ProfessorAskBean list as getProfessorAskList, differing
     * only in path; law_type_id or address may be null to drop that key from the body.
     */
    @FormUrlEncoded
    @POST("user/getMasterAndLawyer.html")
    Observable<BaseResultEntity<List<ProfessorAskBean>>> getLawerList(
            @Field("pageIndex") String pageIndex,
            @Field("pageSize") String pageSize,
            @Field("law_type_id") String law_type_id,
            @Field("address") String address
    );

    /**
     * Paged POST; for instance ("2", "15", "3", null) posts pageIndex=2&pageSize=15&law_type_id=3
     * with no address key at all.
     */
    @FormUrlEncoded
    @POST("question/askProfessorList.html")
    Observable<BaseResultEntity<List<ProfessorAskBean>>> getProfessorAskList(
            @Field("pageIndex") String pageIndex,
            @Field("pageSize") String pageSize,
            @Field("law_type_id") String law_type_id,
            @Field("address") String address
    );

    /**
     * Posts three ids and returns one QuesstionProfessorDeatilResult;
     * getProfessorQuesstionDetailNew takes identical arguments and the same result type, so
     * callers can switch between them without other changes.
     */
    @FormUrlEncoded
    @POST("question/askProfessorDetail.html")
    Observable<BaseResultEntity<QuesstionProfessorDeatilResult>> getProfessorQuesstionDetail(
            @Field("question_id") String question_id,
            @Field("user_id") String user_id,
            @Field("answer_user_id") String answer_user_id);


    /**
     * Signature identical to the method above; only the askProfessorDetailNew path differs, so
     * switching between them needs no change to how the result is parsed.
     */
    @FormUrlEncoded
    @POST("question/askProfessorDetailNew.html")
    Observable<BaseResultEntity<QuesstionProfessorDeatilResult>> getProfessorQuesstionDetailNew(
            @Field("question_id") String question_id,
            @Field("user_id") String user_id,
            @Field("answer_user_id") String answer_user_id);


    /**
     * status is an int and so always posted; status 1 with ids "7" and "9" sends
     * user_id=7&lawyer_user_id=9&status=1.
     */
    @FormUrlEncoded
    @POST("personal/addFocus.html")
    Observable<BaseResultEntity<String>> addFocus(
            @Field("user_id") String user_id,
            @Field("lawyer_user_id") String lawyer_user_id,
            @Field("status") int status
    );

    /**
     * Posts question_id and user_id, and a null user_id leaves only question_id in the body;
     * returns one QuesstionDeatilResult.
     */
    @FormUrlEncoded
    @POST("personal/questionAndAnswer.html")
    Observable<BaseResultEntity<QuesstionDeatilResult>> getQuesstionDetail(
            @Field("question_id") String question_id,
            @Field("user_id") String user_id);


    /**
     * Multipart answer upload: six named text parts, then an unnamed image part that must carry
     * its own form name. If image is null that section is skipped, so the same method can post an
     * answer without an image. duration is a RequestBody like the rest, so a number must be turned
     * into text before it is wrapped.
     */
    @Multipart
    @POST("personal/addAnswer.html")
    Observable<BaseResultEntity<String>> postQanswerData(
            @Part("user_id") RequestBody user_id,
            @Part("question_id") RequestBody question_id,
            @Part("isFirst") RequestBody isFirst,
            @Part("status") RequestBody status,
            @Part("content") RequestBody content,
            @Part("duration") RequestBody duration,

            @Part MultipartBody.Part image);

    /**
     * 获取个人大师、律师回答的问题列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("personal/myProfessorAnswerList.html")
    Observable<BaseResultEntity<List<QuestionBean>>> getProfessorAnswerList(
            @Field("pageIndex") String pageIndex,
            @Field("pageSize") String pageSize,
            @Field("user_id") String user_id);

    /**
     * 通过手机号号获取验证码
     *
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("user/getTelephoneCode.html")
    Observable<BaseResultEntity<String>> getTelephoneCode(
            @Field("telephone") String phone);


    /**
     * 更改手机号
     *
     * @param phone
     * @param content
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST("user/updateTelephone.html")
    Observable<BaseResultEntity<String>> changPhone(@Field("telephone") String phone,
                                             @Field("passWord") String content,
                                             @Field("user_id") String user_id);

    @POST("personal/getRobotCount")
    Observable<BaseResultEntity<String>> getRobotCount();

    /**
     * The Java parameter client_user_id is sent under the key user_id, because the annotation, not
     * the parameter name, fixes the wire key; all five values are Strings posted in declaration
     * order.
     */
    @FormUrlEncoded
    @POST("order/addOrder.html")
    Observable<BaseResultEntity<OrderBean>> addOrder(
            @Field("type") String type,
            @Field("user_id") String client_user_id,
            @Field("price") String price,
            @Field("amount") String amount,
            @Field("project_id") String project_id
    );

    /**
     * The trailing ? stays part of the relative path, while the fields still travel in the form
     * body, not the query string; orderId is sent under the key id.
     */
    @FormUrlEncoded
    @POST("order/getOrder.html?")
    Observable<BaseResultEntity<OrderBean>> getMyOrderDetail(@Field("user_id") String user_id,
                                                      @Field("id") String orderId);

    /**
     * Paged order list with a String type posted last; ("1", "10", "42", "2") posts
     * pageIndex=1&pageSize=10&user_id=42&type=2.
     */
    @FormUrlEncoded
    @POST("order/getOrderList.html?")
    Observable<BaseResultEntity<List<OrderBean>>> getMyOrderList(
            @Field("pageIndex") String pageIndex,
            @Field("pageSize") String pageSize,
            @Field("user_id") String user_id,
            @Field("type") String type);

    /**
     * Paged POST that reuses OrderBean as the element type, so these record entries are read with
     * the same bean as orders.
     */
    @FormUrlEncoded
    @POST("personal/myLvBiRecordList.html")
    Observable<BaseResultEntity<List<OrderBean>>> getMyLawBiList(
            @Field("pageIndex") String pageIndex,
            @Field("pageSize") String pageSize,
            @Field("user_id") String user_id);


    /**
     * 微信登陆
     *
     * @param openID
     * @return
     */
    @FormUrlEncoded
    @POST("user/getWeixin_user.html")
    Observable<BaseResultEntity<UserInfoBean>> getWeiXinUserInfo(
            @Field("openid") String openID
    );


    /**
     * 通过用户id查询微信用户
     *
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST("user/getWeixin_user.html")
    Observable<BaseResultEntity<UserInfoBean>> getWeiXinUserByid(
            @Field("user_id") int user_id
    );

    /**
     * 微信绑定
     *
     * @param user_id
     * @param access_token
     * @param openid
     * @return
     */
    @FormUrlEncoded
    @POST("user/unionWeixin_user.html")
    Observable<BaseResultEntity<UserInfoBean>> bindingWx(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token,
            @Field("openid") String openid,
            @Field("area_type") int area_type,
            @Field("address") String address);

    /**
     * Two String fields; transfer_info is posted as a single form value, so any structured content
     * must already be serialized into that string by the caller, and form encoding escapes its
     * special characters.
     */
    @FormUrlEncoded
    @POST("order/addRewardDisptch.html")
    Observable<BaseResultEntity<String>> rewardDisptch(@Field("type") String type,
                                                @Field("transfer_info") String transfer_info);

    /**
     * 获取文章详情列表信息
     */
    @GET("homePage/getArticleList.html")
    Observable<BaseResultEntity<List<ArticleBean>>> getArticleList(@Query("pageIndex") int pageIndex,
                                                            @Query("pageSize") int pageSize);
    /*************      搜索框接口                                 ***********/

    /**
     * 最热搜索
     *
     * @return
     */
    @GET("search/searchHotWordList.html")
    Observable<BaseResultEntity<List<SearchHotBean>>> getEverySearchList();

    /**
     * 获取搜索结果
     *
     * @param key
     * @return
     */
    @FormUrlEncoded
    @POST("search/getSearchResultList.html")
    Observable<BaseResultEntity<SearchResultBean>> getSearchResult(@Field("search_key") String key);


    /**
     * 搜索问题
     *
     * @param key
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("search/searchQuestionList.html")
    Observable<BaseResultEntity<List<QuestionBean>>> getSearchQuestion(
            @Field("search_key") String key,
            @Field("pageIndex") String pageIndex,
            @Field("pageSize") String pageSize
    );

    /**
     * 人
     *
     * @param key
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("search/searchUserList.html")
    Observable<BaseResultEntity<List<ProfessorAskBean>>> getSearchPerson(
            @Field("search_key") String key,
            @Field("pageIndex") String pageIndex,
            @Field("pageSize") String pageSize
    );

    /**
     * 搜索课程
     *
     * @param key
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("search/searchClassroomList.html")
    Observable<BaseResultEntity<List<ClassroomBean>>> getSearchClass(
            @Field("search_key") String key,
            @Field("pageIndex") String pageIndex,
            @Field("pageSize") String pageSize
    );


    /**
     * 首页banner
     *
     * @return
     */
    @GET("homePage/getBanner.html")
    Observable<BaseResultEntity<List<AdvertisementBean>>> getHomeBanner();


    /**
     * 首页课堂
     *
     * @return
     */
    @GET("classroom/classroomHomepage.html")
    Observable<BaseResultEntity<HomeClassListResult>> getHomepageclassroom();

    /**
     * 已答
     *
     * @param pageIndex
     * @param pageSize
     * @param user_id
     * @param law_type_id
     * @return
     */
    @FormUrlEncoded
    @POST("question/getQuestionList_new.html")
    Observable<BaseResultEntity<List<QuestionBean>>> getQuestionListNew(
            @Field("pageIndex") String pageIndex,
            @Field("pageSize") String pageSize,
            @Field("user_id") String user_id,
            @Field("status") String status,
            @Field("law_type_id") String law_type_id
    );

    /**
     * 获取直播间列表
     */
    @FormUrlEncoded
    @POST("classroom/getInClassroomList.html")
    Observable<BaseResultEntity<List<ClassroomBean>>> getClassRoomList(
            @Field("pageIndex") String pageIndex,
            @Field("pageSize") String pageSize,
            @Field("user_id") String user_id,
            @Field("classroom_id") String classroom_id,
            @Field("status") String status

    );

    /**
     * 获取直播间详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("classroom/getClassroomInfo.html")
    Observable<BaseResultEntity<ClassroomBean>> getClassroomDetail(
            @Field("id") String id,
            @Field("user_id") String user_id
    );


    /**
     * 主题列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("classroom/getThemeList.html")
    Observable<BaseResultEntity<List<ThemeBean>>> getClassThemeList(
            @Field("pageIndex") String pageIndex,
            @Field("pageSize") String pageSize,
            @Field("status") String status
    );


    /**
     * 直播间列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("classroom/getClassroomList.html")
    Observable<BaseResultEntity<List<ClassroomBean>>> getHomeClassRoomList(
            @Field("pageIndex") String pageIndex,
            @Field("pageSize") String pageSize,
            @Field("law_user_id") String law_user_id,
            @Field("theme_id") String theme_id,
            @Field("user_id") String user_id,
            @Field("law_type_id") String law_type_id,
            @Field("status") String status
    );


    /**
     * 直播间评论
     *
     * @return
     */
    @FormUrlEncoded
    @POST("classroomAbout/getClassQuestionList.html")
    Observable<BaseResultEntity<List<ClassCommentBean>>> getClassroomCommentList(
            @Field("pageIndex") String pageIndex,
            @Field("pageSize") String pageSize,
            @Field("classroom_id") String classroom_id,
            @Field("user_id") String user_id
    );

    /**
     * Posts a bare boolean as the raw request body, with no form or multipart encoding, so how
     * true or false is written depends on the converter the Retrofit instance uses. The result is
     * a plain RetrofitEntity with no BaseResultEntity wrapper; getAllVedio and getAllVedioBys hit
     * the same path.
     */
    @POST("AppFiftyToneGraph/videoLink")
    Observable<RetrofitEntity> getAllVedioBy(@Body boolean once);

    /**
     * Same request as getAllVedioBy but returned as a Retrofit Call, which the caller runs with
     * execute or enqueue; a Call can run only once, so it must be cloned to repeat the request.
     */
    @POST("AppFiftyToneGraph/videoLink")
    Call<RetrofitEntity> getAllVedio(@Body boolean once);
    /**
     * 所有课程列表视频
     */
    @FormUrlEncoded
    @POST("AppFiftyToneGraph/videoLink")
    Observable<BaseResultEntity<List<SubjectResulte>>> getAllVedioBys(@Field("once") boolean once);


    /**
     * 课程介绍
     *
     * @return
     */
    @FormUrlEncoded
    @POST("classroom/getVideoByClassroomId.html")
    Observable<BaseResultEntity<ClassVideoBean>> getClassroomVideoDetail(
            @Field("classroom_id") String classroom_id,
            @Field("user_id") String user_id
    );

    /**
     * 课件
     *
     * @param classroom_id
     * @return
     */
    @FormUrlEncoded
    @POST("classroom/getDocumentByClassroomId.html")
    Observable<BaseResultEntity<ClassDocBean>> getClassroomDocList(@Field("classroom_id") String classroom_id);

    /**
     * 评论详情
     *
     * @param pageIndex
     * @param pageSize
     * @param user_id
     * @param class_question_id
     * @param classroom_id
     * @return
     */
    @FormUrlEncoded
    @POST("classroomAbout/getClassQuestionDetails.html")
    Observable<BaseResultEntity<ClassCommentBean>> getCommentDetail(
            @Field("pageIndex") String pageIndex,
            @Field("pageSize") String pageSize,
            @Field("user_id") String user_id,
            @Field("class_question_id") String class_question_id,
            @Field("classroom_id") String classroom_id
    );

    /**
     * 直播间评论
     * @param user_id
     * @param class_question_id
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("classroomAbout/addComment.html")
    Observable<BaseResultEntity<String>> postCommentTOQuestion(
            @Field("user_id") String user_id,
            @Field("class_question_id") String class_question_id,
            @Field("content") String content
    );

    /**
     * 直播间回复
     * @param user_id
     * @param classroom_id
     * @param question_title
     * @return
     */
    @FormUrlEncoded
    @POST("classroomAbout/addClassQuestion.html")
    Observable<BaseResultEntity<ClassCommentBean>> postCommentTOClassroom(
            @Field("user_id") String user_id,
            @Field("classroom_id") String classroom_id,
            @Field("question_title") String question_title
    );


    /**
     * 点赞
     *
     * @param user_id
     * @param project_id
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("answerAbout/addLove.html")
    Observable<BaseResultEntity<String>> addLove(
            @Field("user_id") String user_id,
            @Field("project_id") String project_id,
            @Field("type") String type
    );

    /**
     * 获取分享引荐
     *
     * @param user_id
     * @param classroom_id
     * @return
     */
    @FormUrlEncoded
    @POST("classroomAbout/addPresent.html")
    Observable<BaseResultEntity<PresentResponse>> getClassShareUrl(
            @Field("user_id") String user_id,
            @Field("classroom_id") String classroom_id
    );

    /**
     * 律法
     *
     * @return
     */
    @GET("question/getLawTypes.html")
    Observable<BaseResultEntity<List<LawTypeMainBean>>> getLawTypeList();


    /**
     * 获取关注列表
     *
     * @param pageIndex
     * @param pageSize
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST("personal/myFocus.html")
    Observable<BaseResultEntity<List<UserFocusBean>>> getMyFocusList(@Field("pageIndex") String pageIndex,
                                                              @Field("pageSize") String pageSize,
                                                              @Field("user_id") String user_id);


    /**
     * 我的收益
     *
     * @param user_id
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("order/getOnesEarn.html")
    Observable<BaseResultEntity<MyEarningsResult>> getMyEarnigsData(
            @Field("user_id") String user_id,
            @Field("pageIndex") String pageIndex,
            @Field("pageSize") String pageSize);


    /**
     * 我的收益
     *
     * @param user_id
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("order/getOnesEarns.html")
    Observable<BaseResultEntity<MyEarningsResult>> getMyEarnigsDataV2(
            @Field("user_id") String user_id,
            @Field("pageIndex") String pageIndex,
            @Field("pageSize") String pageSize);

    /**
     * 我的财富
     *
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST("order/getOneSumEarn.html")
    Observable<BaseResultEntity<MyWealthResulte>> getMyWealthData(
            @Field("user_id") String user_id);

    /**
     * 提交反馈
     *
     * @param content
     * @param tel
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST("personal/addFeedBack.html")
    Observable<BaseResultEntity<String>> upDataFeedback(
            @Field("content") String content,
            @Field("tel") String tel,
            @Field("user_id") String user_id
    );

    /**
     * 获取推荐律师
     */
    @GET("personal/getRecommendMasterList.html")
    Observable<BaseResultEntity<List<ProfessorAskBean>>> getRecommendMasterList();

    /**
     * 获取大师、律师列表
     */
    @FormUrlEncoded
    @POST("personal/getMaster.html?")
    Observable<BaseResultEntity<List<ProfessorAskBean>>> getMasterList(
            @Field("law_type_id") String law_type_id
    );

    /**
     * 获取合同列表
     */
    @FormUrlEncoded
    @POST("contract/getMySpiderfileList.html")
    Observable<BaseResultEntity<List<ContractBean>>> getMyContractList(
            @Field("pageIndex") String pageIndex,
            @Field("pageSize") String pageSize,
            @Field("user_id") String user_id,
            @Field("muser_id") String muser_id
    );


    /**
     * 合同审核下单
     *
     * @param user_id
     * @param type
     * @param price
     * @return
     */
    @FormUrlEncoded
    @POST("contract/addOrder_checkContract")
    Observable<BaseResultEntity<OrderBean>> addOrder_checkContract(
            @Field("user_id") String user_id,
            @Field("type") String type,
            @Field("price") String price,
            @Field("contractType") String contractType,
            @Field("produce") String produce
    );

    /**
     * 获取区域信息列表
     */
    @GET("getNearbyInfo.html?")
    Observable<BaseResultEntity<List<NearbyResulte>>> getNearby(
            @Query("coord") String coord,
            @Query("radius") int radius);

    /**
     * 导出合同
     *
     * @param emile
     * @param orderNum
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("contract/sendContractMail.html?")
    Observable<BaseResultEntity<String>> exportContract(
            @Field("email") String emile,
            @Field("order_num") String orderNum,
            @Field("user_id") String userId);

    /**
     * 大师回答调解
     *
     * @param Questionid
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("question/tjMaster.html?")
    Observable<BaseResultEntity<String>> changeAdjust(
            @Field("question_id") String Questionid,
            @Field("type") String type);

    /**
     * 导出合同
     *
     * @param emile
     * @param orderNum
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("contract/sendMail.html?")
    Observable<BaseResultEntity<String>> professorExportContract(
            @Field("email") String emile,
            @Field("order_num") String orderNum,
            @Field("user_id") String userId);

    /**
     * 免费律师问题签约
     *
     * @param masterId
     * @param userId
     * @param privce
     * @param userName
     * @param content
     * @param addrss
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("question/addTelShortcut.html?")
    Observable<BaseResultEntity<TelShortcutBean>> updatePhoneUser(
            @Field("master_id") String masterId,
            @Field("user_id") String userId,
            @Field("privce") String privce,
            @Field("user_name") String userName,
            @Field("content") String content,
            @Field("address") String addrss,
            @Field("phone") String phone
    );

    /**
     * 更改消息状态
     * @param message_id
     * @param status
     * @return
     */
    @FormUrlEncoded
    @POST("user/updateMessage")
    Observable<BaseResultEntity<String>> updateMessage(
            @Field("message_id") String message_id,
            @Field("status") String status
    );


    /**
     * 获取课堂观看人数
     *
     * @param user_id     用户id
     * @param classroomId 课堂id
     * @return
     */
    @FormUrlEncoded
    @POST("user/getAppQrcode.html?")
    Observable<BaseResultEntity<Integer>> upUserInfoDate(@Field("user_id") String user_id, @Field("stringExtra") String classroomId);

    /**
     * 获取个人认证类型
     */
    @GET("personal/getIdentityList.html")
    Observable<BaseResultEntity<List<ProfessTypeBean>>> getProfessTypeList();

    /**
     * 合同下单
     */
    @FormUrlEncoded
    @POST("contract/addOrder_spiderfile")
    Observable<BaseResultEntity<OrderBean>> addContractOrder(
            @Field("user_id") String user_id,
            @Field("type") String type,
            @Field("price") String price,
            @Field("project_id") String project_id
    );


    /**
     * 我的接单列表
     * @param pageIndex
     * @param pageSize
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST("contract/getMyOrderList.html?")
    Observable<BaseResultEntity<List<OrderBean>>> getMyOrderTakingList(
            @Field("pageIndex") String pageIndex,
            @Field("pageSize") String pageSize,
            @Field("user_id") String user_id,
            @Field("type") String type
    );

    /**
     * 点赞打赏课堂列表
     * @param pageIndex
     * @param pageSize
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST("classroomAbout/getPresentList.html")
    Observable<BaseResultEntity<List<ClassroomBean>>> getGiftClassList(
            @Field("pageIndex") String pageIndex,
            @Field("pageSize") String pageSize,
            @Field("user_id") String user_id,
            @Field("status") String status
    );

    /**
     * Paged POST of AnswerHearedBean entries; the three String fields are posted in the order
     * pageIndex, pageSize, user_id, and null ones are left out.
     */
    @FormUrlEncoded
    @POST("personal/getHearedAnswerList.html")
    Observable<BaseResultEntity<List<AnswerHearedBean>>> getMyHearedAnswerList(
            @Field("pageIndex") String pageIndex,
            @Field("pageSize") String pageSize,
            @Field("user_id") String user_id);

    /**
     * Unlike most paged methods here, user_id comes first and paging follows; the six String keys
     * are posted in declaration order and any null, such as an unused about_id, is omitted.
     */
    @FormUrlEncoded
    @POST("user/getMessages.html")
    Observable<BaseResultEntity<List<MessageBean>>> getMsgList(
            @Field("user_id") String user_id,
            @Field("pageIndex") String pageIndex,
            @Field("pageSize") String pageSize,
            @Field("type_id") String type_id,
            @Field("about_id") String about_id,
            @Field("status") String status);

    /**
     * Only paging is posted, with no user or type key, so equal page arguments always give the
     * same body; ("1", "20") posts pageIndex=1&pageSize=20.
     */
    @FormUrlEncoded
    @POST("question/getQuestion_zx.html")
    Observable<BaseResultEntity<List<QuestionBean>>> getQuestionListZX(
            @Field("pageIndex") String pageIndex,
            @Field("pageSize") String pageSize);
}
