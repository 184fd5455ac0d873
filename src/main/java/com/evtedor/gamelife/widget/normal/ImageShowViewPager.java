/*
 * A ViewPager that negotiates touch ownership with its parent: on touch down it claims the
 * gesture, on each move it compares horizontal and vertical travel from the down point to decide
 * whether the parent may intercept, and on cancel it hands the gesture back. The down coordinates
 * are kept in fields between events. An IllegalArgumentException from the normal dispatch is
 * caught, and the event is then reported as not handled.
 */
package com.evtedor.gamelife.widget.normal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ImageShowViewPager extends ViewPager {

    public ImageShowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageShowViewPager(Context context) {
        super(context);
    }


    /**
     * Coordinates of the latest ACTION_DOWN; moves are measured from these, not from the previous
     * move.
     */
    int mLastMotionY;
    int mLastMotionX;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean isTouch = false;
        try {

            switch (ev.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    getParent().requestDisallowInterceptTouchEvent(true);
                    mLastMotionX = (int) ev.getX();
                    mLastMotionY = (int) ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int curX = (int) ev.getX();
                    int curY = (int) ev.getY();
                    // Example: down at (100,100) and a move to (130,110) give dX=30 and dY=10, so
                    // the parent is barred; a tie such as 20 and 20 goes to the else branch and
                    // lets the parent intercept.
                    int dX = curX - mLastMotionX;
                    int dY = curY - mLastMotionY;
                    // Keep horizontal drags for this pager, let the parent take vertical ones
                    if (Math.abs(dX) > Math.abs(dY)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }

            // Stays false when the dispatch throws the caught exception.
            isTouch = super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return isTouch;
    }
}
