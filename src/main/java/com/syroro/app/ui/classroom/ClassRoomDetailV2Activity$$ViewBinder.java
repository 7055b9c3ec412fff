/*
 * Binds the activity's views when its layout is inflated. bind() looks up each view by resource
 * id, casts it to the type of the matching field on the target and stores it there. It also routes
 * clicks on the join bar and the comment view to the activity's onClick. unbind() later clears
 * every stored field. bind must run on the inflated layout before the activity touches any of
 * these fields.
 */
package com.syroro.app.ui.classroom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;

public class ClassRoomDetailV2Activity$$ViewBinder<T extends ClassRoomDetailV2Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup; every field is assigned in the order its view is
        // found.
        View view;
        // findRequiredView fails with an error that names the quoted description if the id is
        // missing from the layout, so renaming a layout id breaks binding at startup. castView
        // then casts the found view to the field's declared type.
        view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.tab_nav, "field 'mTabNav'");
        target.mTabNav = finder.castView(view, R.id.tab_nav, "field 'mTabNav'");
        view = finder.findRequiredView(source, R.id.iv_classRomm, "field 'mIvclassRomm'");
        target.mIvclassRomm = finder.castView(view, R.id.iv_classRomm, "field 'mIvclassRomm'");
        view = finder.findRequiredView(source, R.id.videoplayer, "field 'mVideoplayer'");
        target.mVideoplayer = finder.castView(view, R.id.videoplayer, "field 'mVideoplayer'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTVClassRoomTitle'");
        target.mTVClassRoomTitle = finder.castView(view, R.id.tv_title, "field 'mTVClassRoomTitle'");
        view = finder.findRequiredView(source, R.id.tv_teacher, "field 'mTVClassTeacher'");
        target.mTVClassTeacher = finder.castView(view, R.id.tv_teacher, "field 'mTVClassTeacher'");
        view = finder.findRequiredView(source, R.id.tv_userdesc, "field 'mTVteacherDesc'");
        target.mTVteacherDesc = finder.castView(view, R.id.tv_userdesc, "field 'mTVteacherDesc'");
        view = finder.findRequiredView(source, R.id.rl_teacher, "field 'mRl_teacher'");
        target.mRl_teacher = finder.castView(view, R.id.rl_teacher, "field 'mRl_teacher'");
        view = finder.findRequiredView(source, R.id.collapsing, "field 'mCollapsing'");
        target.mCollapsing = finder.castView(view, R.id.collapsing, "field 'mCollapsing'");
        view = finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
        target.mAppbar = finder.castView(view, R.id.appbar, "field 'mAppbar'");
        view = finder.findRequiredView(source, R.id.tv_participation, "field 'mtVparticipation'");
        target.mtVparticipation = finder.castView(view, R.id.tv_participation, "field 'mtVparticipation'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvOldPrice'");
        target.mTvOldPrice = finder.castView(view, R.id.tv_price, "field 'mTvOldPrice'");
        // The description names both a field and a method because this view is stored on the
        // target and also gets a click listener.
        view = finder.findRequiredView(source, R.id.ll_joinclass, "field 'mLlJoinclass' and method 'onClick'");
        target.mLlJoinclass = finder.castView(view, R.id.ll_joinclass, "field 'mLlJoinclass'");
        // The debouncing listener drops a repeated click that arrives in quick succession, so a
        // double tap on the join bar sends only one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_joinclass2, "field 'mLlJoinclass2'");
        target.mLlJoinclass2 = finder.castView(view, R.id.ll_joinclass2, "field 'mLlJoinclass2'");
        // tv_comment is only given a listener and is never stored in a field, which is why unbind
        // has no line for it.
        view = finder.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * unbind nulls the fields so the activity no longer holds its views; the click listeners set
     * in bind are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.mViewPager = null;
        target.mTabNav = null;
        target.mIvclassRomm = null;
        target.mVideoplayer = null;
        target.mTVClassRoomTitle = null;
        target.mTVClassTeacher = null;
        target.mTVteacherDesc = null;
        target.mRl_teacher = null;
        target.mCollapsing = null;
        target.mAppbar = null;
        target.mtVparticipation = null;
        target.mTvOldPrice = null;
        target.mLlJoinclass = null;
        target.mLlJoinclass2 = null;
    }
}
