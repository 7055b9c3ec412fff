/*
 * Collects the app's network requests as stateless static helpers. Each helper builds one request
 * object from the retrofit entity api package, copies its arguments into it through setters, and
 * passes it to the shared HttpManager instance with doHttpDeal. Most helpers take a plain Activity
 * and cast it to RxAppCompatActivity, so callers must pass an activity of that type or the cast
 * throws ClassCastException before anything is sent. getAccessToken and upImgs are the two
 * exceptions: they hand their work to the OkHttpUtils singleton with an Android Handler instead of
 * a listener. postAnswerData is the only helper that builds OkHttp multipart bodies itself rather
 * than receiving plain values or prebuilt parts.
 */
package com.syroro.app.api;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import android.app.Activity;
import android.os.Handler;

import com.syroro.app.bean.user.AuthenticationBean;
import com.syroro.app.retrofit.entity.api.AddContractOrderApi;
import com.syroro.app.retrofit.entity.api.AddFocusApi;
import com.syroro.app.retrofit.entity.api.AddHearedApi;
import com.syroro.app.retrofit.entity.api.AddLoveApi;
import com.syroro.app.retrofit.entity.api.AddOrderApi;
import com.syroro.app.retrofit.entity.api.AddOrder_checkContractApi;
import com.syroro.app.retrofit.entity.api.AnswerAndQuestionListApi;
import com.syroro.app.retrofit.entity.api.AnswerListApi;
import com.syroro.app.retrofit.entity.api.AppInfoApi;
import com.syroro.app.retrofit.entity.api.ArticleListRequestApi;
import com.syroro.app.retrofit.entity.api.AskApi;
import com.syroro.app.retrofit.entity.api.AuthentApi;
import com.syroro.app.retrofit.entity.api.BindWXApi;
import com.syroro.app.retrofit.entity.api.BindingWXApi;
import com.syroro.app.retrofit.entity.api.ClassCommentListApi;
import com.syroro.app.retrofit.entity.api.ClassDetailApi;
import com.syroro.app.retrofit.entity.api.ClassDocListApi;
import com.syroro.app.retrofit.entity.api.ClassRoomListApi;
import com.syroro.app.retrofit.entity.api.ClassRoomThemeListApi;
import com.syroro.app.retrofit.entity.api.ClassVideoDetailApi;
import com.syroro.app.retrofit.entity.api.CommentDetailApi;
import com.syroro.app.retrofit.entity.api.ContractApi;
import com.syroro.app.retrofit.entity.api.EverySearchApi;
import com.syroro.app.retrofit.entity.api.FeedbackApi;
import com.syroro.app.retrofit.entity.api.GetTelephoneCodeApi;
import com.syroro.app.retrofit.entity.api.GiftClassListApi;
import com.syroro.app.retrofit.entity.api.HomeBannerApi;
import com.syroro.app.retrofit.entity.api.HomeClassListApi;
import com.syroro.app.retrofit.entity.api.HomeClassRoomListApi;
import com.syroro.app.retrofit.entity.api.HomePageListApi;
import com.syroro.app.retrofit.entity.api.LawTypeApi;
import com.syroro.app.retrofit.entity.api.LawerListApi;
import com.syroro.app.retrofit.entity.api.LogInApi;
import com.syroro.app.retrofit.entity.api.LvBiPayApi;
import com.syroro.app.retrofit.entity.api.MasterAnswerListApi;
import com.syroro.app.retrofit.entity.api.MasterApi;
import com.syroro.app.retrofit.entity.api.MasterUserInfoApi;
import com.syroro.app.retrofit.entity.api.MsgListApi;
import com.syroro.app.retrofit.entity.api.MyAnswerListApi;
import com.syroro.app.retrofit.entity.api.MyAskListApi;
import com.syroro.app.retrofit.entity.api.MyContractListApi;
import com.syroro.app.retrofit.entity.api.MyEarningsApi;
import com.syroro.app.retrofit.entity.api.MyEarningsApiV2;
import com.syroro.app.retrofit.entity.api.MyFocusListApi;
import com.syroro.app.retrofit.entity.api.MyHearedAnswerListApi;
import com.syroro.app.retrofit.entity.api.MyLawBiListApi;
import com.syroro.app.retrofit.entity.api.MyOrderDetailApi;
import com.syroro.app.retrofit.entity.api.MyOrderListApi;
import com.syroro.app.retrofit.entity.api.MyOrderTakingListApi;
import com.syroro.app.retrofit.entity.api.MyUnAnswerListApi;
import com.syroro.app.retrofit.entity.api.MyWealthApi;
import com.syroro.app.retrofit.entity.api.NearbyGetApi;
import com.syroro.app.retrofit.entity.api.PostClassCommentApi;
import com.syroro.app.retrofit.entity.api.PostQuestionCommentApi;
import com.syroro.app.retrofit.entity.api.PriceListApi;
import com.syroro.app.retrofit.entity.api.ProfessTypeApi;
import com.syroro.app.retrofit.entity.api.ProfessorAnswerListApi;
import com.syroro.app.retrofit.entity.api.ProfessorAskListApi;
import com.syroro.app.retrofit.entity.api.ProfessorContractApi;
import com.syroro.app.retrofit.entity.api.QAnswerApi;
import com.syroro.app.retrofit.entity.api.QuesstionDetailApi;
import com.syroro.app.retrofit.entity.api.QuesstionProfessorDetailApi;
import com.syroro.app.retrofit.entity.api.QuesstionProfessorDetailNewApi;
import com.syroro.app.retrofit.entity.api.QuestionListApi;
import com.syroro.app.retrofit.entity.api.QuestionListApiV2;
import com.syroro.app.retrofit.entity.api.QuestionListApiZX;
import com.syroro.app.retrofit.entity.api.RecommendMaster;
import com.syroro.app.retrofit.entity.api.RewardApi;
import com.syroro.app.retrofit.entity.api.RobotCountApi;
import com.syroro.app.retrofit.entity.api.SearchClassApi;
import com.syroro.app.retrofit.entity.api.SearchPersonApi;
import com.syroro.app.retrofit.entity.api.SearchQuestionApi;
import com.syroro.app.retrofit.entity.api.SearchResultApi;
import com.syroro.app.retrofit.entity.api.ShareClassRoomApi;
import com.syroro.app.retrofit.entity.api.UpDatePhoneUserApi;
import com.syroro.app.retrofit.entity.api.UpMessageStatus;
import com.syroro.app.retrofit.entity.api.UpUserInfoDateApi;
import com.syroro.app.retrofit.entity.api.UpdateFaceImageApi;
import com.syroro.app.retrofit.entity.api.UpdateUserApi;
import com.syroro.app.retrofit.entity.api.UserAboutApi;
import com.syroro.app.retrofit.entity.api.UserInfoApi;
import com.syroro.app.retrofit.entity.api.WxUserBuIdApi;
import com.syroro.app.retrofit.entity.api.adjustApi;
import com.syroro.app.retrofit.entity.api.changPhoneApi;
import com.syroro.app.utils.OkHttpUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * app所有请求接口
 */
