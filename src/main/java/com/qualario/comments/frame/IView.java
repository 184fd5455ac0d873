/*
 * Screen states a view switches between: data, loading, empty, or error with a message.
 */
package com.qualario.comments.frame;

public interface IView {
    void showDataView();

    void showLoadingView();

    void showEmptyView();

    void showErrorView(String msg);
}
