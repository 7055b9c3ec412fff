/*
 * Enterprise certification form: the user fills company and contact fields, picks one certificate
 * image, and submits everything as a multipart upload. initData reads the user id, category and
 * mode from the launching intent, and in edit mode (type 1) prefills the form from the user
 * profile. Tapping the image checks storage and camera permissions and opens a single-image
 * picker. onActivityResult then passes the chosen file through compressImg into the shared files
 * list. The top-bar button validates two fields, fills params and calls upImgs. Its reply arrives
 * on addHandler, which on success posts an event and opens the success screen.
 */
package com.syroro.app.ui.account;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.bean.QaskRespons;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.utils.imageutil.Luban;
import com.syroro.app.utils.imageutil.OnCompressListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class EnterpriseAuthentActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @Bind(R.id.rel_name_et)
    EditText mRelNameEt;
    @Bind(R.id.law_regnumber_et)
    EditText mLawRegnumberEt;
    @Bind(R.id.profession_et)
    EditText mProfessionEt;
    @Bind(R.id.user_name_et)
    EditText mUserNameEt;
    @Bind(R.id.user_phone_et)
    EditText mUserPhoneEt;
    @Bind(R.id.user_job_et)
    EditText mUserJobEt;

    @Bind(R.id.img_profess)
    ImageView mImgProfess;

    protected AppContext mAppContext;
    /**
     * Filled from AccountHelper in initData; sent as user_id and used for the profile lookup.
     */
    private int user_id = 0;
    private int mType = 0;//0:添加 1:修改企业认证信息
    /**
     * Overwritten in initData from the "category" extra, which defaults to 1 there, so the initial
     * 3 only holds before initData runs.
     */
    private int category = 3;

    private static final int CAMERA = 0x101;
    /**
     * Request code for the image picker, matched in onActivityResult.
     */
    private static final int PROFESS_IMAGE = 3;

    /**
     * Set by the confirm button just before updateAuthent: 2 in edit mode, 1 otherwise; sent as
     * the type parameter.
     */
    private int authentType;
    /**
     * Reused across submissions; each submit writes the same keys, so every value is replaced on
     * resubmit.
     */
    private HashMap<String, String> params = new HashMap<>();
    /**
     * Upload list rebuilt by each image pick and read by updateAuthent; it stays empty if no image
     * was picked.
     */
    List<File> files = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_authent;
    }

    @Override
    public void initView() {
        setTopbarIsShow(true);
        setTitleText("企业认证");
        mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtn_topRight.setVisibility(View.GONE);
        mUpdata.setVisibility(View.VISIBLE);
        mUpdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mType == 1) {
                    authentType = 2;
                    updateAuthent();
                } else {
                    authentType = 1;
                    updateAuthent();
                }
            }
        });

    }

    @Override
    public void initData() {
        mAppContext = (AppContext) getApplication();
        user_id = AccountHelper.getUserId(AppContext.getInstance());
        category = getIntent().getIntExtra("category", 1);
        mType = getIntent().getIntExtra("type", 0);
        // Edit mode retitles the screen and fetches the stored certification to prefill the form.
        if (mType == 1) {
            setTitleText("修改信息");
            getAuthentInfo();
        }
    }

    // 专业认证初始化
    private void getAuthentInfo() {
        // The same id fills both id arguments of getUserInfo; the reply goes to setProfessData.
        AppLinkApi.getUserInfo(this, new HttpOnNextListener<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean bean) {
                setProfessData(bean);
            }
        }, user_id, user_id);
    }

    //初始化数据
    private void setProfessData(UserInfoBean info) {
        // With no authentication record the form stays empty; the phone and job fields are never
        // prefilled here.
        if (info.getAuthentication() != null) {
            // The stored image path is relative and is joined to a fixed host prefix before
            // loading.
            ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), mImgProfess, "http://cdn.example/" + info.getAuthentication().getImg_url());
            mUserNameEt.setText(info.getRealName());
            mRelNameEt.setText(info.getAuthentication().getLaw_office_name());
            mLawRegnumberEt.setText(info.getAuthentication().getCertification_num());
            mProfessionEt.setText(info.getAuthentication().getLaw_name());
        }
    }

    @OnClick({R.id.img_profess})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_profess:
                checkLocation();
                break;
        }
    }

    //打开图片选择器
    private void showImgSelector() {
        // single() puts the picker in one-image mode; the chosen paths return to onActivityResult
        // under request code PROFESS_IMAGE.
        MultiImageSelector.create(EnterpriseAuthentActivity.this)
                .showCamera(true)
                .count(9)
                .single().start(EnterpriseAuthentActivity.this, PROFESS_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PROFESS_IMAGE:
                    // Paths of the selected images, read from the picker's select_result extra;
                    // the first one is shown as the preview.
                    List<String> mContent = data.getStringArrayListExtra("select_result");
                    //展示图片
                    ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), mImgProfess, mContent.get(0));
                    // Clearing first means a new pick replaces, rather than adds to, the files
                    // uploaded on submit.
                    files.clear();
                    if (mContent.size() > 0) {
                        for (int i = 0; i < mContent.size(); i++) {
                            File file = new File(mContent.get(i));
                            //压缩图片
                            files.add(compressImg(file));
                        }
                    }
                    break;
            }
        }
    }

    //压缩文件
    private File compressImg(final File file) {
        // One-element array so the anonymous listener can replace the file to return.
        final File[] mfile = {file};
        // Files of 1 MiB (1,048,576 bytes) or more go through Luban; smaller ones are returned as
        // is, so a 900 KB photo skips compression.
        if (file.length() >= 1 * 1024 * 1024) {
            showWaitDialog(R.string.img_loading);
            Luban.get(this)
                    .load(file)
                    .putGear(3)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The wait dialog is closed on both success and error so it cannot
                            // stay on screen.
                            hideWaitDialog();
                            mfile[0] = file;
                            Log.d("TAG", "压缩后图片的大小为：" + (file.length() / 1024) + "kb");
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideWaitDialog();
                        }
                    }).launch();
            return mfile[0];
        } else {
            return file;
        }
    }

    //提交认证信息
    private void updateAuthent() {
        String lawOfficeName = mRelNameEt.getText().toString();
        String certificationNum = mLawRegnumberEt.getText().toString();
        String lawName = mProfessionEt.getText().toString();
        String realName = mUserNameEt.getText().toString();
        String phoneNum = mUserPhoneEt.getText().toString();
        String job = mUserJobEt.getText().toString();


        // Only the registration number and legal representative are required; the other four
        // fields may be sent empty.
        if (TextUtils.isEmpty(mLawRegnumberEt.getText().toString())) {
            ToastUtils.show("请填写营业执照注册号");
        } else if (TextUtils.isEmpty(lawName)) {
            ToastUtils.show("请填写法定代表人");
        } else {
            // The wait dialog opened here is closed in addHandler when the upload reply arrives.
            showWaitDialog();
            params.put("user_id", user_id + "");
            params.put("type", authentType + ""); // 1:添加认证 2:修改认证信息
            params.put("law_office_name", lawOfficeName);
            params.put("certification_num", certificationNum);
            params.put("law_name", lawName);

            params.put("realName", realName);
            params.put("phone_num", phoneNum);
            params.put("job", job);

            params.put("category", category + "");
            // The outcome is handled by addHandler, not returned here.
            AppLinkApi.upImgs(files, params, "personal/addAuthenticationNew.html", addHandler, QaskRespons.class);
        }
    }

    /**
     * Receives the upload outcome; what == 1 carries a QaskRespons. ret 1 posts a persionalSetting
     * event, opens the success screen and closes this one, while ret 0 shows the server message.
     * Other what values only close the dialog.
     */
    private Handler addHandler = new Handler() {//修改或认证
        @Override
        public void handleMessage(Message msg) {
            hideWaitDialog();
            if (msg.what == 1) {
                QaskRespons respons = (QaskRespons) msg.obj;
                if (respons.getRet() == 1) {
                    EventBus.getDefault().post(new MessageEvent("persionalSetting"));
                    UIHelper.openAuthentSuccedActivity(EnterpriseAuthentActivity.this);//跳转到认证成功页面
                    finish();
                } else if (respons.getRet() == 0) {
                    ToastUtils.show(respons.getMsg());
                }
            }
        }
    };

    @pub.devrel.easypermissions.AfterPermissionGranted(CAMERA)
    @SuppressLint("InlinedApi")
    private void checkLocation() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(EnterpriseAuthentActivity.this, perms)) {
            EasyPermissions.requestPermissions(EnterpriseAuthentActivity.this, "请求获取系统相册和拍照权限", CAMERA, perms);
        } else {
            showImgSelector();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, EnterpriseAuthentActivity.this);
    }
}
