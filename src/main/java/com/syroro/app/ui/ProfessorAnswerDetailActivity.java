/*
 * Shows one question with its asker, price and images, the answers given to it, and its follow-up
 * questions, and lets the user send another follow-up. initView prepares the two lists. initData
 * then fetches the detail for the question id passed in the intent and hands the question to
 * setQuesstionData and the follow-ups to showAnswerList. Both of those methods set the visibility
 * of the ask-more input, and showAnswerList runs second, so its ten-follow-up rule has the last
 * word. Sending a follow-up from the dialog calls the ask endpoint and, on success, runs initData
 * again to reload everything.
 */
package com.syroro.app.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.adapter.AnawerCommonListAdapter;
import com.syroro.app.adapter.MyProfessorAnswerAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.bean.answer.AnswerBean;
import com.syroro.app.bean.question.QuestionBean;
import com.syroro.app.bean.question.QuestionImgBean;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.retrofit.entity.resulte.QuesstionProfessorDeatilResult;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.utils.MusicUtil;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.dialog.CommentDialog;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 大咖回答详情
 */
public class ProfessorAnswerDetailActivity extends BaseActivity {

    @Bind(R.id.iv_userheader)
    CircleImageView mHeaderView;

    @Bind(R.id.tv_username)
    TextView mUserName;

    @Bind(R.id.tv_quesstiondesc)
    TextView mQuesstionDesc;

    @Bind(R.id.tv_price)
    TextView mQuesstionPrice;

    @Bind(R.id.ask_more_tv)
    TextView mAskMoreTv;

    @Bind(R.id.ll_images)
    LinearLayout mLl_images;

    @Bind(R.id.ask_et_lr)
    LinearLayout mAskEtLr;

    @Bind(R.id.professor_answer_lr)
    LinearLayout mProfessorAnswerLr;

    @Bind(R.id.professor_recyclerview)
    RecyclerView mProfessorRecyclerView;

    @Bind(R.id.my_answer_lr)
    LinearLayout mMyAnswerLr;

    @Bind(R.id.my_answer_recyclerview)
    RecyclerView mMyAnswerRecyclerView;

    /**
     * Each adapter is created on the first non-empty load and reused after that. Reloads clear and
     * refill it rather than replacing it.
     */
    MyProfessorAnswerAdapter professorAnswerAdapter;
    AnawerCommonListAdapter myAnawerCommonListAdapter;

    /**
     * Filled by initData and reused by the ask request in onClick, together with userId and
     * answerUserId.
     */
    String quesstionId;
    int userId;
    /**
     * Sent unchanged as the type argument of the ask request. Nothing in this class changes it
     * from 2.
     */
    int type = 2;
    /**
     * Taken from the loaded question in onNext, so it holds 0 until the first detail response
     * arrives.
     */
    int answerUserId;

    @Bind(R.id.tv_time)
    TextView mTvTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_professor_answer_detail;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("问题详情");
        mBtn_topRight.setVisibility(View.GONE);
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both lists get their layout manager here, before showAnswerList or showMyAnswerList
        // attaches an adapter.
        mProfessorRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMyAnswerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Reads the id the opening screen put under the quesstionId extra. initData reads it again on
     * every reload, including after a follow-up.
     */
    public String getQuesstionId() {
        return getIntent().getStringExtra("quesstionId");
    }

