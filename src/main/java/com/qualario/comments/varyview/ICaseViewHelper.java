package com.qualario.comments.varyview;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;

/**
 * Swaps a case layout in for the data view; restoreLayout brings the data view back.
 */
public interface ICaseViewHelper {


    /**
     * 这个context 必须是rootview的  context 不能是 getviewhelper 中 传入的变化布局区域的 context
     */
    Context getContext();

    View getDataView();

    View inflate(int id);

    /**
     * 切换布局
     */
    void showCaseLayout(@LayoutRes int id);

    /**
     * 切换布局
     */
    void showCaseLayout(View caseView);

    void restoreLayout();

    View getCurrentView();

}
