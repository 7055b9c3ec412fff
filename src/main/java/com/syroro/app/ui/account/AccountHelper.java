/*
 * Keeps the logged-in user's profile in a singleton that holds the Application, plus a static
 * in-memory copy of the UserInfoBean that CacheManager stores under the key "userInfoBean". Reads
 * go through getUserInfoBean, which fills the memory copy from storage on demand. Each setter
 * reads the bean, changes one field and saves it, and saving clears the memory copy so the next
 * read reloads from storage. init must run before reads can reach storage; until then every read
 * yields a fresh empty bean.
 */
package com.syroro.app.ui.account;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.cache.CacheManager;

/**
 * 账户管理类
 *
 */
public final class AccountHelper {

    private static final String TAG = AccountHelper.class.getSimpleName();

    @SuppressLint("StaticFieldLeak")
    private static AccountHelper instances;
    private Application application;
    /**
     * Memory copy of the stored bean; null means it has not been loaded yet or was cleared by a
     * save or delete.
     */
    static UserInfoBean userInfoBean;

    private AccountHelper(Application application) {
        this.application = application;
    }

    /**
     * 初始化
     *
     * @param application
     */
    public static void init(Application application) {
        // The first call only creates the instance; later calls reload the user into memory if the
        // copy is empty.
        if (instances == null) {
            instances = new AccountHelper(application);
        } else {
            userInfoBean = getUserInfoBean();
        }
    }

    /**
     * 保存参数
     *
     * @param context
     * @param userInfoBean 用户信息
     */
    public static void saveUserInfo(Context context, UserInfoBean userInfoBean) {
        CacheManager.saveObject(context, userInfoBean, "userInfoBean");
        // Clearing instead of keeping the passed bean makes the next getUserInfoBean read back
        // what was stored.
        AccountHelper.userInfoBean = null;
    }

    /**
     * 删除用户信息
     *
     * @param context
     */
    public static void deleteUserInfo(Context context) {
        CacheManager.deleteObject(context, "userInfoBean");
        userInfoBean = null;
    }

    /**
     * 获取当前登录账户数据
     *
     * @return
     */
    public static UserInfoBean getUserInfoBean() {
        // Without init there is no Application to read storage with, so an empty bean is returned
        // and nothing is cached.
        if (instances == null) {
            return new UserInfoBean();
        } else {
            //如果内存有就发内存中，如果没有同步从硬盘中获取数据
            if (userInfoBean == null) {
                userInfoBean = (UserInfoBean) CacheManager.readObject(instances.application, "userInfoBean");
            }
            if (userInfoBean == null) {
                // An empty bean returned here is not cached, so each call made while nothing is
                // stored creates a new one, and changes to it are lost unless it is saved.
                return new UserInfoBean();
            } else {
                return userInfoBean;
            }
        }
    }

    /**
     * 获取用户id
     *
     * @param context
     * @return
     */
    public static int getUserId(Context context) {
        return getUserInfoBean().getId();
    }

    /**
     * 获取用户角色
     *
     * @return
     */
    public static int getRole() {
        return getUserInfoBean().getRole();
    }

    /**
     * 设置用户角色
     *
     * @param context
     * @param role
     */
    public static void setRole(Context context, int role) {
        // Same read-modify-save pattern as the other setters: the bean returned may be the cached
        // instance, which is changed in place before it is written and the cache is cleared.
        UserInfoBean userInfoBean = getUserInfoBean();
        userInfoBean.setRole(role);
        saveUserInfo(context, userInfoBean);
    }

    /**
     * 获取律币
     *
     * @return
     */
    public static int getLbCount() {
        return getUserInfoBean().getUser_law_money();
    }

    /**
     * 设置律币
     *
     * @param context
     * @param lbCount
     */
    public static void setLbCount(Context context, int lbCount) {
        UserInfoBean userInfoBean = getUserInfoBean();
        userInfoBean.setUser_law_money(lbCount);
        saveUserInfo(context, userInfoBean);
    }

    /**
     * 获取用户用户名
     *
     * @param context
     * @return
     */
    public static String getUserName(Context context) {
        return getUserInfoBean().getUserName();
    }

    /**
     * 设置用户名
     *
     * @param context
     * @param userName
     */
    public static void setUserName(Context context, String userName) {
        UserInfoBean userInfoBean = getUserInfoBean();
        userInfoBean.setUserName(userName);
        saveUserInfo(context, userInfoBean);
    }

    /**
     * 获取用户真实姓名
     *
     * @param context
     * @return
     */
    public static String getUserRealName(Context context) {
        return getUserInfoBean().getRealName();
    }

    /**
     * 获取昵称
     *
     * @param context
     * @return
     */
    public static String getNickName(Context context) {
        return getUserInfoBean().getNickName();
    }

    /**
     * 获取头像
     *
     * @param context
     * @return
     */
    public static String getFaceImgUrl(Context context) {
        return getUserInfoBean().getFace_imgUrl();
    }

    /**
     * 是否已登录
     *
     * @return
     */
    public static boolean isLogin() {
        // Logged in means the stored id is positive; this uses the Application held by the
        // instance, so init must have run.
        return getUserId(instances.application) > 0;
    }

    /**
     * 获取登录凭证
     *
     * @return
     */
    public static String getCookie() {
        String cookie = getUserInfoBean().getCookie();
        // Null becomes an empty string so callers can use the result directly.
        return cookie == null ? "" : cookie;
    }

    /**
     * 获取微信登录标志位
     *
     * @return
     */
    public static int getIsWxUser() {
        return getUserInfoBean().getIsWeixinUser();
    }

    /**
     * 设置微信登录标志位
     *
     * @param context
     * @param isWxUser
     */
    public static void setIsWxUser(Context context, int isWxUser) {
        UserInfoBean userInfoBean = getUserInfoBean();
        userInfoBean.setIsWeixinUser(isWxUser);
        saveUserInfo(context, userInfoBean);
    }

    /**
     * 获取是否是免费会员
     *
     * @return
     */
    public static int getIsFree() {
        return getUserInfoBean().getIsFree();
    }

    /**
     * 设置是否是免费会员
     *
     * @param context
     * @param isFree
     */
    public static void setIsFree(Context context, int isFree) {
        UserInfoBean userInfoBean = getUserInfoBean();
        userInfoBean.setIsFree(isFree);
        saveUserInfo(context, userInfoBean);
    }

    /**
     * 获取律所名称
     *
     * @return
     */
    public static String getLawOffice(Context context) {
        // Returns null when the user has no authentication data, otherwise that data's law office
        // name.
        return getUserInfoBean().getAuthentication() == null ? null : getUserInfoBean().getAuthentication().getLaw_office_name();
    }
}
