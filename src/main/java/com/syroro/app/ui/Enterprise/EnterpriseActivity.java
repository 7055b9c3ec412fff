/*
 * Shows the enterprise services screen and routes its five clickable views: two open an expert
 * question screen preset to a law category found by title in the cached category list, and three
 * open bundled HTML pages in HtmlActivity.
 */
package com.syroro.app.ui.Enterprise;

import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.syroro.app.R;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.bean.question.LawTypeBean;
import com.syroro.app.cache.AppCacheUtils;
import com.syroro.app.ui.HtmlActivity;
import com.syroro.app.ui.ProfessorAskActivity;

/**
 * 企业服务
 */
public class EnterpriseActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise;
    }

    @Override
    public void initView() {
        super.initView();
        // INVISIBLE hides the top-right button but keeps its space in the layout.
        mBtn_topRight.setVisibility(View.INVISIBLE);
        setTitleText("企业服务");
    }

    @Override
    @OnClick({R.id.rl_law, R.id.rl_labor, R.id.tv_censoring, R.id.tv_write, R.id.tv_contract})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_law:
                ProfessorAskActivity.start(this, "法律业务咨询", getTypeBeanByTitle("公司法务"));
                break;
            case R.id.rl_labor:
                ProfessorAskActivity.start(this, "人事劳动咨询", getTypeBeanByTitle("劳资纠纷"));
                break;
            case R.id.tv_censoring:
                // The title goes through a static setter rather than the start call, so it is set
                // before startHtml is called.
                HtmlActivity.setTitle("审查合同");
                HtmlActivity.startHtml(this, "file:///android_asset/h5/html/check_contract.html");
                break;
            case R.id.tv_write:
                HtmlActivity.setTitle("代写文书");
                HtmlActivity.startHtml(this, "file:///android_asset/h5/html/written_documents.html");
                break;
            case R.id.tv_contract:
                HtmlActivity.setTitle("合同模板");
                HtmlActivity.startHtml(this, "file:///android_asset/h5/html/contract_template.html");
                break;
        }
    }

    /**
     * Scans the cached category list and returns the first entry whose title equals the argument,
     * or null when the title is empty or no entry matches; for example, a title with no matching
     * entry yields null, and that null is passed on to ProfessorAskActivity.start.
     */
    private LawTypeBean getTypeBeanByTitle(String title) {
        if (TextUtils.isEmpty(title)) return null;
        LawTypeBean typeBean = null;
        for (LawTypeBean lawTypeBean : AppCacheUtils.getLawTypeList(this)) {
            if (title.equals(lawTypeBean.getTitle())) {
                typeBean = lawTypeBean;
                break;
            }
        }
        return typeBean;
    }

}
