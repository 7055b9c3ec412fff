/*
 * Nickname entry screen: the top bar's confirm button reads the text field and, when it is not
 * empty, returns it to the caller as the "nick_name" extra with RESULT_OK. When the field is
 * empty, a toast asks for a nickname and the screen stays open.
 */
package com.syroro.app.ui.account;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.syroro.app.R;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.utils.ToastUtils;

public class ChangNickNameActivity extends BaseActivity {

    @Bind(R.id.name_et)
    EditText mNameEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chang_name;
    }

    @Override
    public void initView() {
        setTopbarIsShow(true);
        setTitleText("设置昵称");
        mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Hides the default right-hand top-bar button and shows the text button instead, which
        // then serves as the confirm action.
        mBtn_topRight.setVisibility(View.GONE);
        mUpdata.setVisibility(View.VISIBLE);

        mUpdata.setText("确定");
        mUpdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = mNameEt.getText().toString();
                if (!StringUtils.isEmpty(name)) {
                    Intent intentResult=new Intent();
                    intentResult.putExtra("nick_name",name);
                    // The result must be set before finish() so the calling activity receives it
                    // in onActivityResult.
                    setResult(RESULT_OK,intentResult);
                    finish();
                } else {
                    ToastUtils.show("请输入昵称!");
                }
            }
        });
    }

    @Override
    public void initData() {

    }
}
