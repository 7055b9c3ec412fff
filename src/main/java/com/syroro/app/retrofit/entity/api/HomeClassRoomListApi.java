/*
 * Builds a filtered, paged classroom list request to classroom/getClassroomList.html. The caller
 * sets seven String fields, and getObservable reads all of them when called and forwards them to
 * HttpPostService.getHomeClassRoomList. The constructor hides the progress dialog and sets the
 * path only. Any field left unset is passed as null.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

public class HomeClassRoomListApi extends BaseApi {

    private String law_user_id;

    public String getLaw_user_id() {
        return law_user_id;
    }

    public void setLaw_user_id(String law_user_id) {
        this.law_user_id = law_user_id;
    }

    private String pageIndex;

    public String getPageIndex() {
        return pageIndex;
    }

    /**
     * The parameter is named page_index but is stored in pageIndex; page values are Strings, so
     * page 3 is set as "3".
     */
    public void setPageIndex(String page_index) {
        this.pageIndex = page_index;
    }

    public String getLawTypeId() {
        return lawTypeId;
    }

    public void setLawTypeId(String lawTypeId) {
        this.lawTypeId = lawTypeId;
    }

    private String lawTypeId;


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private String status;

    public HomeClassRoomListApi(HttpOnNextListener onNextListener, RxAppCompatActivity rxAppCompatActivity) {
        super(onNextListener, rxAppCompatActivity);
        /*设置是否显示对话框,默认false*/
        setShowProgress(false);
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("classroom/getClassroomList.html");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService  httpPostService  = retrofit.create(HttpPostService.class);
        // The argument order differs from the order in which the fields are declared: pageIndex,
        // pageSize, law_user_id, themeID, userID, lawTypeId, status. All seven are Strings, so a
        // swapped pair would compile and send values under the wrong parameters.
        return httpPostService.getHomeClassRoomList(getPageIndex(), getPageSize(), getLaw_user_id(), getThemeID(),
                getUserID(), getLawTypeId(), getStatus());
    }
    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getThemeID() {
        return themeID;
    }

    public void setThemeID(String themeID) {
        this.themeID = themeID;
    }

    private String themeID;

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    private String pageSize;

    private String userID;
}
