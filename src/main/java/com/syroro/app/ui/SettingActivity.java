/*
 * Settings screen that links to password change, phone change, feedback, about and agreement
 * screens, checks for app updates, shows and clears the video cache size, and logs out. Views are
 * injected through the binding annotations; initView then sizes the cache on a worker pool and
 * posts the label back to the UI thread, and addListener attaches each item's click action. The
 * update check reads the installed versionCode into a field, compares it with the server's version
 * number and either reports the app is current or offers a download that a service performs.
 */
package com.syroro.app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.syroro.app.AppContext;
import com.syroro.app.AppManager;
import com.syroro.app.R;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.bean.UpdataBean;
import com.syroro.app.service.DownloadService;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.FileUtil;
import com.syroro.app.utils.SDCardHelper;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.utils.ThreadManager;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.PersionalItemGroup;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.io.File;

/**
 * 设置界面
 * 功能：
 * 号码变更
 * 密码修改
 * 更新检查，提供更新
 * 用户反馈
 * 关于我们
 * 用户协议
 * 清理缓存
 * 退出登录后返回主界面
 */

public class SettingActivity extends BaseActivity {

    @Bind(R.id.change_password_pi)
    PersionalItemGroup mChangePasswordPi;
    @Bind(R.id.change_phone_pi)
    PersionalItemGroup mChangePhonePi;
    @Bind(R.id.check_update_pi)
    PersionalItemGroup mCheckUpdatePi;
    @Bind(R.id.about_pi)
    PersionalItemGroup mAboutPi;
    @Bind(R.id.rule_pi)
    PersionalItemGroup mRulePi;
    @Bind(R.id.clear_pi)
    PersionalItemGroup mClearPi;
    @Bind(R.id.user_feedback_pi)
    PersionalItemGroup mUserFeedbackPi;
    @Bind(R.id.ext_bt)
    Button mExtBt;
    private boolean mIsExit;
    /**
     * Installed version code, filled by checkUpdate; stays 0 if the package lookup fails, which
     * makes any positive server version look newer.
     */
    int versionCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        setTopbarIsShow(true);
        setTitleText("设置");
        mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // INVISIBLE hides the right-hand top bar button while keeping its space in the layout.
        mBtn_topRight.setVisibility(View.INVISIBLE);

        // The cache row is hidden only for role 0, though its size is still computed below.
        if (AccountHelper.getRole() == 0) {
            mClearPi.setVisibility(View.GONE);
        } else {
            mClearPi.setVisibility(View.VISIBLE);
        }

        // The directory size is computed off the main thread; each label update is posted back
        // with runOnUiThread because views may only be touched on the UI thread.
        ThreadManager.getShortPool().execute(new Runnable() {
            @Override
            public void run() {
                // An empty path is treated as a storage failure and leaves the cache label
                // unchanged.
                String dir = SDCardHelper.getSDCardPrivateFilesDir(AppContext.getInstance(), "vedio");

                //缓存大小
                if (TextUtils.isEmpty(dir)) {
                    ToastUtils.show("SD卡异常");
                } else {
                    long dirSize = FileUtil.getDirSize(new File(dir));
                    // A zero size is shown literally as "0kb"; any other size is formatted by
                    // FileUtil.FormetFileSize.
                    if (dirSize == 0) {
                        SettingActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mClearPi.setItemContent("0kb");
                            }
                        });
                    } else {
                        final String itemContent = FileUtil.FormetFileSize(dirSize);
                        SettingActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mClearPi.setItemContent(itemContent);
                            }
                        });
                    }
                }
            }
        });

    }

    /**
     * Logout order: stored user info is deleted first, then AppManager.AppExit runs, then the main
     * activity is opened.
     */
    @OnClick(R.id.ext_bt)
    public void onClick() {
        AccountHelper.deleteUserInfo(SettingActivity.this);
        AppManager.getAppManager().AppExit(AppContext.getInstance());
        UIHelper.openMainActivity(SettingActivity.this);
    }

    @Override
    public void addListener() {

        mChangePasswordPi.setItemOnClickListener(new PersionalItemGroup.ItemOnClickListener() {
            @Override
            public void onItmeClick(View view) {
                UIHelper.openSettingPassWord(SettingActivity.this, 2);
            }
        });
        mChangePhonePi.setItemOnClickListener(new PersionalItemGroup.ItemOnClickListener() {
            @Override
            public void onItmeClick(View view) {
                UIHelper.openChangPhone(SettingActivity.this);
            }
        });
        mCheckUpdatePi.setItemOnClickListener(new PersionalItemGroup.ItemOnClickListener() {
            @Override
            public void onItmeClick(View view) {
                checkUpdate();
            }
        });
        mUserFeedbackPi.setItemOnClickListener(new PersionalItemGroup.ItemOnClickListener() {
            @Override
            public void onItmeClick(View view) {
                UIHelper.openUserFeedback(SettingActivity.this);
            }
        });
        mAboutPi.setItemOnClickListener(new PersionalItemGroup.ItemOnClickListener() {
            @Override
            public void onItmeClick(View view) {
                UIHelper.openAbout(SettingActivity.this);
            }
        });
        mRulePi.setItemOnClickListener(new PersionalItemGroup.ItemOnClickListener() {
            @Override
            public void onItmeClick(View view) {
                UIHelper.openUserRuleListActivity(SettingActivity.this);
            }
        });
        mClearPi.setItemOnClickListener(new PersionalItemGroup.ItemOnClickListener() {
            @Override
            public void onItmeClick(View view) {
                // The wait dialog stays up for at least one second: this Handler is created on the
                // main thread, so the clearing runs on the main thread after a 1000 ms delay, and
                // the label is reset to "0kb" without measuring the directory again.
                showWaitDialog("正在清理...");
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        AppContext.getInstance().clearAppCache();
                        SettingActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mClearPi.setItemContent("0kb");
                            }
                        });

                        hideWaitDialog();
                    }

                }, 1000);
            }
        });
    }

    /**
     * 更新检查
     */
    private void checkUpdate() {
        try {
            PackageManager pm = getPackageManager();
            // A lookup failure is swallowed and versionCode keeps its prior value, 0 on the first
            // check.
            PackageInfo pi = pm.getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        AppLinkApi.getAppInfo(SettingActivity.this, new HttpOnNextListener<UpdataBean>() {
            @Override
            public void onNext(UpdataBean updataBean) {
                // Worked example: installed 12 with server "12" or "11" reports up to date; server
                // "13" opens the dialog; an empty server version string also opens the dialog.
                if (!StringUtils.isEmpty(updataBean.getVersion_number())
                        && versionCode >= Integer.parseInt(updataBean.getVersion_number())) {
                    ToastUtils.show("当前已经是最新版本！");
                } else {
                    String downLoadUrl = updataBean.getDownload_url();
                    String versionContent = updataBean.getVersion_content();
                    showUpdateDialog(downLoadUrl, versionContent);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Network failures are shown as the exception message after the listener's own
                // error handling has run.
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * The positive button hands the URL to DownloadService under "intent_downurl" and returns at
     * once, leaving the download to the service; cancelling with back or an outside tap only
     * closes the dialog.
     */
    protected void showUpdateDialog(final String downloadUrl, String versionContent) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("是否更新");
        builder.setMessage(versionContent);
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ToastUtils.show("正在下载请稍等");
                Intent intent = new Intent(SettingActivity.this, DownloadService.class);
                intent.putExtra("intent_downurl", downloadUrl);
                startService(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                System.out.println("取消");
                dialog.dismiss();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
