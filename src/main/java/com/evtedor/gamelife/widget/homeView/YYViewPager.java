/*
 * ViewPager that keeps horizontal swipes for itself inside a scrolling parent and passes mostly
 * vertical drags to the parent. It can also change the page settle time through reflection.
 */
package com.evtedor.gamelife.widget.homeView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.lang.reflect.Field;

public class YYViewPager extends ViewPager {
    public YYViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YYViewPager(Context context) {
        super(context);
    }


    /**
     * Writes ViewPager's private static MAX_SETTLE_DURATION by reflection, so the value applies to
     * every ViewPager in the process; any exception is printed and not rethrown.
     */
    public void setDurationTime(int time) {
        try {

            Field field = ViewPager.class.getDeclaredField("MAX_SETTLE_DURATION");
            field.setAccessible(true);
            // For a static field Field.set ignores its first argument, so this line and the next
            // write the same value.
            field.set("MAX_SETTLE_DURATION", time);
            field.set(null, time);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 位置
    int mLastMotionX, mLastMotionY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = false;
        try {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Claims the gesture on down, so the parent cannot take it before the
                    // direction is known.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    mLastMotionX = (int) ev.getX();
                    mLastMotionY = (int) ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE: {
                    int moveX = (int) ev.getX();
                    int moveY = (int) ev.getY();
                    // Compares total distance from the down point. Moving 30 px right and 10 px
                    // down keeps the gesture; moving 10 px right and 30 px down hands it back to
                    // the parent; equal distances count as vertical.
                    if (Math.abs(moveX - mLastMotionX) > Math.abs(moveY - mLastMotionY)) {// 表面左右滑动
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {// 表是上下滑动
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                }
                case MotionEvent.ACTION_CANCEL:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
            result = super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        return result;

    }
}
