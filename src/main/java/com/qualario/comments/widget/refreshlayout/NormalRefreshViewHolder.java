/*
 * Builds a pull-to-refresh header and an optional load-more footer in code, each a centred row
 * with a progress wheel and a status text. The state methods change only the header, by showing or
 * hiding its wheel and setting its text. They use the header's views, so they need
 * getRefreshHeaderView to have run first. The footer never changes once built.
 */
package com.qualario.comments.widget.refreshlayout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Plain header and footer built in code: a small progress wheel and a status text.
 */
public class NormalRefreshViewHolder extends RefreshViewHolder {

    /**
     * REFRESHING_TEXT and LOADING_MORE_TEXT are the same string.
     */
    private static final String PULL_DOWN_TEXT = "下拉刷新";
    private static final String RELEASE_TEXT = "释放更新";
    private static final String REFRESHING_TEXT = "加载中...";
    private static final String LOADING_MORE_TEXT = "加载中...";

    /**
     * The header's wheel and text are kept for state changes; the footer's children are not, since
     * nothing updates them.
     */
    private LinearLayout mHeaderView;
    private ProgressBar mHeaderProgress;
    private TextView mHeaderText;
    private LinearLayout mFooterView;

    public NormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    @Override
    public View getRefreshHeaderView() {
        // Built once; changeToIdle sets the starting look and hides the wheel.
        if (mHeaderView == null) {
            mHeaderView = newRow();
            mHeaderProgress = newProgress();
            mHeaderText = newText(PULL_DOWN_TEXT);
            mHeaderView.addView(mHeaderProgress);
            mHeaderView.addView(mHeaderText);
            changeToIdle();
        }
        return mHeaderView;
    }

    @Override
    public View getLoadMoreFooterView() {
        // With loading more disabled there is no footer, and null is returned on every call.
        if (!isLoadingMoreEnabled()) {
            return null;
        }
        if (mFooterView == null) {
            mFooterView = newRow();
            mFooterView.addView(newProgress());
            mFooterView.addView(newText(LOADING_MORE_TEXT));
        }
        return mFooterView;
    }

    @Override
    public void changeToIdle() {
        // Idle and pull-down look the same: no wheel, pull-down text.
        mHeaderProgress.setVisibility(View.GONE);
        mHeaderText.setText(PULL_DOWN_TEXT);
    }

    @Override
    public void changeToPullDown() {
        mHeaderProgress.setVisibility(View.GONE);
        mHeaderText.setText(PULL_DOWN_TEXT);
    }

    @Override
    public void changeToReleaseRefresh() {
        mHeaderProgress.setVisibility(View.GONE);
        mHeaderText.setText(RELEASE_TEXT);
    }

    @Override
    public void changeToRefreshing() {
        // The wheel is visible only in this state.
        mHeaderProgress.setVisibility(View.VISIBLE);
        mHeaderText.setText(REFRESHING_TEXT);
    }

    @Override
    public void onEndRefreshing() {
        // The end of a refresh returns the header to its idle look.
        changeToIdle();
    }

    /**
     * The footer's wheel always shows, so these states change nothing.
     */
    @Override
    public void changeToLoadingMore() {
    }

    @Override
    public void onEndLoadingMore() {
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        // 10dp padding on all sides.
        int pad = dp(10);
        row.setPadding(pad, pad, pad, pad);
        return row;
    }

    private ProgressBar newProgress() {
        ProgressBar progress = new ProgressBar(mContext);
        int size = dp(20);
        // A 20dp square; at density 3 that is 60 px.
        progress.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        return progress;
    }

    private TextView newText(String text) {
        TextView view = new TextView(mContext);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Left padding only, to space the text from the wheel.
        view.setPadding(dp(8), 0, 0, 0);
        view.setText(text);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private int dp(int value) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 20dp at density 2.625 is 52.5,
        // which becomes 53 instead of 52.
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
