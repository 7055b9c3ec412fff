/*
 * Shows a list of questions and answers below a header that features one answer with voice
 * playback and shortcuts to law type lists. requestData loads the main list through the base class
 * listener and, separately, a one-item featured list whose answer setJXData copies into the header
 * views and the bean field. Tapping the voice label first posts an event to stop playback
 * elsewhere. It then either requires login and payment for a paid answer, reloading after payment,
 * or plays the audio with a running animation. The fragment registers with EventBus in initView
 * and unregisters in onDestroyView, and it listens for a stop-playback event and a payment event
 * that reloads the data.
 */
package com.syroro.app.fragment;

import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.adapter.HomeLawTypeAdapter;
import com.syroro.app.adapter.QuestionAndAnswerAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseTitleRecyclerViewFragment;
import com.syroro.app.bean.answer.AnswerBean;
import com.syroro.app.bean.question.LawTypeBean;
import com.syroro.app.bean.question.QuestionBean;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.cache.AppCacheUtils;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.ImgAnimation;
import com.syroro.app.utils.MusicUtil;
import com.syroro.app.view.UserBigVHeaderView;
import com.syroro.app.view.dialog.AppDialog;
import com.syroro.app.view.dialog.PayDialog;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionListFragment extends BaseTitleRecyclerViewFragment {
    /**
     * Passed as the list type argument when fetching the featured answer.
     */
    public static final int JXType = 1;
    /**
     * Page size of the featured request; setJXData uses only the first item anyway.
     */
    public static final int pageSize = 1;
    UserBigVHeaderView iv_headerView;
    /**
     * Adapter for the horizontal strip inside the header, separate from the main mAdapter.
     */
    public BaseRecyclerAdapter mHomeLawTypeAdapter;
    ImageView mIv_voice_anim;
    ImageView mIv_voice_nor;
    TextView mLawType1;
    TextView mLawType2;
    TextView mLawType3;
    TextView mLawType4;
    public RecyclerView mRecyclerView;
    TextView mTv_vedio;
    TextView tv_count;
    TextView tv_lawtype;
    TextView tv_name;
    TextView tv_question;
    /**
     * Nothing here changes this, so the featured request always asks for page 0.
     */
    private int pageIndex = 0;
    /**
     * The featured answer in the header, null until a non-empty featured list arrives; the voice
     * click does nothing after posting its stop event while this is null.
     */
    AnswerBean bean = null;
    /**
     * The account id as text, set in initView and sent with the featured request.
     */
    String mUserID;

    @Override
    public void initView(View view) {
        super.initView(view);
        // The check stops a repeated initView from registering twice, which EventBus rejects by
        // throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Inflated without a parent and handed to the main adapter as its header; the header views
        // and the horizontal strip are all looked up inside it.
        View inflate = this.mInflater.inflate(R.layout.headerview_questionfragment_list, null);
        this.mAdapter.setHeaderView(inflate);
        initHeaderView(inflate);
        this.mRecyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        // The header's law type strip scrolls sideways in one row.
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this.mContext, LinearLayoutManager.HORIZONTAL, false));
        this.mHomeLawTypeAdapter = new HomeLawTypeAdapter(this.mContext, 0);
        this.mRecyclerView.setAdapter(this.mHomeLawTypeAdapter);
        // Appending an empty string turns the numeric id into text for the request.
        this.mUserID = AccountHelper.getUserId(this.mContext) + "";
    }

    private void initHeaderView(View view) {
        this.mTv_vedio = (TextView) view.findViewById(R.id.tv_voice);
        this.mIv_voice_nor = (ImageView) view.findViewById(R.id.iv_voice_nor);
        this.mIv_voice_anim = (ImageView) view.findViewById(R.id.iv_voice_anim);
        this.iv_headerView = (UserBigVHeaderView) view.findViewById(R.id.iv_headerView);
        this.tv_name = (TextView) view.findViewById(R.id.tv_name);
        this.tv_lawtype = (TextView) view.findViewById(R.id.tv_lawtype);
        this.tv_count = (TextView) view.findViewById(R.id.tv_count);
        this.tv_question = (TextView) view.findViewById(R.id.tv_question);
        this.mIv_voice_anim.setBackgroundResource(R.drawable.voice_anim);
        this.mLawType1 = (TextView) view.findViewById(R.id.tv_lawtype1);
        this.mLawType2 = (TextView) view.findViewById(R.id.tv_lawtype2);
        this.mLawType3 = (TextView) view.findViewById(R.id.tv_lawtype3);
        this.mLawType4 = (TextView) view.findViewById(R.id.tv_lawtype4);
    }

    @Override
    public void addListener() {
        super.addListener();
        // All four law type shortcuts go to this fragment's onClick.
        this.mLawType1.setOnClickListener(this);
        this.mLawType2.setOnClickListener(this);
        this.mLawType3.setOnClickListener(this);
        this.mLawType4.setOnClickListener(this);
        this.mTv_vedio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stop event is posted before anything else, even when no featured answer is
                // loaded.
                EventBus.getDefault().post(new MessageEvent("stopHomePagePlayMusic"));
                if (QuestionListFragment.this.bean != null) {
                    // Paid answer: login and payment are required before playing
                    if (QuestionListFragment.this.bean.getVedioType() == 2) {
                        if (!AccountHelper.isLogin()) {
                            UIHelper.openLogin(QuestionListFragment.this.mContext);
                            return;
                        }
                        // The pay dialog gets the question id, the answer id and the fixed type 7;
                        // on success the data is requested again, so the featured answer is
                        // fetched afresh.
                        AppDialog.showPayDialog(QuestionListFragment.this.mContext, QuestionListFragment.this.bean.getQuestion_id() + "", QuestionListFragment.this.bean.getId() + "", 7, new PayDialog.OnPaySuccessedListener() {
                            @Override
                            public void onPaySuccessed() {
                                QuestionListFragment.this.requestData();
                            }
                        });
                        return;
                    }
                    // Any other type plays at once from the media host prefix plus the answer's
                    // audio path.
                    MusicUtil.getInstance().playMusic(QuestionListFragment.this.mTv_vedio, "http://cdn.qa-media.example/" + QuestionListFragment.this.bean.getVedio_url(), new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            // Once the audio is prepared, the label text is reset, playback starts
                            // and the static icon is swapped for the animated one.
                            QuestionListFragment.this.mTv_vedio.setText(QuestionListFragment.this.getVedioType(QuestionListFragment.this.bean));
                            MusicUtil.getInstance().getMediaPlayer().start();
                            ImgAnimation.startPlayingVoiceAnim(QuestionListFragment.this.mIv_voice_anim);
                            QuestionListFragment.this.mIv_voice_nor.setVisibility(View.GONE);
                            QuestionListFragment.this.mIv_voice_anim.setVisibility(View.VISIBLE);
                        }
                    }, new MusicUtil.OnPlayCompletedListener() {
                        @Override
                        public void onPlayCompleted() {
                            // On completion the animation stops and the static icon comes back,
                            // the same steps as the stop event handler.
                            ImgAnimation.stopVoiceAnim(QuestionListFragment.this.mIv_voice_anim);
                            QuestionListFragment.this.mIv_voice_nor.setVisibility(View.VISIBLE);
                            QuestionListFragment.this.mIv_voice_anim.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }

    private void setJXData(List<AnswerBean> list) {
        // A null or empty list leaves the header and bean as they were.
        if (list != null && list.size() != 0) {
            this.bean = list.get(0);
            UserInfoBean userInfoBean = this.bean.getUserInfo();
            String faceUrl = null;
            if (userInfoBean != null) {
                faceUrl = userInfoBean.getFace_imgUrl();
                this.tv_name.setText(userInfoBean.getNickName());
                // Only the user's first law type is shown; an empty list leaves the old label
                // text.
                if (!userInfoBean.getLawTypes().isEmpty()) {
                    LawTypeBean lawType = userInfoBean.getLawTypes().get(0).getLawType();
                    this.tv_lawtype.setText(lawType.getTitle());
                }
            }
            QuestionBean question = this.bean.getQuestion();
            this.tv_question.setText(question.getContent());
            // The count label is a fixed prefix followed by the listen count.
            this.tv_count.setText("听过" + this.bean.getHeared_num());
            this.iv_headerView.setImageUrl(faceUrl);
            // The bean is also kept as the label's tag.
            this.mTv_vedio.setTag(this.bean);
            String vedioType = getVedioType(this.bean);
            this.mTv_vedio.setText(vedioType);
        }
    }

    public String getVedioType(AnswerBean answerBean) {
        int vedioType = answerBean.getVedioType();
        // Types 0 and 1 each get their own label, and any other value, such as 2, gets the third
        // one; 2 is the paid case in the click handler.
        return vedioType == 0 ? "点击听一听" : vedioType == 1 ? "限时免费听" : "一元偷偷听";
    }

    @Override
    protected void requestData() {
        // The main list goes through the base class listener, and the featured request below fills
        // only the header.
        AppLinkApi.getAnswerAndQuestionList(this.mSimpleOnNextListener, (RxAppCompatActivity) getActivity());
        // The featured answer for the header: the first one of the featured list.
        AppLinkApi.getAnswerList(this.mUserID, JXType + "", this.pageIndex + "", pageSize + "", false, new HttpOnNextListener<List<AnswerBean>>() {
            @Override
            public void onNext(List<AnswerBean> list) {
                QuestionListFragment.this.setJXData(list);
            }
        }, (RxAppCompatActivity) getActivity());
    }

    @Override
    protected int getTitleRes() {
        return R.string.main_tab_question_title;
    }

    @Override
    protected BaseRecyclerAdapter<QuestionBean> getRecyclerAdapter() {
        // Question rows use QuestionAndAnswerAdapter, with 3 passed to its constructor.
        return new QuestionAndAnswerAdapter(getActivity(), 3);
    }

    /**
     * Delivered on the main thread, so the header views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        // Only the icon animation is stopped and the static icon restored; the player itself isn't
        // touched here.
        if (messageEvent.getMessage().equals("stopQAPagePlayMusic")) {
            ImgAnimation.stopVoiceAnim(this.mIv_voice_anim);
            this.mIv_voice_nor.setVisibility(View.VISIBLE);
            this.mIv_voice_anim.setVisibility(View.GONE);
        }
        // A payment event reloads both the list and the featured answer.
        if (messageEvent.getMessage().equals("type_pay_tt_homeQuestionList")) {
            requestData();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // An id outside the four cases leaves lawTypeBean null, and it is passed on as is.
        LawTypeBean lawTypeBean = null;
        switch (view.getId()) {
            case R.id.tv_lawtype1:
                // The first three shortcuts look up a cached type whose title contains the given
                // word, and the fourth builds an all-types bean with id -1.
                lawTypeBean = getTypeIdByCache("合同");
                break;
            case R.id.tv_lawtype2:
                lawTypeBean = getTypeIdByCache("劳资");
                break;
            case R.id.tv_lawtype3:
                lawTypeBean = getTypeIdByCache("婚姻");
                break;
            case R.id.tv_lawtype4:
                lawTypeBean = new LawTypeBean();
                lawTypeBean.setId(-1);
                lawTypeBean.setTitle("全部");
                break;
        }
        UIHelper.openQuestionTypeListActivity(this.mContext, lawTypeBean);
    }

    /**
     * Scans the cached law types and returns the first whose title contains str, or null if none
     * does; for example, titles A, B-contract and C-contract with str contract give B-contract.
     */
    public LawTypeBean getTypeIdByCache(String str) {
        LawTypeBean lawTypeBean;
        List<LawTypeBean> lawTypeList = AppCacheUtils.getLawTypeList(AppContext.getInstance());
        int i = 0;
        while (true) {
            if (i >= lawTypeList.size()) {
                lawTypeBean = null;
                break;
            }
            lawTypeBean = lawTypeList.get(i);
            // A substring match, so a longer title that contains the word still counts.
            if (lawTypeBean.getTitle().contains(str)) {
                break;
            }
            i++;
        }
        return lawTypeBean;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in initView, so events stop reaching this fragment once its view
        // is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void onDataBehindshow() {
        super.onDataBehindshow();
        // Runs onLoadMore at once, which ends the refresh indicator.
        onLoadMore();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        this.mRefreshLayout.onComplete();
        // After the refresh ends, the adapter's state is set to 1 with the flag true, and no new
        // request is made.
        this.mAdapter.setState(1, true);
    }

    @Override
    protected boolean isSaveFragementState() {
        // Unlike QaskFragmentV2, this fragment doesn't ask the base class to keep its state.
        return false;
    }
}
