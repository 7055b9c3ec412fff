/*
 * Shows a search screen with the locally stored search history as tappable labels and a
 * server-supplied list of hot search words, and starts a search from typed text or a tapped hot
 * word. Both paths pass through saveHistory, which adds a key to the local store only when no
 * record for it is found, and then open the result screen with the word. initData fills the
 * history from the store and requests the hot list. Whether that list arrives live or from cache,
 * it is deduplicated into searchHotlist before being shown, so click positions index into it.
 */
package com.syroro.app.ui;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.syroro.app.R;
import com.syroro.app.adapter.EverySearchAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.SearchHotBean;
import com.syroro.app.bean.user.SearchHistoryBean;
import com.syroro.app.db.DbSearchUtil;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.MyFrontTextView;
import com.syroro.app.view.laybeLayout.LaybelLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseResultEntity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    @Bind(R.id.et_search)
    EditText mEt_search;
    @Bind(R.id.bt_back)
    ImageButton mBtBack;
    @Bind(R.id.search_bt)
    MyFrontTextView mSearchBt;
    @Bind(R.id.tv_a)
    TextView mTvA;
    @Bind(R.id.tv_clear)
    TextView mTvClear;
    @Bind(R.id.laybe_searchHistory)
    LaybelLayout mLaybeSearchHistory;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Parallel to searchList: holds only the key string of each stored record at the same index,
     * so a label position maps straight to its text.
     */
    List<String> searchHistoryList = new ArrayList();
    List<SearchHotBean> searchHotlist = new ArrayList();
    List<SearchHistoryBean> searchList = new ArrayList();
    EverySearchAdapter everySearchAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        super.initView();
        setTopbarIsShow(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created here but attached to mRecyclerView only once a non-empty hot list arrives;
        // addListener uses this instance, so initView has to run before addListener.
        everySearchAdapter = new EverySearchAdapter(this, 0);
        mLaybeSearchHistory.setOnItemClickListener(new LaybelLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a history label only fills the input box; the search itself still starts
                // from the search button.
                mEt_search.setText(searchHistoryList.get(position));
            }

        });
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void addListener() {
        super.addListener();
        mEt_search.addTextChangedListener(textWatcher);
        everySearchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long viewTypeId) {
                // Position indexes searchHotlist because that is the same list handed to the
                // adapter in showEverySearchList.
                saveHistory(searchHotlist.get(position).getSearch_word());
                UIHelper.openSearchResult(SearchActivity.this, searchHotlist.get(position).getSearch_word());
            }


        });
    }

    @Override
    public void initData() {
        super.initData();
        showHistory();
        getEverySearchList();

    }

    private void showHistory() {
        // Both lists are cleared first so calling showHistory again rebuilds them instead of
        // appending a second copy.
        searchHistoryList.clear();
        searchList.clear();
        // The history labels are built only when the store returns a non-null list; otherwise the
        // layout keeps whatever it already had.
        if (DbSearchUtil.getInstance().queryDownAll() != null) {
            mLaybeSearchHistory.setVisibility(View.VISIBLE);
            searchList.addAll(DbSearchUtil.getInstance().queryDownAll());
            for (int i = 0; i < searchList.size(); i++) {
                searchHistoryList.add(searchList.get(i).getSearchKey());

            }
            mLaybeSearchHistory.setAdapter(new LaybelLayout.Adapter(searchHistoryList));
        }
    }

    private void getEverySearchList() {
        AppLinkApi.getEverySearchList(this, new HttpOnNextListener<List<SearchHotBean>>() {


            @Override
            public void onNext(List<SearchHotBean> beans) {
                searchHotlist.clear();
                searchHotlist.addAll(removeDucptdata(beans));
                showEverySearchList(searchHotlist);

            }

            @Override
            public void onCacheNext(String string) {
                // Cached responses arrive as a raw JSON string, so Gson parses it into a
                // BaseResultEntity holding a list of SearchHotBean; the anonymous TypeToken
                // subclass carries that full generic type, which a plain class literal could not.
                super.onCacheNext(string);
                Gson gson = new Gson();
                BaseResultEntity<List<SearchHotBean>> values = gson.fromJson(string, new TypeToken<BaseResultEntity<List<SearchHotBean>>>() {
                }.getType());
                List<SearchHotBean> bannerBeens = values.getData();
                // A cached envelope without data leaves the current hot list on screen untouched.
                if (bannerBeens != null) {
                    searchHotlist.clear();
                    searchHotlist.addAll(removeDucptdata(bannerBeens));
                    showEverySearchList(searchHotlist);
                }

            }

        });

    }

    /**
     * The adapter always drops its old items; an empty list does not attach the adapter.
     */
    private void showEverySearchList(List<SearchHotBean> beans) {
        everySearchAdapter.clear();
        if (beans.size() > 0) {
            everySearchAdapter.addAll(beans);
            mRecyclerView.setAdapter(everySearchAdapter);
        }
    }


    /**
     * Keeps the first occurrence of each element in its original order, judging equality by
     * SearchHotBean.equals through contains; for example [a, b, a, c, b] yields [a, b, c]. Each
     * contains call scans the result so far, so the cost grows with the square of the list size.
     */
    public List<SearchHotBean> removeDucptdata(List<SearchHotBean> list) {
        List<SearchHotBean> templist = new ArrayList();
        for (SearchHotBean i : list) {
            if (!templist.contains(i)) {
                templist.add(i);
            }
        }
        return templist;
    }



    @Override
    @OnClick({R.id.tv_clear, R.id.bt_back, R.id.search_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clear:
                // The clear label only asks for confirmation here; the stored history is deleted
                // only from the positive button.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("") // 设置对话框标题
                        .setMessage("确认删除历史搜索！").setPositiveButton("确定", new DialogInterface.OnClickListener()
                         {
                             @Override
                             public void onClick(DialogInterface dialog, int which) {
                                 dialog.dismiss();
                                 // Deletes the records in the store first, then empties both
                                 // in-memory lists and the label layout so the screen and the
                                 // store agree.
                                 DbSearchUtil.getInstance().deleteAll();
                                 searchHistoryList.clear();
                                 searchList.clear();
                                 mLaybeSearchHistory.clearData();
                             }
                         }).setNegativeButton("取消", new DialogInterface.OnClickListener() // 响应事件
                         {
                             @Override
                             public void onClick(DialogInterface dialog, int which) {
                                 dialog.dismiss();
                             }
                         });
                builder.create().show();// 显示对话框
                break;
            case R.id.bt_back:
                finish();
                break;
            case R.id.search_bt:
                doSearch();
                break;
        }

    }

    private void doSearch() {
        String str = mEt_search.getText().toString();
        // Input that StringUtils.isEmpty treats as empty shows a toast and neither saves nor
        // navigates.
        if (!StringUtils.isEmpty(str)) {
            saveHistory(str);
            UIHelper.openSearchResult(this, str);
        } else {
            ToastUtils.show("请输入搜索内容");
        }
    }

    private void saveHistory(String str) {
        // A key for which queryDownBy already returns a record is not saved again.
        if (DbSearchUtil.getInstance().queryDownBy(str) == null) {
            SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
            searchHistoryBean.setSearchKey(str);
            DbSearchUtil.getInstance().save(searchHistoryBean);
        }
    }


}
