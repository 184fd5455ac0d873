/*
 * A LinearLayout that expands and collapses a LinearLayout content area with a 200 ms height
 * animation when a RelativeLayout handle is tapped, and reports each change to an optional
 * OnExpandableListener. initContentView must run first; it hides the content, creates the handle's
 * click listener and stores the callback. onMeasure caches the content's natural height once, and
 * DropDownAnim animates the content between zero and that height. Because isExpand and the
 * listener are public, outside code can read the state or trigger a toggle itself.
 */
package com.evtedor.gamelife.widget.expandView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evtedor.gamelife.R;

public class ExpandableLayoutFix extends LinearLayout {
    private Context mContext;
    /**
     * Natural content height cached on the first measure after initContentView; 0 means not
     * measured, and it is never refreshed.
     */
    int mContentHeight = 0;
    int mTitleHeight = 0;
    private Animation animationDown;
    private Animation animationUp;
    private LinearLayout mContentView;
    private RelativeLayout mHandleView;
    /**
     * Null until initContentView runs; getExpandListener returns it so callers can toggle in code
     * by calling onClick on it.
     */
    public ExpandListener mHandlViewListener;
    /**
     * Public: writing it from outside changes which direction the next tap animates.
     */
    public boolean isExpand;
    private OnExpandableListener mOnExpandableListener;

    public ExpandableLayoutFix(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mContentHeight == 0 && mContentView != null) {
            // A height spec of 0 is UNSPECIFIED, so the content reports its full height even while
            // GONE.
            mContentView.measure(widthMeasureSpec, 0);
            mContentHeight = mContentView.getMeasuredHeight();
        }

        if (mTitleHeight == 0 && mHandleView != null) {
            mHandleView.measure(widthMeasureSpec, 0);
            mTitleHeight = mHandleView.getMeasuredHeight();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public ExpandListener getExpandListener()
    {
        return mHandlViewListener;
    }
    // 初始化内容和标题View
    public void initContentView(LinearLayout expandView, RelativeLayout llView,OnExpandableListener expandableListener) {
        // Call once after inflation; expandableListener may be null, since every callback is
        // null-checked.
        this.mHandleView = llView;
        this.mContentView = expandView;
        this.mOnExpandableListener=expandableListener;
        mHandlViewListener=new ExpandListener();
        this.mHandleView.setOnClickListener(mHandlViewListener);
        this.mContentView.setVisibility(GONE);
    }

    /**
     * Each animation is created lazily on first use and reused, keeping the mContentHeight value
     * from that moment.
     */
    public class ExpandListener implements OnClickListener {
        @Override
        public final void onClick(View v) {

            // Cancels any animation still running so the two directions never overlap.
            ExpandableLayoutFix.this.clearAnimation();
            if (!ExpandableLayoutFix.this.isExpand) {
                if (ExpandableLayoutFix.this.animationDown == null) {
                    ExpandableLayoutFix.this.animationDown = new DropDownAnim(ExpandableLayoutFix.this.mContentView, mContentHeight, true);
                    ExpandableLayoutFix.this.animationDown.setDuration(200);
                }
                ExpandableLayoutFix.this.startAnimation(ExpandableLayoutFix.this.animationDown);
                ExpandableLayoutFix.this.mContentView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.animalpha));
                ExpandableLayoutFix.this.isExpand = true;
                // The callback fires right after the animation starts, not when it finishes, with
                // (true, "open") here and (false, "close") on collapse.
                if (mOnExpandableListener!=null)
                {
                    mOnExpandableListener.expand(true,"open");
                }
            } else {
                ExpandableLayoutFix.this.isExpand = false;
                if (ExpandableLayoutFix.this.animationUp == null) {
                    ExpandableLayoutFix.this.animationUp = new DropDownAnim(ExpandableLayoutFix.this.mContentView, mContentHeight, false);
                    ExpandableLayoutFix.this.animationUp.setDuration(200);
                }
                ExpandableLayoutFix.this.startAnimation(ExpandableLayoutFix.this.animationUp);
                if (mOnExpandableListener!=null)
                {
                    mOnExpandableListener.expand(false,"close");
                }
            }
        }
    }

    /**
     * Receives each toggle; status is "open" or "close", matching isExpanded.
     */
    public interface OnExpandableListener
    {
        void expand(boolean isExpanded,String status);
    }

    /**
     * 下拉动画
     */
    class DropDownAnim extends Animation {
        private View view;
        private int targetHeight;
        private boolean down;

        public DropDownAnim(View targetview, int viewHeight, boolean isdown) {
            this.view = targetview;
            this.targetHeight = viewHeight;
            this.down = isdown;

        }

        /**
         * Sets the content height per frame: a target of 300 px at time 0.5 gives 150 in either
         * direction. The first frame turns a GONE content view visible, and errors are printed
         * rather than thrown.
         */
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            try {
                int newHeight;
                if (down) {
                    newHeight = (int) (targetHeight * interpolatedTime);
                } else {
                    newHeight = (int) (targetHeight * (1 - interpolatedTime));
                }
                view.getLayoutParams().height = newHeight;
                view.requestLayout();

                if(view.getVisibility() == View.GONE){
                    view.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }

    }


}
