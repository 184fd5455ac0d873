package com.qualario.comments.widget.refreshlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Vertical layout around one content view (its child in XML, usually a RecyclerView) with
 * pull-to-refresh and load-more.
 * <p>
 * Children from top to bottom: the refresh header of the RefreshViewHolder (hidden when idle), an
 * optional custom header, the content (takes the remaining height) and the load-more footer
 * (hidden unless loading more). Pulling down while the content is at its top and releasing far
 * enough calls the delegate's onRefreshLayoutBeginRefreshing until endRefreshing(). Scrolling a
 * RecyclerView content to its bottom, or dragging up on a content that is at its bottom already (one
 * that fits the screen too), with loading more enabled in the view holder, calls
 * onRefreshLayoutBeginLoadingMore; if that returns true the footer shows until endLoadingMore().
 */
public class RefreshLayout extends LinearLayout {

    public interface RefreshLayoutDelegate {
        void onRefreshLayoutBeginRefreshing(RefreshLayout refreshLayout);

        /**
         * @return true if more data is being loaded; the footer then shows until endLoadingMore()
         */
        boolean onRefreshLayoutBeginLoadingMore(RefreshLayout refreshLayout);
    }

    private RefreshViewHolder mRefreshViewHolder;
    private RefreshLayoutDelegate mDelegate;
    private View mHeaderView;
    private View mFooterView;
    private View mCustomHeaderView;
    private View mContentView;

    private boolean mIsRefreshing;
    private boolean mIsLoadingMore;

    private final int mTouchSlop;
    private final int mRefreshHeight;
    private float mDownY;
    private boolean mPulling;
    private boolean mDraggedUp;
    private int mPullDistance;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshHeight = (int) (56 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            setContentView(getChildAt(0));
        }
    }

    private void setContentView(View content) {
        mContentView = content;
        LayoutParams params = (LayoutParams) content.getLayoutParams();
        params.height = 0;
        params.weight = 1;
        content.setLayoutParams(params);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        beginLoadingMore();
                    }
                }
            });
        }
    }

    public void setDelegate(RefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setRefreshViewHolder(RefreshViewHolder refreshViewHolder) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mRefreshViewHolder = refreshViewHolder;
        mHeaderView = refreshViewHolder.getRefreshHeaderView();
        mHeaderView.setVisibility(GONE);
        addView(mHeaderView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mFooterView = refreshViewHolder.getLoadMoreFooterView();
        if (mFooterView != null) {
            mFooterView.setVisibility(GONE);
            addView(mFooterView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Puts a header of the caller's above the content, replacing an earlier one. In this layout
     * the header always stays above the content, whatever scrollable says.
     */
    public void setCustomHeaderView(View customHeaderView, boolean scrollable) {
        if (mCustomHeaderView != null) {
            removeView(mCustomHeaderView);
        }
        mCustomHeaderView = customHeaderView;
        if (customHeaderView.getParent() != null) {
            ((ViewGroup) customHeaderView.getParent()).removeView(customHeaderView);
        }
        int index = mContentView != null ? indexOfChild(mContentView) : getChildCount();
        addView(customHeaderView, index, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public boolean isRefreshing() {
        return mIsRefreshing;
    }

    public boolean isLoadingMore() {
        return mIsLoadingMore;
    }

    /**
     * Shows the refresh header and calls the delegate, as a completed pull does. Nothing happens
     * while refreshing or loading more.
     */
    public void beginRefreshing() {
        if (mIsRefreshing || mIsLoadingMore) {
            return;
        }
        mIsRefreshing = true;
        if (mHeaderView != null) {
            setHeaderHeight(mRefreshHeight);
            mRefreshViewHolder.changeToRefreshing();
        }
        if (mDelegate != null) {
            mDelegate.onRefreshLayoutBeginRefreshing(this);
        }
    }

    /**
     * Hides the refresh header; does nothing unless refreshing.
     */
    public void endRefreshing() {
        if (!mIsRefreshing) {
            return;
        }
        mIsRefreshing = false;
        if (mHeaderView != null) {
            mRefreshViewHolder.onEndRefreshing();
            hideHeader();
        }
    }

    /**
     * Asks the delegate for more data, as reaching the bottom of the content does. Nothing happens
     * without a view holder that enables loading more, or while refreshing or loading more.
     */
    public void beginLoadingMore() {
        if (mIsRefreshing || mIsLoadingMore || mDelegate == null || mRefreshViewHolder == null
                || !mRefreshViewHolder.isLoadingMoreEnabled()) {
            return;
        }
        if (mDelegate.onRefreshLayoutBeginLoadingMore(this)) {
            mIsLoadingMore = true;
            if (mFooterView != null) {
                mFooterView.setVisibility(VISIBLE);
            }
            mRefreshViewHolder.changeToLoadingMore();
        }
    }

    /**
     * Hides the load-more footer; does nothing unless loading more.
     */
    public void endLoadingMore() {
        if (!mIsLoadingMore) {
            return;
        }
        mIsLoadingMore = false;
        if (mFooterView != null) {
            mFooterView.setVisibility(GONE);
        }
        mRefreshViewHolder.onEndLoadingMore();
    }

    private boolean canPull() {
        return mHeaderView != null && !mIsRefreshing && !mIsLoadingMore
                && (mContentView == null || !mContentView.canScrollVertically(-1));
    }

    /**
     * Sees every event of a gesture, whichever child takes it: the first move up past the touch slop
     * loads more when the content cannot scroll further down, which no scroll would tell.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDraggedUp = false;
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDraggedUp && mDownY - ev.getY() > mTouchSlop) {
            mDraggedUp = true;
            if (mContentView != null && !mContentView.canScrollVertically(1)) {
                beginLoadingMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mDownY > mTouchSlop && canPull()) {
                    mPulling = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keep the gesture when no child takes it, so a pull can start anywhere.
                mDownY = ev.getY();
                mPulling = false;
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!mPulling && ev.getY() - mDownY > mTouchSlop && canPull()) {
                    mPulling = true;
                }
                if (mPulling) {
                    updatePull((int) ((ev.getY() - mDownY) / 2));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && mPullDistance >= mRefreshHeight) {
                        beginRefreshing();
                    } else {
                        hideHeader();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void updatePull(int distance) {
        distance = Math.max(0, Math.min(distance, mRefreshHeight * 2));
        mPullDistance = distance;
        setHeaderHeight(distance);
        if (distance >= mRefreshHeight) {
            mRefreshViewHolder.changeToReleaseRefresh();
        } else {
            mRefreshViewHolder.changeToPullDown();
        }
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = mHeaderView.getLayoutParams();
        params.height = height;
        mHeaderView.setLayoutParams(params);
        mHeaderView.setVisibility(height > 0 ? VISIBLE : GONE);
    }

    private void hideHeader() {
        mPullDistance = 0;
        setHeaderHeight(0);
        mRefreshViewHolder.changeToIdle();
    }
}
