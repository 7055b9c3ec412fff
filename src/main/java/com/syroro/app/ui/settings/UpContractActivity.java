/*
 * Lets a user upload a contract from a computer by scanning a code with the phone. A tap on the
 * code view checks the camera permission, asks for it if needed, and then opens the scanner for a
 * result. The scanned text comes back in onActivityResult and is sent with the user id to
 * upUserInfoDate. A server reply of 1 opens the success screen and closes this one, and any other
 * reply shows a failure toast.
 */
package com.syroro.app.ui.settings;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.acker.simplezxing.activity.CaptureActivity;
import com.syroro.app.R;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.MyFrontTextView;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

/**
 * 电脑端上传合同
 */
public class UpContractActivity extends BaseActivity {

    @Bind(R.id.code_tv)
    MyFrontTextView mCodeTv;

    private int user_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_up_contract;
    }

    @Override
    public void initView() {

        setTopbarIsShow(true);
        setTitleText("电脑上传合同");
        // The user id is read once here and is later sent as text along with each scan result.
        user_id = AccountHelper.getUserId(this);
        mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtn_topRight.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.code_tv)
    public void onClick() {

        // Without the camera grant, the permission request goes out with code 1 and the method
        // returns. The scanner is then started from onRequestPermissionsResult once the grant
        // arrives, so the user does not need to tap again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            return;
        }
        //跳转到扫描界面
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent,0xf0f0);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 with a granted first entry starts the scanner; a denial or an empty
        // result array does nothing. It uses the same request code as onClick, so onActivityResult
        // handles both paths alike.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent(this, CaptureActivity.class), 0xf0f0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 0xf0f0:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // Only an OK result from the scanner is handled, and the text from the
                        // SCAN_RESULT extra is passed on unchanged. A cancel or any other result
                        // code falls through with no action.
                        String str = data.getStringExtra("SCAN_RESULT");
                        upDateUserInfo(str);
                        break;
                }
                break;
        }

    }

    private void upDateUserInfo(String str) {
        AppLinkApi.upUserInfoDate(this, new HttpOnNextListener<Integer>() {
            @Override
            public void onNext(Integer integer) {
                // The reply is compared by value to 1; any other value, for example 0, is treated
                // as a failed login and shows the toast.
                if (integer == 1) {
                    UIHelper.openUpContractSucced(UpContractActivity.this);
                    finish();
                }else {
                    ToastUtils.show("二维码登录失败！");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error shows the exception's message as a toast, and the screen stays open so
                // the user can scan again.
                ToastUtils.show(e.getMessage());
            }
        },user_id+"",str);


    }



}
