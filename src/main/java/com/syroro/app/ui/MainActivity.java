/*
 * Hosts the app's main screen: a NavFragment found in the layout switches tabs, puts each tab's
 * fragment into main_container, and calls back here through onReselect when the current tab is
 * tapped again. On start it fetches the law type list and the professional type list and writes
 * both into AppCacheUtils, so other screens can read them from the cache. Two presses of Back
 * within two seconds exit the whole app through AppManager. checkUpdate compares the installed
 * version code with the server's and offers a download that DownloadService carries out.
 */
package com.syroro.app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;

import com.syroro.app.AppContext;
import com.syroro.app.AppManager;
import com.syroro.app.R;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.bean.UpdataBean;
import com.syroro.app.bean.question.LawTypeBean;
import com.syroro.app.bean.question.LawTypeMainBean;
import com.syroro.app.bean.user.ProfessTypeBean;
import com.syroro.app.cache.AppCacheUtils;
import com.syroro.app.fragment.NavFragment;
import com.syroro.app.interf.OnTabReselectListener;
import com.syroro.app.service.DownloadService;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.NavigationButton;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements NavFragment.OnNavigationReselectListener {
    /**
     * Set by the first Back press and cleared by a delayed task two seconds later; while it is
     * true, the next Back press exits.
     */
    private boolean mIsExit;
    private NavFragment mNavBar;
    /**
     * Installed version code as text, filled by checkUpdate before the server reply is compared
     * against it.
     */
    String versionCode;

    public static boolean isForeground = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        super.initView();
        setTopbarIsShow(false);
        final FragmentManager fm = getSupportFragmentManager();
        // The navigation fragment is looked up by id rather than created, and setup must run
        // before any tab can show.
        mNavBar = (NavFragment) fm.findFragmentById(R.id.fag_nav);
        mNavBar.setup(this, fm, R.id.main_container, this);
    }

    @Override
    public void initData() {
        setTopLeftButtOn(R.mipmap.ic_tip_fail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        /**获得类别*/
        AppLinkApi.getLawTypeList(this, new HttpOnNextListener<List<LawTypeMainBean>>() {
            @Override
            public void onNext(List<LawTypeMainBean> lawTypeMainBeen) {
                // The server groups law types under main entries, and they are flattened into one
                // list with null groups skipped, so two groups of 3 and 2 types save 5. A null
                // reply saves an empty list.
                List<LawTypeBean> lawType = new ArrayList<LawTypeBean>();
                if (lawTypeMainBeen != null){
                    for (LawTypeMainBean bean:lawTypeMainBeen){
                        if (bean.getLawTypeBeans() != null){
                            lawType.addAll(bean.getLawTypeBeans());
                        }
                    }
                }
                // Overwrites the cached law types each time the main screen loads its data.
                AppCacheUtils.saveLawType(MainActivity.this,lawType);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

        getProfessTypeList();
    }

    private void getProfessTypeList() {
        AppLinkApi.getProfessTypeList(this, new HttpOnNextListener<List<ProfessTypeBean>>() {
            @Override
            public void onNext(List<ProfessTypeBean> lawTypeMainBeen) {
                // The reply is passed to the cache unchanged, without the flattening done for law
                // types.
                AppCacheUtils.saveProfessType(MainActivity.this,lawTypeMainBeen);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onReselect(NavigationButton navigationButton) {
        // Only fragments that implement OnTabReselectListener react to a repeated tap on their
        // tab; others ignore it.
        Fragment fragment = navigationButton.getFragment();
        if (fragment != null && fragment instanceof OnTabReselectListener) {
            OnTabReselectListener listener = (OnTabReselectListener) fragment;
            listener.onTabReselect();
        }
    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(   //获取包的信息
                    getPackageName(), 0x00004000);//GET_CONFIGURATIONS = 16384;
            // 清单文件中versionCode的值
            versionCode = String.valueOf(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
        }
        AppLinkApi.getAppInfo(this, new HttpOnNextListener<UpdataBean>() {
            @Override
            public void onNext(UpdataBean updataBean) {
                // Only a non-empty server version equal to the installed code counts as current;
                // an empty version or any other value, such as installed "12" against server "13",
                // opens the update dialog.
                if (!StringUtils.isEmpty(updataBean.getVersion_number()) && versionCode.equals(updataBean.getVersion_number())) {
                    ToastUtils.show("当前已经是最新版本！");
                } else {
                    String downloadUrl = updataBean.getDownload_url();
                    String content = updataBean.getVersion_content();
                    showUpdateDialog(downloadUrl, content);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * 升级提示
     */
    protected void showUpdateDialog(final String downloadUrl, String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("是否更新");
        builder.setMessage(content);
        // 当点确定按钮时从服务器上下载新的apk
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // 下载应该是后台下载 所以需要用到 service
                ToastUtils.show("正在下载请稍等");
                Intent service = new Intent(MainActivity.this, DownloadService.class);
                // The service receives the URL under the "intent_downurl" extra key.
                service.putExtra("intent_downurl", downloadUrl);
                startService(service);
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
            public void onCancel(DialogInterface dialog) {
            }
        });
        builder.create().show();
    }

    /**
     * 再按一次退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than Back keep their default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (mIsExit) {
            AppManager.getAppManager().AppExit(AppContext.getInstance());
        } else {
            mIsExit = true;
            ToastUtils.show("再按一次退出法加");
            // A Handler created here posts to the main thread; after 2000 ms it clears the flag,
            // so presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s only show the hint
            // twice.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mIsExit = false;
                }
            }, 2000);
        }
        // Returning true consumes Back, so the default handling never finishes the activity;
        // leaving happens only through AppExit.
        return true;
    }
}
