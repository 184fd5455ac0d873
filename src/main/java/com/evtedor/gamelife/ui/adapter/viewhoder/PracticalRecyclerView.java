/*
 * Stacks a vertical list, a centred spinner, centred empty and error labels and a bottom-centred
 * load-more label in one frame. Each display call shows just one of the first four views, hides
 * the load-more label and resets its status to none. So a load-more setter has to follow the
 * display call it belongs with, and the label only appears while the list is the shown view. With
 * swipe conflicts on, touches made while the list is scrolled down keep the parent from
 * intercepting.
 */
package com.evtedor.gamelife.ui.adapter.viewhoder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A RecyclerView with loading, empty and error views over it and a load-more line under its rows.
 * Bridge objects drive its state.
 */
public class PracticalRecyclerView extends FrameLayout {
    /**
     * Only resumeLoadMoreIfEnabled reads the status: NONE and NO_MORE keep it from resuming, while
     * MANUAL, AUTO and FAILED let it switch to AUTO.
     */
    private static final int LOAD_MORE_NONE = 0;
    private static final int LOAD_MORE_MANUAL = 1;
    private static final int LOAD_MORE_AUTO = 2;
    private static final int LOAD_MORE_FAILED = 3;
    private static final int LOAD_MORE_NO_MORE = 4;

    private RecyclerView mRecyclerView;
    private ProgressBar mLoadingView;
    private TextView mEmptyView;
    private TextView mErrorView;
    private TextView mLoadMoreView;
    private int mLoadMoreStatus = LOAD_MORE_NONE;
    private boolean mSwipeConflicts;

    public PracticalRecyclerView(Context context) {
        this(context, null);
    }

    public PracticalRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Children are added in drawing order, so the labels sit above the list. Ending with the
     * content display leaves only the list visible and the load-more label hidden.
     */
    public PracticalRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mLoadingView = new ProgressBar(context);
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mEmptyView = textView(context, "暂无数据", Gravity.CENTER);
        mErrorView = textView(context, "加载失败", Gravity.CENTER);
        // Stays blank and hidden until a load-more setter gives it text.
        mLoadMoreView = textView(context, "", Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        displayContentAndResetStatus();
    }

    private TextView textView(Context context, String text, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setPadding(0, 20, 0, 20);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    /**
     * When enabled, a parent (e.g. a pull-to-refresh layout) may not take the touch while the list
     * can still scroll up.
     */
    void resolveSwipeConflicts(boolean enabled) {
        mSwipeConflicts = enabled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // canScrollVertically(-1) is true once the list is scrolled down from its top. The request
        // is made per event and never withdrawn here.
        if (mSwipeConflicts && getParent() != null && mRecyclerView.canScrollVertically(-1)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    void manualLoadMoreIfEnabled() {
        setLoadMore(LOAD_MORE_MANUAL, "点击加载更多");
    }

    void autoLoadMoreIfEnabled() {
        setLoadMore(LOAD_MORE_AUTO, "正在加载...");
    }

    /**
     * Back from failed or manual to loading.
     */
    void resumeLoadMoreIfEnabled() {
        // Example: after showNoMoreIfEnabled or any display call this does nothing; after
        // showLoadMoreFailedIfEnabled it shows the loading text with AUTO status.
        if (mLoadMoreStatus != LOAD_MORE_NONE && mLoadMoreStatus != LOAD_MORE_NO_MORE) {
            autoLoadMoreIfEnabled();
        }
    }

    void showLoadMoreFailedIfEnabled() {
        setLoadMore(LOAD_MORE_FAILED, "加载失败");
    }

    void showNoMoreIfEnabled() {
        setLoadMore(LOAD_MORE_NO_MORE, "没有更多了");
    }

    void displayErrorAndResetStatus() {
        display(mErrorView);
    }

    void displayContentAndResetStatus() {
        display(mRecyclerView);
    }

    void displayEmptyAndResetStatus() {
        display(mEmptyView);
    }

    void displayLoadingAndResetStatus() {
        display(mLoadingView);
    }

    private void setLoadMore(int status, String text) {
        mLoadMoreStatus = status;
        mLoadMoreView.setText(text);
        // Example: while the error view is shown, status and text are stored but the label stays
        // gone.
        mLoadMoreView.setVisibility(mRecyclerView.getVisibility() == VISIBLE ? VISIBLE : GONE);
    }

    private void display(View shown) {
        mRecyclerView.setVisibility(shown == mRecyclerView ? VISIBLE : GONE);
        mLoadingView.setVisibility(shown == mLoadingView ? VISIBLE : GONE);
        mEmptyView.setVisibility(shown == mEmptyView ? VISIBLE : GONE);
        mErrorView.setVisibility(shown == mErrorView ? VISIBLE : GONE);
        // Any switch of the shown view drops the load-more state, even a switch back to the list.
        mLoadMoreStatus = LOAD_MORE_NONE;
        mLoadMoreView.setVisibility(GONE);
    }
}
