/*
 * Builds loading, empty and error views in code and puts one of them in place of a data view
 * through an ICaseViewHelper; showDataView puts the data view back. Each view is built on first
 * use, cached and reused, so later calls only update its text or icon. The views take their
 * context from the helper. A click anywhere on the error view is forwarded to the retry listener,
 * which may be null.
 */
package com.qualario.comments.varyview;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows a loading, empty or error view in place of a data view, and the data view again. The views
 * are built in code. A click on the error view calls the retry listener.
 */
public class VaryViewHelper {

    /**
     * The empty and error texts can be replaced per call; the loading and retry texts cannot.
     */
    private static final String LOADING_TEXT = "正在加载…";
    private static final String EMPTY_TEXT = "暂无数据";
    private static final String ERROR_TEXT = "加载失败";
    private static final String RETRY_TEXT = "点击重试";

    /**
     * Does the swapping in the parent; this class only builds and fills the views it hands over.
     */
    private final ICaseViewHelper mHelper;
    private final View.OnClickListener mRetryListener;

    /**
     * All null until the matching show method first runs.
     */
    private View mLoadingView;
    private LinearLayout mEmptyView;
    private TextView mEmptyTitle;
    private TextView mEmptySubTitle;
    private ImageView mEmptyIcon;
    private View mErrorView;
    private TextView mErrorText;

    /**
     * Wraps a plain data view in a CaseViewHelper, which finds its parent slot on first show.
     */
    public VaryViewHelper(View dataView, View.OnClickListener retryListener) {
        this(new CaseViewHelper(dataView), retryListener);
    }

    public VaryViewHelper(ICaseViewHelper helper, View.OnClickListener retryListener) {
        mHelper = helper;
        mRetryListener = retryListener;
    }

    public void showLoadingView() {
        // Built once; the same instance is handed to the helper on every later call.
        if (mLoadingView == null) {
            LinearLayout layout = newColumn();
            layout.addView(new ProgressBar(getContext()), wrap());
            layout.addView(newText(LOADING_TEXT, 14), wrap());
            mLoadingView = layout;
        }
        // With a CaseViewHelper, showing the view that is already current does nothing.
        mHelper.showCaseLayout(mLoadingView);
    }

    public void showDataView() {
        mHelper.restoreLayout();
    }

    /**
     * Default title, no second line and no icon.
     */
    public void showEmptyView() {
        showEmptyView(EMPTY_TEXT, null, 0);
    }

    /**
     * @param title    main line
     * @param subTitle second line, hidden when null or empty
     * @param icon     image above the text, none when 0
     */
    public void showEmptyView(String title, String subTitle, @DrawableRes int icon) {
        if (mEmptyView == null) {
            mEmptyView = newColumn();
            mEmptyIcon = new ImageView(getContext());
            mEmptyTitle = newText(null, 16);
            mEmptySubTitle = newText(null, 13);
            mEmptyView.addView(mEmptyIcon, wrap());
            mEmptyView.addView(mEmptyTitle, wrap());
            mEmptyView.addView(mEmptySubTitle, wrap());
        }
        // An icon of 0 clears the drawable and hides the image, so an icon from an earlier call
        // does not carry over.
        if (icon != 0) {
            mEmptyIcon.setImageResource(icon);
            mEmptyIcon.setVisibility(View.VISIBLE);
        } else {
            mEmptyIcon.setImageDrawable(null);
            mEmptyIcon.setVisibility(View.GONE);
        }
        mEmptyTitle.setText(title);
        mEmptySubTitle.setText(subTitle);
        // Hiding the empty subtitle keeps its padding from leaving a blank gap under the title.
        mEmptySubTitle.setVisibility(subTitle == null || subTitle.length() == 0 ? View.GONE : View.VISIBLE);
        mHelper.showCaseLayout(mEmptyView);
    }

    public void showErrorView() {
        showErrorView(null);
    }

    /**
     * @param msg the error text, the default one when null or empty
     */
    public void showErrorView(String msg) {
        if (mErrorView == null) {
            LinearLayout layout = newColumn();
            mErrorText = newText(null, 14);
            layout.addView(mErrorText, wrap());
            layout.addView(newText(RETRY_TEXT, 14), wrap());
            // The whole column takes the click, so a tap anywhere on the error view retries.
            layout.setClickable(true);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener is allowed: the click is taken but nothing runs.
                    if (mRetryListener != null) {
                        mRetryListener.onClick(v);
                    }
                }
            });
            mErrorView = layout;
        }
        // A null or empty message falls back to ERROR_TEXT, so the cached view never shows an old
        // message.
        mErrorText.setText(msg == null || msg.length() == 0 ? ERROR_TEXT : msg);
        mHelper.showCaseLayout(mErrorView);
    }

    public View getCurrentView() {
        return mHelper.getCurrentView();
    }

    private Context getContext() {
        return mHelper.getContext();
    }

    private LinearLayout newColumn() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        return layout;
    }

    private TextView newText(String text, int sp) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        // 8dp in pixels, truncated; at density 2 this gives 16 px on the sides and 8 px above and
        // below.
        int pad = (int) (8 * getContext().getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        view.setText(text);
        return view;
    }

    /**
     * A new params object for each child.
     */
    private static LinearLayout.LayoutParams wrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
