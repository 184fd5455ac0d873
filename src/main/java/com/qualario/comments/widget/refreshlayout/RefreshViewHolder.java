package com.qualario.comments.widget.refreshlayout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Supplies the pull-to-refresh header and the load-more footer of a RefreshLayout and follows its
 * states.
 */
public abstract class RefreshViewHolder {

    protected Context mContext;
    private final boolean mIsLoadingMoreEnabled;

    public RefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public boolean isLoadingMoreEnabled() {
        return mIsLoadingMoreEnabled;
    }

    /**
     * The header shown above the content while pulling and refreshing.
     */
    public abstract View getRefreshHeaderView();

    /**
     * The footer shown below the content while loading more; null when loading more is disabled.
     */
    @Nullable
    public abstract View getLoadMoreFooterView();

    /** Header hidden. */
    public abstract void changeToIdle();

    /** Pulled, not far enough to refresh on release. */
    public abstract void changeToPullDown();

    /** Pulled far enough: releasing starts a refresh. */
    public abstract void changeToReleaseRefresh();

    public abstract void changeToRefreshing();

    public abstract void onEndRefreshing();

    public abstract void changeToLoadingMore();

    public abstract void onEndLoadingMore();
}
