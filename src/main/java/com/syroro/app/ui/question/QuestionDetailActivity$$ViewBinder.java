/*
 * Connects QuestionDetailActivity to its layout. bind finds each required view by resource id in
 * the source, casts it to the declared type and stores it in the matching field of the target. It
 * also sets click listeners on seven of those views that forward to target.OnClick. unbind later
 * sets all 31 bound fields back to null. Every lookup is required, so the source must already hold
 * the full layout when bind runs, and the fields are only usable between bind and unbind.
 */
package com.syroro.app.ui.question;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.CustomerScrollView;
import com.syroro.app.view.RecordFrameLayout;

/**
 * The type parameter lets this binder serve QuestionDetailActivity or any subclass, because it
 * only touches fields and the OnClick method declared there.
 */
public class QuestionDetailActivity$$ViewBinder<T extends QuestionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds a view and then casts it, and
    // the description string names the field (and the click method, where one is wired) so a
    // missing view or a wrong type is reported by name.
    View view;
    // This is a required lookup: if the source lacks iv_userheader, bind fails here with that
    // description instead of leaving mHeaderView null.
    view = finder.findRequiredView(source, R.id.iv_userheader, "field 'mHeaderView'");
    target.mHeaderView = (CircleImageView) finder.castView(view, R.id.iv_userheader, "field 'mHeaderView'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mUserName'");
    target.mUserName = (TextView) finder.castView(view, R.id.tv_username, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.tv_lawtype, "field 'mUserLawType'");
    target.mUserLawType = (TextView) finder.castView(view, R.id.tv_lawtype, "field 'mUserLawType'");
    view = finder.findRequiredView(source, R.id.tv_quesstiondesc, "field 'mQuesstionDesc'");
    target.mQuesstionDesc = (TextView) finder.castView(view, R.id.tv_quesstiondesc, "field 'mQuesstionDesc'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTime'");
    target.mTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mAnswerNum'");
    target.mAnswerNum = (TextView) finder.castView(view, R.id.tv_num, "field 'mAnswerNum'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mQuesstionPrice'");
    target.mQuesstionPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'mQuesstionPrice'");
    view = finder.findRequiredView(source, R.id.Images_recyclerview, "field 'mImagesRecyclerview'");
    target.mImagesRecyclerview = (RecyclerView) finder.castView(view, R.id.Images_recyclerview, "field 'mImagesRecyclerview'");
    view = finder.findRequiredView(source, R.id.ll_status1, "field 'mLL_status_Qanswer'");
    target.mLL_status_Qanswer = (LinearLayout) finder.castView(view, R.id.ll_status1, "field 'mLL_status_Qanswer'");
    view = finder.findRequiredView(source, R.id.ll_status2, "field 'mLL_status_BefQanswer'");
    target.mLL_status_BefQanswer = (LinearLayout) finder.castView(view, R.id.ll_status2, "field 'mLL_status_BefQanswer'");
    view = finder.findRequiredView(source, R.id.rl_prepareRecord, "field 'mRl_prepareRecord'");
    // The id rl_prepareRecord is cast to LinearLayout to match the field type in the activity, so
    // the layout's element must be a LinearLayout or a subclass for castView to succeed.
    target.mRl_prepareRecord = (LinearLayout) finder.castView(view, R.id.rl_prepareRecord, "field 'mRl_prepareRecord'");
    view = finder.findRequiredView(source, R.id.rl_Recording, "field 'mRl_Recording'");
    target.mRl_Recording = (RelativeLayout) finder.castView(view, R.id.rl_Recording, "field 'mRl_Recording'");
    // The description names both the field and 'OnClick' because this view is used twice: stored
    // in mGoRecord and given the listener below. The variable view still refers to it when
    // setOnClickListener runs.
    view = finder.findRequiredView(source, R.id.iv_goRecord, "field 'mGoRecord' and method 'OnClick'");
    target.mGoRecord = (ImageView) finder.castView(view, R.id.iv_goRecord, "field 'mGoRecord'");
    // Clicks pass through DebouncingOnClickListener, which drops a further click that arrives
    // before the one in progress has finished being handled. It then hands the clicked view on, so
    // target.OnClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is final so the anonymous listener can capture it. The listener keeps this
        // reference after unbind clears the fields, since unbind removes no listeners.
        target.OnClick(clicked);
      }
    });
    // mRecordView is the RecordFrameLayout whose recording the activity starts, restarts, stops
    // and reads.
    view = finder.findRequiredView(source, R.id.recordView, "field 'mRecordView'");
    target.mRecordView = (RecordFrameLayout) finder.castView(view, R.id.recordView, "field 'mRecordView'");
    view = finder.findRequiredView(source, R.id.tv_rrecord, "field 'mButtonRecordAgain' and method 'OnClick'");
    target.mButtonRecordAgain = (TextView) finder.castView(view, R.id.tv_rrecord, "field 'mButtonRecordAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // tv_sure gets the same forwarding; OnClick checks the recorded length before any submit
    // dialog appears.
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'mButtonSure' and method 'OnClick'");
    target.mButtonSure = (TextView) finder.castView(view, R.id.tv_sure, "field 'mButtonSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_operation, "field 'mLL_operation'");
    target.mLL_operation = (LinearLayout) finder.castView(view, R.id.ll_operation, "field 'mLL_operation'");
    // tv_fontAnswer is wired to OnClick too, but OnClick's switch has no case for this id and
    // falls to default. The switch back to the text box comes from the clickable span the activity
    // puts on this view.
    view = finder.findRequiredView(source, R.id.tv_fontAnswer, "field 'mTv_FontAnswer' and method 'OnClick'");
    target.mTv_FontAnswer = (TextView) finder.castView(view, R.id.tv_fontAnswer, "field 'mTv_FontAnswer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // tv_VedioAnswer gets no listener here; the only part of it that responds to taps is the span
    // set by the activity.
    view = finder.findRequiredView(source, R.id.tv_VedioAnswer, "field 'mTv_VedioAnswer'");
    target.mTv_VedioAnswer = (TextView) finder.castView(view, R.id.tv_VedioAnswer, "field 'mTv_VedioAnswer'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'mEdittext'");
    target.mEdittext = (EditText) finder.castView(view, R.id.et_comment, "field 'mEdittext'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    // tv_send forwards to OnClick, which submits the typed text only when it is long enough.
    view = finder.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'OnClick'");
    target.mTvSend = (TextView) finder.castView(view, R.id.tv_send, "field 'mTvSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fontAnswer, "field 'mLL_fontAnswer'");
    target.mLL_fontAnswer = (LinearLayout) finder.castView(view, R.id.ll_fontAnswer, "field 'mLL_fontAnswer'");
    view = finder.findRequiredView(source, R.id.ll_prepareVideo, "field 'mLL_prepareVideo'");
    target.mLL_prepareVideo = (LinearLayout) finder.castView(view, R.id.ll_prepareVideo, "field 'mLL_prepareVideo'");
    view = finder.findRequiredView(source, R.id.btn_qanswer, "field 'mButtonQanswer' and method 'OnClick'");
    target.mButtonQanswer = (LinearLayout) finder.castView(view, R.id.btn_qanswer, "field 'mButtonQanswer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_video_answer, "field 'mButtonVideoAnswer' and method 'OnClick'");
    target.mButtonVideoAnswer = (LinearLayout) finder.castView(view, R.id.btn_video_answer, "field 'mButtonVideoAnswer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // mAnswerLy is the container whose visibility the activity decides in setInitShowLayout.
    view = finder.findRequiredView(source, R.id.answer_ly, "field 'mAnswerLy'");
    target.mAnswerLy = (LinearLayout) finder.castView(view, R.id.answer_ly, "field 'mAnswerLy'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.customerScrollView, "field 'mCustomerScrollView'");
    target.mCustomerScrollView = (CustomerScrollView) finder.castView(view, R.id.customerScrollView, "field 'mCustomerScrollView'");
    view = finder.findRequiredView(source, R.id.ZJRecyclerView, "field 'mZJrecyclerView'");
    target.mZJrecyclerView = (RecyclerView) finder.castView(view, R.id.ZJRecyclerView, "field 'mZJrecyclerView'");
    // ly_default is the placeholder the activity shows when the answer list comes back empty.
    view = finder.findRequiredView(source, R.id.ly_default, "field 'ly_default'");
    target.ly_default = (LinearLayout) finder.castView(view, R.id.ly_default, "field 'ly_default'");
  }

  /**
   * Clears exactly the set of fields bind filled, so the target no longer holds the views. Click
   * listeners set in bind stay on the views and still point at target.
   */
  @Override
  public void unbind(T target) {
    target.mHeaderView = null;
    target.mUserName = null;
    target.mUserLawType = null;
    target.mQuesstionDesc = null;
    target.mTime = null;
    target.mAnswerNum = null;
    target.mQuesstionPrice = null;
    target.mImagesRecyclerview = null;
    target.mLL_status_Qanswer = null;
    target.mLL_status_BefQanswer = null;
    target.mRl_prepareRecord = null;
    target.mRl_Recording = null;
    target.mGoRecord = null;
    target.mRecordView = null;
    target.mButtonRecordAgain = null;
    target.mButtonSure = null;
    target.mLL_operation = null;
    target.mTv_FontAnswer = null;
    target.mTv_VedioAnswer = null;
    target.mEdittext = null;
    target.mTvCount = null;
    target.mTvSend = null;
    target.mLL_fontAnswer = null;
    target.mLL_prepareVideo = null;
    target.mButtonQanswer = null;
    target.mButtonVideoAnswer = null;
    target.mAnswerLy = null;
    target.mRecyclerView = null;
    target.mCustomerScrollView = null;
    target.mZJrecyclerView = null;
    target.ly_default = null;
  }
}
