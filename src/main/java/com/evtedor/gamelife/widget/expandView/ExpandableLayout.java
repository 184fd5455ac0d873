/*
 * A LinearLayout that shows and hides a RecyclerView content area with a 200 ms height animation
 * when a handle row or the content is tapped, also swapping an icon and a description text.
 * initContentView must be called after inflation to wire the handle, content, icon and
 * description; until then onMeasure skips height caching and nothing is clickable. onMeasure
 * caches the content's natural height once, and DropDownAnim grows or shrinks the content between
 * zero and that height. The shared isExpand flag decides which direction the next tap takes.
 */
package com.evtedor.gamelife.widget.expandView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtedor.gamelife.R;

public class ExpandableLayout extends LinearLayout {
    private Context mContext;
    /**
     * Natural height of the content view, cached on the first measure after initContentView; 0
     * means not measured yet, and it is never recomputed, so later changes to the content keep the
     * old height.
     */
    int mContentHeight = 0;
    int mTitleHeight = 0;
    private Animation animationDown;
    private Animation animationUp;
    private RecyclerView mContentView;
    private LinearLayout mHandleView;
    private ImageView mIconExpand;
    private boolean isExpand;
    private TextView mDesc;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mContentHeight == 0 && mContentView != null) {
            // A height spec of 0 equals MeasureSpec.UNSPECIFIED with size 0, so the child reports
            // its full unconstrained height even while it is GONE.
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


    // 初始化内容和标题View
    public void initContentView(ImageView imageView, RecyclerView expandView, LinearLayout llView, TextView desc) {
        // Must be called once the child views exist. The content starts GONE and DropDownAnim
        // makes it visible on its first frame.
        this.mHandleView = llView;
        this.mContentView = expandView;
        this.mIconExpand = imageView;
        this.mDesc = desc;

        final ExpandListener onclick = new ExpandListener();
        this.mHandleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick.onClick(v);
            }
        });

        // Tapping the content also toggles it; this is a separate listener instance, but all state
        // lives in the outer fields, so both taps stay in step.
        this.mContentView.setOnClickListener(new ExpandListener());

        this.mContentView.setVisibility(View.GONE);
    }

    /**
     * Toggles between expanded and collapsed. Each animation is built once, on first use, and
     * reused, so it keeps whatever mContentHeight was at that first tap; a tap before the first
     * measure would animate to height 0 for good.
     */
    private class ExpandListener implements OnClickListener {
        @Override
        public final void onClick(View v) {
            // Stops a running expand or collapse before starting the opposite one, so the two
            // never fight over the content height.
            ExpandableLayout.this.clearAnimation();
            if (!ExpandableLayout.this.isExpand) {
                if (ExpandableLayout.this.animationDown == null) {
                    ExpandableLayout.this.animationDown = new DropDownAnim(ExpandableLayout.this.mContentView, mContentHeight, true);
                    ExpandableLayout.this.animationDown.setDuration(200);
                }
                // The animation runs on this layout but resizes mContentView through its layout
                // params, which is why it needs the content view passed in.
                ExpandableLayout.this.startAnimation(ExpandableLayout.this.animationDown);
                ExpandableLayout.this.mContentView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.animalpha));
                ExpandableLayout.this.mIconExpand.setImageResource(R.mipmap.ic_back_down_w1);
                ExpandableLayout.this.mDesc.setText("数据为最近20场");
                // Set last, after the animations start, so a failure above leaves the layout still
                // treated as collapsed.
                ExpandableLayout.this.isExpand = true;
            } else {
                // The flag flips first here; the content is not set back to GONE afterwards and
                // simply ends at height 0.
                ExpandableLayout.this.isExpand = false;
                if (ExpandableLayout.this.animationUp == null) {
                    ExpandableLayout.this.animationUp = new DropDownAnim(ExpandableLayout.this.mContentView, mContentHeight, false);
                    ExpandableLayout.this.animationUp.setDuration(200);
                }
                ExpandableLayout.this.startAnimation(ExpandableLayout.this.animationUp);
                ExpandableLayout.this.mIconExpand.setImageResource(R.mipmap.ic_back_down_w1);
                ExpandableLayout.this.mDesc.setText("展开");
            }
        }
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
         * Each frame sets the content height to a fraction of the target, truncated by the int
         * cast: for a target of 400 px at time 0.25, expanding gives 100 and collapsing gives 300.
         * Exceptions such as missing layout params are printed rather than thrown.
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

                // The content starts GONE, so without this step the growing height would never be
                // seen.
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