    @Override
    public void initData() {
        super.initData();
        quesstionId = getQuesstionId();
        userId = AccountHelper.getUserId(AppContext.getInstance());
        AppLinkApi.getQuesstionProfessorDetailNew(null, quesstionId + "", userId + "", new HttpOnNextListener<QuesstionProfessorDeatilResult>() {
            @Override
            public void onNext(QuesstionProfessorDeatilResult professorDeatilResult) {
                QuestionBean userQuestion = professorDeatilResult.question;
                answerUserId = userQuestion.getAnswer_user_id();
                List<QuestionBean> answers = professorDeatilResult.addQuestion;
                // The code treats -1 from getRemainingTime as the question having ended. Otherwise
                // the text shows the hours left and the follow-ups left out of ten, so with 3
                // follow-ups it says 7 remain.
                final int remainingTime = StringUtils.getRemainingTime(userQuestion.getAddTime());
                if (remainingTime != -1) {
                    mTvTime.setText("该问题还剩" + remainingTime + "小时，您还有" + (10 - answers.size()) + "次追问机会");
                } else {
                    mTvTime.setText("问题已经结束");
                }
                // Ten or more follow-ups replace the text with the ended message even while hours
                // remain. This also hides a count of 10 minus size that would read zero or below.
                if (answers.size() >= 10) {
                    mTvTime.setText("问题已经结束");
                }

                // Order matters: setQuesstionData sets the input's visibility first, and
                // showAnswerList may then hide it.
                setQuesstionData(userQuestion);
                showAnswerList(answers);
            }

            @Override
            public void onCacheNext(String result) {
                super.onCacheNext(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, this);
    }

    //设置问题的数据
    private void setQuesstionData(QuestionBean questionBean) {
        // Without user info, the header image and name keep whatever they showed before. The
        // price, text and images are filled regardless.
        if (questionBean.getUserInfo() != null) {
            UserInfoBean user = questionBean.getUserInfo();
            // The stored face path is relative, so the image host is prefixed here before loading.
            ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), mHeaderView, "http://cdn.app.example/" + user.getFace_imgUrl());
            mUserName.setText(user.getNickName());
        }
        mQuesstionPrice.setText("¥" + questionBean.getPrivce());
        mQuesstionDesc.setText(questionBean.getContent());
        processQuestionImages(questionBean);
        // A question with no answers hides both the answers block and the ask-more input.
        if (questionBean.getAnswerList() == null || questionBean.getAnswerList().size() <= 0) {
            mMyAnswerLr.setVisibility(View.GONE);
            mAskEtLr.setVisibility(View.GONE);
        } else {
            // If answer_userInfo is null, the input keeps its previous visibility. Otherwise it
            // shows only when IsFreeMoreQuestion is 1 and overtime is not 1: flag 1 with overtime
            // 0 shows it, and overtime 1 hides it.
            if (questionBean.getAnswer_userInfo() != null) {
               if(questionBean.getAnswer_userInfo().getAuthentication().getIsFreeMoreQuestion() == 1 && questionBean.getOvertime() != 1 ) {
                   mAskEtLr.setVisibility(View.VISIBLE);
               }else {
                   mAskEtLr.setVisibility(View.GONE);
               }
            }
            mMyAnswerLr.setVisibility(View.VISIBLE);
            showMyAnswerList(questionBean.getAnswerList());
        }
    }

    public void showAnswerList(List<QuestionBean> answerList) {
        if (answerList.size() > 0) {
            // Ten or more entries hide the input here; fewer leave the visibility set
            // by setQuesstionData.
            if (answerList.size() >= 10) {
                mAskEtLr.setVisibility(View.GONE);
            }
            // The first non-empty load creates the adapter and attaches it. Later loads, such as
            // after a follow-up, clear and refill the same adapter. An empty list changes nothing
            // and leaves earlier rows on screen.
            if (professorAnswerAdapter == null) {
                professorAnswerAdapter = new MyProfessorAnswerAdapter(this, 0);
                professorAnswerAdapter.addAll(answerList);
                mProfessorRecyclerView.setAdapter(professorAnswerAdapter);
            } else {
                professorAnswerAdapter.clear();
                professorAnswerAdapter.addAll(answerList);
                professorAnswerAdapter.notifyDataSetChanged();
            }
        }
    }

    public void showMyAnswerList(List<AnswerBean> answerList) {
        if (answerList.size() > 0) {
            // Works like showAnswerList, applying setFromType(5) on both paths so a refilled
            // adapter keeps that mode. An empty list hides the answers block instead.
            if (myAnawerCommonListAdapter == null) {
                myAnawerCommonListAdapter = new AnawerCommonListAdapter(this, 0);
                myAnawerCommonListAdapter.setFromType(5);
                myAnawerCommonListAdapter.addAll(answerList);
                mMyAnswerRecyclerView.setAdapter(myAnawerCommonListAdapter);
            } else {
                myAnawerCommonListAdapter.clear();
                myAnawerCommonListAdapter.setFromType(5);
                myAnawerCommonListAdapter.addAll(answerList);
                myAnawerCommonListAdapter.notifyDataSetChanged();
            }
        } else {
            mMyAnswerLr.setVisibility(View.GONE);
        }
    }

    //处理问题中的图片
    private void processQuestionImages(QuestionBean answerBean) {
        // imgs and imageUrls come from the same list in the same order, so the index stored in
        // each thumbnail's tag points to its entry in imageUrls. A null or empty list leaves the
        // container empty with its visibility unchanged.
        List<QuestionImgBean> imgs = answerBean.getQuestionImgList();
        final List<String> imageUrls = getImageUrls(answerBean);
        mLl_images.removeAllViews();
        if (imgs != null && imgs.size() > 0) {
            mLl_images.setVisibility(View.VISIBLE);
            // mLl_images is cleared above, so each call shows one thumbnail per image.
            for (int i = 0; i < imgs.size(); i++) {
                QuestionImgBean questionImgBean = imgs.get(i);
                ImageView imageview = new ImageView(this);
                imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
                //设置布局参数
                ViewGroup.LayoutParams para = new ViewGroup.LayoutParams(160, 160);
                imageview.setPadding(20, 20, 20, 20);
                imageview.setLayoutParams(para);
                String imageUrl = "http://cdn.app.example/" + questionImgBean.getImg_url();
                ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), imageview, imageUrl);
                // The index rides on the tag so the click listener can tell which thumbnail was
                // tapped. The viewer then opens at that position over all image paths.
                imageview.setTag(i);
                imageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Integer selectIndex = (Integer) v.getTag();
                        // setFromServer(true) is set before opening the viewer. The viewer
                        // receives the raw img_url values rather than the prefixed URLs used for
                        // the thumbnails.
                        PhotoViewActivity.setFromServer(true);
                        PhotoViewActivity.openPhotoViewActivity(ProfessorAnswerDetailActivity.this, selectIndex, imageUrls);
                    }
                });
                mLl_images.addView(imageview);
            }
        }
    }

    //取出问题中图片的地址列表，用于点击预览
    private List<String> getImageUrls(QuestionBean questionBean) {
        // Returns an empty list, not null, when the question has no images.
        List<String> imgs = new ArrayList<>();
        List<QuestionImgBean> questionImgBeans = questionBean.getQuestionImgList();
        if (questionImgBeans != null && questionImgBeans.size() > 0) {
            for (QuestionImgBean questionImgBean : questionImgBeans) {
                imgs.add(questionImgBean.getImg_url());
            }
        }
        return imgs;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback on the shared MusicUtil instance once the screen is destroyed.
        MusicUtil.getInstance().stopMusic();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The view binder attaches this with debouncing, so it runs once per tap on the ask-more text.
     */
    @OnClick(R.id.ask_more_tv)
    public void onClick() {
        CommentDialog commentDialog = new CommentDialog(this);
        commentDialog.setOnSendListener(new CommentDialog.OnSendListener() {
            @Override
            public void sendComment(String commentContent) {
                // The request sends the user id, the typed text, the fixed value "1", type, the
                // answerer id and the question id. The remaining positions are empty strings or
                // null.
                AppLinkApi.ask(ProfessorAnswerDetailActivity.this, new HttpOnNextListener<QuestionBean>() {
                    @Override
                    public void onNext(QuestionBean questionBean) {
                        ToastUtils.show("追问成功！");
                        // Reloading through initData refreshes the follow-up count, the time text
                        // and both lists, reusing the existing adapters.
                        initData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base handling, a failure shows the exception message as a
                        // toast and does not reload.
                        ToastUtils.show(e.getMessage());
                    }
                }, userId + "", commentContent, "", "1", type + "", "", "", answerUserId + "", quesstionId + "", null);
            }
        });
        commentDialog.show();
    }
}
