/*
 * Fragment that shows a course introduction: it inflates fragment_class_introduction, reads the
 * text passed in its arguments under the key class_introduction during initData, and puts it in
 * the bound TextView.
 */
package com.syroro.app.fragment.classs;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.syroro.app.R;
import com.syroro.app.base.BaseFragment;
import com.syroro.app.utils.StringUtils;

public class ClassIntroductionFragment extends BaseFragment {

     //课程简介
    private String class_introduction;
    @Bind(R.id.introduction_tv)
    TextView mIntroductionTv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_introduction;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        // Requires the fragment to have been given an arguments Bundle; a null Bundle here would
        // throw.
        class_introduction=getArguments().getString("class_introduction");
        // Empty or missing text writes nothing, so the TextView keeps whatever the layout gives
        // it.
        if (!StringUtils.isEmpty(class_introduction)) {
            mIntroductionTv.setText(class_introduction);
        }
    }

    @Override
    public void addListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected boolean isSaveFragementState() {
        return false;
    }
}
