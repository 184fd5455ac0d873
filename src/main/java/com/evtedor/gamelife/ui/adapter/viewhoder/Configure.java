/*
 * Callback contract for customizing six state views: load more, load-more failed, no more,
 * loading, error and empty, each handed over as a View.
 */
package com.evtedor.gamelife.ui.adapter.viewhoder;

import android.view.View;

public interface Configure {

    void configureLoadMoreView(View loadMoreView);

    void configureLoadMoreFailedView(View loadMoreFailedView);

    void configureNoMoreView(View noMoreView);

    void configureLoadingView(View loadingView);

    void configureErrorView(View errorView);

    void configureEmptyView(View emptyView);
}
