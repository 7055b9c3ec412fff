/*
 * Copies twelve views from the question detail layout into the matching fields of
 * QuestionDetailActivityV2 and routes clicks on the share bounty button to the activity's OnClick
 * method. bind must run before the activity reads any of those fields. unbind sets the same twelve
 * fields back to null.
 */
package com.syroro.app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;
import com.syroro.app.view.CircleImageView;

/**
 * The type parameter lets the same binder fill any subclass of the activity, because the fields
 * are set through the target reference.
 */
public class QuestionDetailActivityV2$$ViewBinder<T extends com.syroro.app.ui.QuestionDetailActivityV2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first looks the view up by id with findRequiredView, which throws an exception
    // naming the field in the quoted description when the id is absent. It then casts that view to
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_userheader, "field 'mHeaderView'");
    target.mHeaderView = finder.castView(view, R.id.iv_userheader, "field 'mHeaderView'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.tv_username, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.tv_lawtype, "field 'mUserLawType'");
    target.mUserLawType = finder.castView(view, R.id.tv_lawtype, "field 'mUserLawType'");
    view = finder.findRequiredView(source, R.id.tv_quesstiondesc, "field 'mQuesstionDesc'");
    target.mQuesstionDesc = finder.castView(view, R.id.tv_quesstiondesc, "field 'mQuesstionDesc'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.tv_time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mAnswerNum'");
    target.mAnswerNum = finder.castView(view, R.id.tv_num, "field 'mAnswerNum'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mQuesstionPrice'");
    target.mQuesstionPrice = finder.castView(view, R.id.tv_price, "field 'mQuesstionPrice'");
    // The description names both the field and the method because this one view is stored in a
    // field and also receives a click listener.
    view = finder.findRequiredView(source, R.id.share_bounty_bt, "field 'mShareBountyBt' and method 'OnClick'");
    target.mShareBountyBt = finder.castView(view, R.id.share_bounty_bt, "field 'mShareBountyBt'");
    // The listener wraps the activity's OnClick in ButterKnife's debouncing listener, so a rapid
    // second tap is dropped rather than starting a second split.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.Images_recyclerview, "field 'mImagesRecyclerview'");
    target.mImagesRecyclerview = finder.castView(view, R.id.Images_recyclerview, "field 'mImagesRecyclerview'");
    view = finder.findRequiredView(source, R.id.ZJRecyclerView, "field 'mZJrecyclerView'");
    target.mZJrecyclerView = finder.castView(view, R.id.ZJRecyclerView, "field 'mZJrecyclerView'");
    view = finder.findRequiredView(source, R.id.ly_default, "field 'ly_default'");
    target.ly_default = finder.castView(view, R.id.ly_default, "field 'ly_default'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the target holds no view references, so bind must run again before these fields
    // are read.
    target.mHeaderView = null;
    target.mUserName = null;
    target.mUserLawType = null;
    target.mQuesstionDesc = null;
    target.mTime = null;
    target.mAnswerNum = null;
    target.mQuesstionPrice = null;
    target.mShareBountyBt = null;
    target.mRecyclerView = null;
    target.mImagesRecyclerview = null;
    target.mZJrecyclerView = null;
    target.ly_default = null;
  }
}
