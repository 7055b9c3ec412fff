/*
 * Shows cached law types as clickable labels and opens the question flow for the tapped one.
 * initData rebuilds two parallel lists from the cache, the type beans and their titles at matching
 * indexes, and hands the titles to the label layout's adapter. The click listener set in initView
 * maps the clicked index back into both lists, so they must keep the same length and order.
 */
package com.syroro.app.fragment;

import android.view.View;

import butterknife.Bind;

import com.syroro.app.R;
import com.syroro.app.base.BaseTitleFragment;
import com.syroro.app.bean.question.LawTypeBean;
import com.syroro.app.cache.AppCacheUtils;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.view.laybeLayout.LaybelLayout;

import java.util.ArrayList;
import java.util.List;

public class QaskFragment extends BaseTitleFragment {
    @Bind({R.id.laybel_layout})
    LaybelLayout mLaybelLayout;
    /**
     * Titles in the same order as mlawTypeList, so index i in either list names the same type.
     */
    private List<String> list = new ArrayList();
    private List<LawTypeBean> mlawTypeList = new ArrayList();

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_qasklayout;
    }

    @Override
    protected int getTitleRes() {
        return R.string.main_tab_qask_title;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        this.mLaybelLayout.setOnItemClickListener(new LaybelLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // The index picks the id from one list and the title from the other.
                UIHelper.openQask(QaskFragment.this.getActivity(), ((LawTypeBean) QaskFragment.this.mlawTypeList.get(i)).getId(), (String) QaskFragment.this.list.get(i));
            }
        });
    }

    @Override
    public void initData() {
        // Both lists are emptied first so that a repeated initData doesn't append duplicates.
        this.mlawTypeList.clear();
        this.list.clear();
        this.mlawTypeList.addAll(AppCacheUtils.getLawTypeList(getActivity()));
        for (int i = 0; i < this.mlawTypeList.size(); i++) {
            this.list.add(this.mlawTypeList.get(i).getTitle());
        }
        this.mLaybelLayout.setAdapter(new LaybelLayout.Adapter(this.list));
    }

    @Override
    protected boolean isSaveFragementState() {
        return true;
    }
}
