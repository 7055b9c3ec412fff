/*
 * Lets a failing touch interception in ViewPager's base class go by without a crash: the stack
 * trace is printed and the event goes to the children.
 */
package com.syroro.app.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PhotoViewPager extends ViewPager{
    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {  // returns false if the pager throws IllegalArgumentException
        // The catch path falls through to this initial value.
        boolean b=false;
        try {
            b=super.onInterceptTouchEvent(ev);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
        return b;
    }
}
