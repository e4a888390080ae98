/*
 * Behaves as a plain ViewPager: touch interception is passed straight through, and
 * setOnSwipeListener returns without keeping the listener, whose interface declares no methods.
 */
package com.veltaren.android.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SwipeDetectViewPager extends ViewPager {
    public SwipeDetectViewPager(Context context) {
        super(context);
    }

    public SwipeDetectViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        return;
    }

    public interface OnSwipeListener {

    }
}