public class AppLinkApi {
    /**
     * Sends a nearby lookup with the coordinate string and radius passed through unchanged. It is
     * the only helper here that calls setShowProgress(false), and it also turns caching off, so
     * the request runs without the progress display and without a cached response.
     */
    public static void simpleDo(Activity context, HttpOnNextListener listener, String coord, int radius) {
        NearbyGetApi api = new NearbyGetApi(listener, (RxAppCompatActivity) context);
        api.setCoord(coord);
        api.setRadius(radius);
        api.setCache(false);
        api.setShowProgress(false);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Builds a login request holding password fields and token/openid fields together; all seven
     * values are copied exactly as given, with the int type sent alongside them. Callers that use
     * only one set of credentials still have to supply something for the other parameters.
     */
    public static void LoginPost(Activity context, HttpOnNextListener listener, String userName, String passWord, int type, String access_token, String openid,int area_type,String address) {
        LogInApi api = new LogInApi(listener, (RxAppCompatActivity) context);
        api.setUserName(userName);
        api.setPassWord(passWord);
        api.setAccess_token(access_token);
        api.setOpenid(openid);
        api.setType(type);
        api.setArea_type(area_type);
        api.setAddress(address);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Sends the access token and openid with a numeric user id, area type and address. Unlike
     * LoginPost it carries no user name or password.
     */
    public static void BindingWX(Activity context, HttpOnNextListener listener, int  userId, String access_token, String openid,int area_type,String address) {
        BindingWXApi api = new BindingWXApi(listener, (RxAppCompatActivity) context);
        api.setAccess_token(access_token);
        api.setOpenid(openid);
        api.setUserId(userId);
        api.setArea_type(area_type);
        api.setAddress(address);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Sends only the telephone string; no format check is made here.
     */
    public static void getTelephoneCode(Activity context, HttpOnNextListener listener, String telephone) {
        GetTelephoneCodeApi api = new GetTelephoneCodeApi(listener, (RxAppCompatActivity) context);
        api.setTelephone(telephone);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Sends every profile field, including the password, in one request. Each setter takes its
     * value unchanged, so a caller must still supply fields it does not mean to change. sex is an
     * int, while the birthday travels as a string in whatever format the caller provides.
     */
    public static void updateUser(Activity context, HttpOnNextListener listener, String user_id, String passWord, String nickName, String education_id, String profession_id, String vocation_id, int sex, String brithday) {
        UpdateUserApi api = new UpdateUserApi(listener, (RxAppCompatActivity) context);
        api.setUser_id(user_id);
        api.setPassWord(passWord);
        api.setNickName(nickName);
        api.setEducation_id(education_id);
        api.setProfession_id(profession_id);
        api.setVocation_id(vocation_id);
        api.setSex(sex);
        api.setBrithday(brithday);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Expects a ready-made MultipartBody.Part. Unlike postAnswerData, building the file part and
     * choosing its form field name is left to the caller.
     */
    public static void UpdateFaceImage(Activity context, HttpOnNextListener listener, String user_id, MultipartBody.Part part) {
        UpdateFaceImageApi api = new UpdateFaceImageApi(listener, (RxAppCompatActivity) context);
        api.setUser_id(user_id);
        api.setPart(part);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Takes no filter arguments: the request object is built and dispatched with only the listener
     * and activity.
     */
    public static void getLawTypeList(Activity context, HttpOnNextListener listener) {
        LawTypeApi api = new LawTypeApi(listener, (RxAppCompatActivity) context);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Takes no filters, like getLawTypeList, and differs from it only in the request class used.
     */
    public static void getProfessTypeList(Activity context, HttpOnNextListener listener) {
        ProfessTypeApi api = new ProfessTypeApi(listener, (RxAppCompatActivity) context);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Every field, including price and the anonymity and public flags, is a String passed straight
     * through, so no numeric or flag parsing happens on the client. The attachments arrive as a
     * prebuilt list of multipart parts, and answer_user_id and first_question_id are sent in the
     * same request as the question text.
     */
    public static void ask(Activity context, HttpOnNextListener listener, String user_id, String content, String privce, String isAnonymity, String type,
                           String isPublic, String lawType, String answer_user_id, String first_question_id, List<MultipartBody.Part> file_map) {
        AskApi api = new AskApi(listener, (RxAppCompatActivity) context);
        api.setUser_id(user_id);
        api.setContent(content);
        api.setPrivce(privce);
        api.setIsAnonymity(isAnonymity);
        api.setType(type);
        api.setIsPublic(isPublic);
        api.setLawType(lawType);
        api.setAnswer_user_id(answer_user_id);
        api.setFirst_question_id(first_question_id);
        api.setFile_map(file_map);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * The first of several paged list calls with the user id, page index and page size shape. The
     * page values are strings and are not checked, so passing "2" and "20" sends exactly those
     * texts.
     */
    public static void getMyAskList(Activity context, HttpOnNextListener listener, String user_id, String pageIndex, String pageSize) {
        MyAskListApi api = new MyAskListApi(listener, (RxAppCompatActivity) context);
        api.setUser_id(user_id);
        api.setPageIndex(pageIndex);
        api.setPageSize(pageSize);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Same paged shape as getMyAskList; only the request class differs.
     */
    public static void getProfessorAnswerList(Activity context, HttpOnNextListener listener, String user_id, String pageIndex, String pageSize) {
        ProfessorAnswerListApi api = new ProfessorAnswerListApi(listener, (RxAppCompatActivity) context);
        api.setUser_id(user_id);
        api.setPageIndex(pageIndex);
        api.setPageSize(pageSize);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Same paged shape as getMyAskList, using MyHearedAnswerListApi.
     */
    public static void getMyHearedAnswerList(Activity context, HttpOnNextListener listener, String user_id, String pageIndex, String pageSize) {
        MyHearedAnswerListApi api = new MyHearedAnswerListApi(listener, (RxAppCompatActivity) context);
        api.setUser_id(user_id);
        api.setPageIndex(pageIndex);
        api.setPageSize(pageSize);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Sends two user ids, user_id and mUserId, next to the paging values. getMasterAnswerList
     * takes the same arguments in the same order but uses a different request class.
     */
    public static void getMyAnswerList(Activity context, HttpOnNextListener listener, String user_id, String pageIndex, String pageSize, String mUserId) {
        MyAnswerListApi api = new MyAnswerListApi(listener, (RxAppCompatActivity) context);
        api.setUser_id(user_id);
        api.setPageIndex(pageIndex);
        api.setPageSize(pageSize);
        api.setmUserId(mUserId);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Same paged shape as getMyAskList, using MyUnAnswerListApi.
     */
    public static void getMyUnAnswerList(Activity context, HttpOnNextListener listener, String user_id, String pageIndex, String pageSize) {
        MyUnAnswerListApi api = new MyUnAnswerListApi(listener, (RxAppCompatActivity) context);
        api.setUser_id(user_id);
        api.setPageIndex(pageIndex);
        api.setPageSize(pageSize);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Same paged shape as getMyAskList, using MyFocusListApi.
     */
    public static void getMyFocusList(Activity context, HttpOnNextListener listener, String user_id, String pageIndex, String pageSize) {
        MyFocusListApi api = new MyFocusListApi(listener, (RxAppCompatActivity) context);
        api.setUser_id(user_id);
        api.setPageIndex(pageIndex);
        api.setPageSize(pageSize);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Adds an order_type filter to the paged user list shape. getMyOrderTakingList sends the same
     * four values but takes the activity and listener first.
     */
    public static void getMyOrderList(Activity context, HttpOnNextListener listener, String user_id, String pageIndex, String pageSize, String order_type) {
        MyOrderListApi api = new MyOrderListApi(listener, (RxAppCompatActivity) context);
        api.setUser_id(user_id);
        api.setPageIndex(pageIndex);
        api.setPageSize(pageSize);
        api.setOrder_type(order_type);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * The argument order differs from most helpers here: the contract id and user id come first,
     * with the activity and listener last. Both ids are strings, so swapping them compiles without
     * error.
     */
    public static void getMyOrderDetail(String heTongId, String user_id, Activity context, HttpOnNextListener listener) {
        MyOrderDetailApi api = new MyOrderDetailApi(listener, (RxAppCompatActivity) context);
        api.setUser_id(user_id);
        api.setHeTongId(heTongId);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Sends classroom_id and status next to the paging values; all five are strings passed
     * unchanged.
     */
    public static void getClassRoomList(Activity context, HttpOnNextListener listener, String user_id, String pageIndex, String pageSize, String classroom_id, String status) {
        ClassRoomListApi api = new ClassRoomListApi(listener, (RxAppCompatActivity) context);
        api.setUser_id(user_id);
        api.setPageIndex(pageIndex);
        api.setPageSize(pageSize);
        api.setClassroom_id(classroom_id);
        api.setStatus(status);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Takes an RxAppCompatActivity directly, so there is no cast here, and the listener comes
     * before the activity.
     */
    public static void getHomeBanner(HttpOnNextListener listener, RxAppCompatActivity context) {
        HomeBannerApi api = new HomeBannerApi(listener, context);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Sends only the user id; the activity is already typed as RxAppCompatActivity, so no cast is
     * made.
     */
    public static void getHomePageList(String userId, HttpOnNextListener listener, RxAppCompatActivity context) {
        HomePageListApi api = new HomePageListApi(listener, context);
        api.setUserId(userId);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * The only paged helper that lets the caller choose caching per call: iscache goes straight to
     * setCache. For example, passing false requests fresh data for that page.
     */
    public static void getAnswerList(String userId,String status, String pageIndex, String pageSize, boolean iscache, HttpOnNextListener listener,RxAppCompatActivity context){
        AnswerListApi api = new AnswerListApi(listener, context);
        api.setStatus(status);
        api.setPageIndex(pageIndex);
        api.setUserid(userId);
        api.setPageSize(pageSize);
        api.setCache(iscache);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Turns each bean value into text by string concatenation, so a price of 50 is sent as "50".
     * The separate isFree int goes to setType without conversion. A null bean throws
     * NullPointerException at the first getter, before anything is dispatched.
     */
    public static void updateAuthent(Activity context, HttpOnNextListener listener,AuthenticationBean authenticationBean,int isFree){
        AuthentApi api = new AuthentApi(listener, (RxAppCompatActivity) context);
        api.setUser_id(authenticationBean.getUser_id()+"");
        api.setPrice(authenticationBean.getPrice()+"");
        api.setIsFreeMoreQuestion(authenticationBean.getIsFreeMoreQuestion()+"");
        api.setIsFreeHeared(authenticationBean.getIsFreeHeared()+"");
        api.setIsKnowledgeOpen(authenticationBean.getIsKnowledgeOpen()+"");
        api.setType(isFree);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Takes no filter values; the activity is already typed as RxAppCompatActivity.
     */
    public static void getAnswerAndQuestionList(HttpOnNextListener listener,RxAppCompatActivity context){
        AnswerAndQuestionListApi api = new AnswerAndQuestionListApi(listener, context);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Sends the question id and the viewing user's id together.
     */
    public static void getQuesstionDetail(String quesstionId,String userId, HttpOnNextListener listener,RxAppCompatActivity context){
        QuesstionDetailApi api = new QuesstionDetailApi(listener, context);
        api.setQuesstionId(quesstionId);
        api.setUserId(userId);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Sends the answering user's id as well as the question and viewer ids.
     * getQuesstionProfessorDetailNew takes identical arguments and differs only in its request
     * class.
     */
    public static void getQuesstionProfessorDetail(String answerUserId, String quesstionId, String userId, HttpOnNextListener listener, RxAppCompatActivity context) {
        QuesstionProfessorDetailApi api = new QuesstionProfessorDetailApi(listener, context);
        api.setQuesstionId(quesstionId);
        api.setUserId(userId);
        api.setAnswer_user_id(answerUserId);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Identical in arguments to getQuesstionProfessorDetail; the choice between the two helpers
     * decides only which request class is dispatched.
     */
    public static void getQuesstionProfessorDetailNew(String answerUserId, String quesstionId, String userId, HttpOnNextListener listener, RxAppCompatActivity context) {
        QuesstionProfessorDetailNewApi api = new QuesstionProfessorDetailNewApi(listener, context);
        api.setQuesstionId(quesstionId);
        api.setUserId(userId);
        api.setAnswer_user_id(answerUserId);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Both ids are ints here, unlike the string user ids most other helpers take.
     */
    public static void getUserInfo(Activity context,HttpOnNextListener listener, int userId,int mUserId) {
        UserInfoApi api = new UserInfoApi(listener, (RxAppCompatActivity) context);
        api.setUserId(userId);
        api.setmUserId(mUserId);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Unlike the other helpers, this one wraps each argument in an OkHttp RequestBody before
     * filling QAnswerApi, so the request object receives multipart pieces rather than plain
     * values. Ints become decimal text through string concatenation, so isFirst 1, status 0 and
     * duration 12 are sent as "1", "0" and "12".
     */
    public static void postAnswerData(String user_id,String questionId,int isFirst,int status,int duration,String content,File file,HttpOnNextListener listener,Activity activity){
        MultipartBody.Part body = null;
        // A null file is allowed: body stays null and is still passed to setPart, so a text-only
        // answer goes through the same request type.
        if(file!=null){
            // 创建 RequestBody，用于封装 构建RequestBody
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);

            // MultipartBody.Part  和后端约定好Key，这里的partName是用voice_file
             body =
                    MultipartBody.Part.createFormData("voice_file", file.getName(), requestFile);

        }
        // Each plain field becomes its own text/plain part, which lets it travel in the same
        // multipart request as the optional voice file part.
        RequestBody userIdbody =
                RequestBody.create(MediaType.parse("text/plain"),user_id);
        RequestBody questionIdbody =
                RequestBody.create(MediaType.parse("text/plain"), questionId);
        RequestBody isFirstbody =
                RequestBody.create(MediaType.parse("text/plain"), ""+isFirst);
        RequestBody statusbody =
                RequestBody.create(MediaType.parse("text/plain"), ""+status);
        RequestBody contentbody =
                RequestBody.create(MediaType.parse("text/plain"), content);
        RequestBody durationbody =
                RequestBody.create(MediaType.parse("text/plain"), ""+duration);
        QAnswerApi api = new QAnswerApi(listener, (RxAppCompatActivity) activity);
        api.setUserId(userIdbody);
        api.setQuesstionId(questionIdbody);
        api.setIsFirst(isFirstbody);
        api.setStatus(statusbody);
        api.setContent(contentbody);
        api.setDuration(durationbody);
        // body is null when no file was given, so this setter must tolerate a missing part.
        api.setPart(body);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Sends seven string filters unchanged. getQuestionListNew drops type and isPublic, and
     * getQuestionListZX sends only the paging values.
     */
    public static void getQuestionList(String pageIndex, String pageSize, String userID, String status, String type, String isPublic,String law_type_id, HttpOnNextListener listener,Activity activity){
        QuestionListApi api = new QuestionListApi(listener, (RxAppCompatActivity) activity);
        api.setPageIndex(pageIndex);
        api.setPageSize(pageSize);
        api.setUserId(userID);
        api.setStatus(status);
        api.setType(type);
        api.setIsPublic(isPublic);
        api.setLaw_type_id(law_type_id);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Sends only the page index and size, with no user or category filter.
     */
    public static void getQuestionListZX(String pageIndex, String pageSize, HttpOnNextListener listener,Activity activity){
        QuestionListApiZX api = new QuestionListApiZX(listener, (RxAppCompatActivity) activity);
        api.setPageIndex(pageIndex);
        api.setPageSize(pageSize);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Keeps the user, status and law type filters of getQuestionList but not type or isPublic, and
     * uses QuestionListApiV2.
     */
    public static void getQuestionListNew(String pageIndex, String pageSize, String userId, String status, String law_type_id, HttpOnNextListener listener,Activity activity){
        QuestionListApiV2 api = new QuestionListApiV2(listener, (RxAppCompatActivity) activity);
        api.setPageIndex(pageIndex);
        api.setPageSize(pageSize);
        api.setUserId(userId);
        api.setStatus(status);
        api.setLaw_type_id(law_type_id);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * The three id parameters are all strings and map as follows: lawUserId to setLaw_user_id,
     * themeID to setThemeID and uId to setUserID. Swapping them compiles without error, so callers
     * must keep this order.
     */
    public static void getClassRoomListV2(String pageIndex, String pageSize, String lawUserId, String themeID, String uId, String status, HttpOnNextListener listener,Activity activity){
        HomeClassRoomListApi api = new HomeClassRoomListApi(listener, (RxAppCompatActivity) activity);
        api.setPageIndex(pageIndex);
        api.setPageSize(pageSize);
        api.setThemeID(themeID);
        api.setUserID(uId);
        api.setStatus(status);
        api.setLaw_user_id(lawUserId);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Sends paging plus a status filter; the setter order has no meaning beyond filling the same
     * request object.
     */
    public static void getClassThemeList(String pageIndex, String pageSize,String status, HttpOnNextListener listener,Activity activity){
        ClassRoomThemeListApi api = new ClassRoomThemeListApi(listener, (RxAppCompatActivity) activity);
        api.setPageSize(pageSize);
        api.setPageIndex(pageIndex);
        api.setStatus(status);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Sends the class id with the viewing user's id. getClassVideoDetail takes the same pair but
     * dispatches a different request class.
     */
    public static void getClassDetail(String classId,String uId, HttpOnNextListener listener,Activity activity){
        ClassDetailApi api = new ClassDetailApi(listener, (RxAppCompatActivity) activity);
        api.setClassId(classId);
        api.setUserID(uId);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Sends paging plus the classroom id and the user id; note that classroom_id comes last among
     * the string parameters.
     */
    public static void getClassCommentList(String pageIndex, String pageSize, String userId, String classroom_id,HttpOnNextListener listener,Activity activity){
        ClassCommentListApi api = new ClassCommentListApi(listener, (RxAppCompatActivity) activity);
        api.setPageIndex(pageIndex);
        api.setPageSize(pageSize);
        api.setClassroom_id(classroom_id);
        api.setUser_id(userId);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Bypasses HttpManager entirely and hands the code to OkHttpUtils together with an Android
     * Handler. No listener or activity is involved, so the Handler is the only thing passed in for
     * the result.
     */
    public static void getAccessToken(String code,Handler handler){
         OkHttpUtils.getInstance().getWXmsg(code,handler);
    }

    /**
     * Sends type_id, about_id and status filters next to the user id and paging values, all as
     * unchecked strings.
     */
    public static void getMsgList(Activity activity, HttpOnNextListener listener,String userId,String pageIndex,String pageSize,String type_id,String about_id,String status){
        MsgListApi api = new MsgListApi(listener,(RxAppCompatActivity) activity);
        api.setUser_id(userId);
        api.setPageIndex(pageIndex);
        api.setPageSize(pageSize);
        api.setType_id(type_id);
        api.setAbout_id(about_id);
        api.setStatus(status);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Filters a paged list by law type id and address. getLawyerList takes the same arguments in
     * the same order but uses LawerListApi.
     */
    public static void getProfessorAskList(Activity activity, HttpOnNextListener listener,String pageIndex,String pageSize,String law_type_id,String address){
        ProfessorAskListApi api = new ProfessorAskListApi(listener,(RxAppCompatActivity) activity);
        api.setPageIndex(pageIndex);
        api.setPageSize(pageSize);
        api.setLaw_type_id(law_type_id);
        api.setAddress(address);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Like getAccessToken, this skips HttpManager. The caller supplies the target url, the file
     * list, the extra form parameters and a raw Class value, and all of them are forwarded as they
     * are to OkHttpUtils.uploadImg with the Handler.
     */
    public static void upImgs(List<File> files, Map<String, String> params,String url,Handler handler,Class mClass){
        OkHttpUtils.getInstance().uploadImg(files,params,url,handler,mClass);
    }
    /**
     * Sends both a class id and a question id in one request together with paging and the user id;
     * the caller supplies whichever id applies.
     */
    public static void getCommentDetail(String pageIndex,String pageSize,String userId,String classId,String questionId,Activity context,HttpOnNextListener listener){
        CommentDetailApi api = new CommentDetailApi(listener,(RxAppCompatActivity) context);
        api.setPageIndex(pageIndex);
        api.setPageSize(pageSize);
        api.setUserId(userId);
        api.setQuestionId(questionId);
        api.setClassId(classId);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Sends user id, classroom id and comment text; postCommentTOQuestion does the same for a
     * question with a different request class.
     */
    public static void postCommentTOClassRoom(String userId,String classroomId,String content,Activity context,HttpOnNextListener listener){
        PostClassCommentApi api = new PostClassCommentApi(listener,(RxAppCompatActivity) context);
        api.setUserId(userId);
        api.setClassroomID(classroomId);
        api.setContent(content);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Same shape as postCommentTOClassRoom, but the setters used are setUserid and setQuestionid.
     */
    public static void postCommentTOQuestion(String userId,String questionId,String content,Activity context,HttpOnNextListener listener){
        PostQuestionCommentApi api = new PostQuestionCommentApi(listener,(RxAppCompatActivity) context);
        api.setUserid(userId);
        api.setContent(content);
        api.setQuestionid(questionId);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Sends paging plus the user id; the activity and listener come first here.
     */
    public static void getLawBiList(Activity activity, HttpOnNextListener listener,String pageIndex,String pageSize,String user_id){
        MyLawBiListApi api = new MyLawBiListApi(listener,(RxAppCompatActivity) activity);
        api.setPageIndex(pageIndex);
        api.setPageSize(pageSize);
        api.setUser_id(user_id);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Takes no arguments beyond the activity and listener.
     */
    public static void getEverySearchList(Activity activity, HttpOnNextListener listener){
        EverySearchApi api = new EverySearchApi(listener,(RxAppCompatActivity) activity);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Sends the keyword as search_key with no paging, unlike the three typed search helpers that
     * follow.
     */
    public static void getSearchResultList(Activity activity, HttpOnNextListener listener,String keyWord){
        SearchResultApi api = new SearchResultApi(listener,(RxAppCompatActivity) activity);
        api.setSearch_key(keyWord);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Sends search_key with paging; getSearchPersonList and getSearchQuestionList share this
     * argument order exactly and differ only in request class.
     */
    public static void getSearchClassList(String pageIndex, String pageSize, String searchKey, HttpOnNextListener listener,Activity activity){
        SearchClassApi api = new SearchClassApi(listener, (RxAppCompatActivity) activity);
        api.setSearch_key(searchKey);
        api.setPageSize(pageSize);
        api.setPageIndex(pageIndex);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Same argument shape as getSearchClassList, using SearchPersonApi.
     */
    public static void getSearchPersonList(String pageIndex, String pageSize, String searchKey, HttpOnNextListener listener,Activity activity){
        SearchPersonApi api = new SearchPersonApi(listener, (RxAppCompatActivity) activity);
        api.setSearch_key(searchKey);
        api.setPageSize(pageSize);
        api.setPageIndex(pageIndex);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Same argument shape as getSearchClassList, using SearchQuestionApi.
     */
    public static void getSearchQuestionList(String pageIndex, String pageSize, String searchKey, HttpOnNextListener listener,Activity activity){
        SearchQuestionApi api = new SearchQuestionApi(listener, (RxAppCompatActivity) activity);
        api.setSearch_key(searchKey);
        api.setPageSize(pageSize);
        api.setPageIndex(pageIndex);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Sends paging, user id and a status filter, all as strings.
     */
    public static void getGiftClassList(String pageIndex, String pageSize, String user_id, String status, HttpOnNextListener listener,Activity activity){
        GiftClassListApi api = new GiftClassListApi(listener, (RxAppCompatActivity) activity);
        api.setPageIndex(pageIndex);
        api.setPageSize(pageSize);
        api.setUser_id(user_id);
        api.setStatus(status);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Sends a type string and a transfer_info string unchanged; any encoding of transfer_info is
     * up to the caller.
     */
    public static void rewardDisptch(String type, String transfer_info, HttpOnNextListener listener,Activity activity){
        RewardApi api = new RewardApi(listener, (RxAppCompatActivity) activity);
        api.setType(type);
        api.setTransfer_info(transfer_info);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Takes no arguments beyond the activity and listener.
     */
    public static void getUserAboutList(Activity activity, HttpOnNextListener listener){
        UserAboutApi api = new UserAboutApi(listener,(RxAppCompatActivity) activity);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Sends the feedback text, a telephone string and the user id; none of them is checked here.
     */
    public static void upDataFeedback(Activity activity, HttpOnNextListener listener, String content, String Tel, String UserId){
        FeedbackApi api = new FeedbackApi(listener,(RxAppCompatActivity) activity);
        api.setContent(content);
        api.setTel(Tel);
        api.setUser_id(UserId);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Takes no arguments beyond the activity and listener.
     */
    public static void getHomePageClassRoomData(Activity activity, HttpOnNextListener listener){
        HomeClassListApi api = new HomeClassListApi(listener,(RxAppCompatActivity) activity);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Takes no arguments beyond the activity and listener.
     */
    public static void getAppInfo(Activity activity, HttpOnNextListener listener){
        AppInfoApi api = new AppInfoApi(listener,(RxAppCompatActivity) activity);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Sends only the openid, using BindWXApi as the request type.
     */
    public static void getWeiXinUserInfo(String openId, Activity activity, HttpOnNextListener listener){
        BindWXApi api = new BindWXApi(listener,(RxAppCompatActivity) activity);
        api.setOpenid(openId);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Takes the user id as an int, unlike most helpers here.
     */
    public static void getWeiXinUserByID(int userId, Activity activity, HttpOnNextListener listener){
        WxUserBuIdApi api = new WxUserBuIdApi(listener,(RxAppCompatActivity) activity);
        api.setUser_id(userId);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * order_type is sent through setType, and price and amount travel as separate strings, so the
     * caller is responsible for keeping them consistent.
     */
    public static void addOrder(String order_type,String user_id,String price,String amount,String project_id, Activity activity, HttpOnNextListener listener){
        AddOrderApi api = new AddOrderApi(listener,(RxAppCompatActivity) activity);
        api.setType(order_type);
        api.setUser_id(user_id);
        api.setPrice(price);
        api.setAmount(amount);
        api.setProject_id(project_id);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Sends the new phone number, the verification code and the user id.
     */
    public static void changPhone(String phoneNum,String code,String userId, Activity activity, HttpOnNextListener listener){
        changPhoneApi api = new changPhoneApi(listener,(RxAppCompatActivity) activity);
        api.setTelephone(phoneNum);
        api.setCode(code);
        api.setUser_id(userId);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Sends user, question and answer ids with an account string, all unchanged.
     */
    public static void payLvbi(String userId,String questionID,String answerID,String account, Activity activity, HttpOnNextListener listener){
        LvBiPayApi api = new LvBiPayApi(listener,(RxAppCompatActivity) activity);
        api.setUserID(userId);
        api.setQuestionID(questionID);
        api.setAnswerID(answerID);
        api.setAccount(account);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * The second argument, classId, is sent through setType and the third, classThemeId, through
     * setProject_id.
     */
    public static void addLove(String userId,String classId,String classThemeId, Activity activity, HttpOnNextListener listener){
        AddLoveApi api = new AddLoveApi(listener,(RxAppCompatActivity) activity);
        api.setUser_id(userId);
        api.setType(classId);
        api.setProject_id(classThemeId);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * focusStatus is an int sent through setStatus, and lawUserId goes to setLawyer_user_id.
     */
    public static void addFocus(String userId,String lawUserId,int focusStatus, Activity activity, HttpOnNextListener listener){
        AddFocusApi api = new AddFocusApi(listener,(RxAppCompatActivity) activity);
        api.setUser_id(userId);
        api.setLawyer_user_id(lawUserId);
        api.setStatus(focusStatus);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Sends the user id, answer id and Hear_type strings unchanged.
     */
    public static void addHeared(String userId,String Answer_id,String Hear_type, Activity activity, HttpOnNextListener listener){
        AddHearedApi api = new AddHearedApi(listener,(RxAppCompatActivity) activity);
        api.setUser_id(userId);
        api.setAnswer_id(Answer_id);
        api.setHear_type(Hear_type);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Sends the user id and classroom id using ShareClassRoomApi.
     */
    public static void getPresentUrl(String userID,String classRoomID, HttpOnNextListener listener,Activity activity){
        ShareClassRoomApi api = new ShareClassRoomApi(listener, (RxAppCompatActivity) activity);
        api.setUserId(userID);
        api.setClassRoomId(classRoomID);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Takes the type as an int and sends nothing else.
     */
    public static void getPriceList(int type, Activity activity, HttpOnNextListener listener){
        PriceListApi api = new PriceListApi(listener,(RxAppCompatActivity) activity);
        api.setType(type);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Sends only the user id.
     */
    public static void getMyWealthData(String userId, HttpOnNextListener listener,Activity activity){
        MyWealthApi api = new MyWealthApi(listener,(RxAppCompatActivity) activity);
        api.setUserId(userId);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Sends the user id with paging; getMyEarningsDataV2 takes the same arguments and differs only
     * in request class.
     */
    public static void getMyEarningsData(String userId, String pageIndex,String pageSize, HttpOnNextListener listener,Activity activity){
        MyEarningsApi api = new MyEarningsApi(listener,(RxAppCompatActivity) activity);
        api.setUserId(userId);
        api.setPageIndex(pageIndex);
        api.setPageSize(pageSize);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Identical in arguments to getMyEarningsData, dispatching MyEarningsApiV2 instead.
     */
    public static void getMyEarningsDataV2(String userId, String pageIndex,String pageSize, HttpOnNextListener listener,Activity activity){
        MyEarningsApiV2 api = new MyEarningsApiV2(listener,(RxAppCompatActivity) activity);
        api.setUserId(userId);
        api.setPageIndex(pageIndex);
        api.setPageSize(pageSize);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Sends the message id and the new status, both as strings.
     */
    public static void upDataMessageStatus(String messageId,String status, HttpOnNextListener listener,Activity activity){
        UpMessageStatus api = new UpMessageStatus(listener,(RxAppCompatActivity) activity);
        api.setMessageId(messageId);
        api.setStatus(status);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * orderType is sent through setType, alongside the price, contract type and produce strings.
     * Compared with addContractOrder it carries contractType and produce but no project id.
     */
    public static void addOrder_checkContract(String userId,String orderType,
                                              String orderPrice,String contractType,
                                              String produce, HttpOnNextListener listener,
                                              Activity activity){
        AddOrder_checkContractApi api = new AddOrder_checkContractApi(listener,(RxAppCompatActivity) activity);
        api.setUserId(userId);
        api.setPrice(orderPrice);
        api.setContractType(contractType);
        api.setProduce(produce);
        api.setType(orderType);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * The name argument is sent through setUserName, and muser_id goes next to user_id; all seven
     * values are strings passed unchanged.
     */
    public static void upDatePhoneUser(Activity activity, HttpOnNextListener listener,
                                       String user_id, String muser_id, String privce,
                                       String name, String content, String city, String phone_num){
        UpDatePhoneUserApi api = new UpDatePhoneUserApi(listener, (RxAppCompatActivity) activity);
        api.setUser_id(user_id);
        api.setmUser_id(muser_id);
        api.setPrivce(privce);
        api.setUserName(name);
        api.setContent(content);
        api.setCity(city);
        api.setPhone_num(phone_num);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Takes no arguments beyond the activity and listener.
     */
    public static void getRecommendMasterList(Activity context, HttpOnNextListener listener){
        RecommendMaster api = new RecommendMaster(listener, (RxAppCompatActivity) context);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Sends only the law type string.
     */
    public static void getMasterList(Activity context, HttpOnNextListener listener,String law_type){
        MasterApi api = new MasterApi(listener, (RxAppCompatActivity) context);
        api.setLaw_type(law_type);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Sends a question id and a type string.
     */
    public static void changeAdjust(String question_id, String type, Activity activity, HttpOnNextListener listener){
        adjustApi api = new adjustApi(listener, (RxAppCompatActivity) activity);
        api.setQuestion_id(question_id);
        api.setType(type);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Same argument shape and order as getProfessorAskList, using LawerListApi.
     */
    public static void getLawyerList(Activity activity, HttpOnNextListener listener, String pageIndex, String pageSize, String law_type_id, String address) {
        LawerListApi api = new LawerListApi(listener, (RxAppCompatActivity) activity);
        api.setPageIndex(pageIndex);
        api.setPageSize(pageSize);
        api.setLaw_type_id(law_type_id);
        api.setAddress(address);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Sends order number, email and user id. professorExportContract takes the same arguments and
     * uses ProfessorContractApi.
     */
    public static void exportContract(String order_num, String email, String user_id, Activity activity, HttpOnNextListener listener){
        ContractApi api = new ContractApi(listener,(RxAppCompatActivity) activity);
        api.setOrder_num(order_num);
        api.setEmail(email);
        api.setUser_id(user_id);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Identical in arguments to exportContract; only the request class differs.
     */
    public static void professorExportContract(String order_num, String email, String user_id, Activity activity, HttpOnNextListener listener){
        ProfessorContractApi api = new ProfessorContractApi(listener,(RxAppCompatActivity) activity);
        api.setOrder_num(order_num);
        api.setEmail(email);
        api.setUser_id(user_id);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Takes no arguments beyond the activity and listener.
     */
    public static void getMasterUserInfo(Activity context, HttpOnNextListener listener){
        MasterUserInfoApi api = new MasterUserInfoApi(listener, (RxAppCompatActivity) context);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Sends user id, paging and order_type, with the activity and listener first.
     */
    public static void getMyOrderTakingList(Activity activity, HttpOnNextListener listener,String userId, String pageIndex, String pageSize, String order_type) {
        MyOrderTakingListApi api = new MyOrderTakingListApi(listener, (RxAppCompatActivity) activity);
        api.setUser_id(userId);
        api.setPageIndex(pageIndex);
        api.setPageSize(pageSize);
        api.setOrder_type(order_type);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Same arguments and order as getMyAnswerList, using MasterAnswerListApi.
     */
    public static void getMasterAnswerList(Activity context, HttpOnNextListener listener, String user_id, String pageIndex, String pageSize, String mUserId) {
        MasterAnswerListApi api = new MasterAnswerListApi(listener, (RxAppCompatActivity) context);
        api.setUser_id(user_id);
        api.setPageIndex(pageIndex);
        api.setPageSize(pageSize);
        api.setmUserId(mUserId);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Sends only the classroom id.
     */
    public static void getClassDocList(String classroomId, HttpOnNextListener listener,Activity activity){
        ClassDocListApi api = new ClassDocListApi(listener, (RxAppCompatActivity) activity);
        api.setClassroom_id(classroomId);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Sends the class id and viewing user id, the same pair as getClassDetail.
     */
    public static void getClassVideoDetail(String classId,String uID, HttpOnNextListener listener,Activity activity){
        ClassVideoDetailApi api = new ClassVideoDetailApi(listener, (RxAppCompatActivity) activity);
        api.setClassId(classId);
        api.setUserID(uID);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * The page index and size are ints here, not the strings the other paged helpers take.
     */
    public static void getArticleList(int pageIndex,int pageSize, HttpOnNextListener listener,Activity activity){
        ArticleListRequestApi api = new ArticleListRequestApi(listener, (RxAppCompatActivity) activity);
        api.setPageIndex(pageIndex);
        api.setPageSize(pageSize);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Takes no arguments beyond the listener and activity.
     */
    public static void getRotbotCount( HttpOnNextListener listener,Activity activity){
        RobotCountApi api = new RobotCountApi(listener, (RxAppCompatActivity) activity);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * muser_id is the last parameter but is set right after user_id. Both are strings, so the
     * caller must keep the two apart.
     */
    public static void getMyContractList(Activity activity, HttpOnNextListener listener,String user_id, String pageIndex, String pageSize, String muser_id) {
        MyContractListApi api = new MyContractListApi(listener, (RxAppCompatActivity) activity);
        api.setUser_id(user_id);
        api.setMuser_id(muser_id);
        api.setPageIndex(pageIndex);
        api.setPageSize(pageSize);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * The date string is sent through setStringExtra, with no format check here.
     */
    public static void upUserInfoDate(Activity activity, HttpOnNextListener listener,String user_id,String date) {
        UpUserInfoDateApi api = new UpUserInfoDateApi(listener, (RxAppCompatActivity) activity);
        api.setUser_id(user_id);
        api.setStringExtra(date);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Sends user id, price and project id with orderType through setType. Unlike
     * addOrder_checkContract it has no contract type or produce fields.
     */
    public static void addContractOrder(String userId,String orderType,String orderPrice,String project_ID, HttpOnNextListener listener,Activity activity){
        AddContractOrderApi api = new AddContractOrderApi(listener,(RxAppCompatActivity) activity);
        api.setUserId(userId);
        api.setPrice(orderPrice);
        api.setProject_id(project_ID);
        api.setType(orderType);
        HttpManager.getInstance().doHttpDeal(api);
    }
}
