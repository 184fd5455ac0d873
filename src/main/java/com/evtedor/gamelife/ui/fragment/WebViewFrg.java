/*
 * Shows an HTML string in a ProgressWebView. getInstance stores the string in the arguments under
 * the key "url", and initView reads it back. initView then sets up the web view with JavaScript
 * on, zoom off, no cache and utf-8 text, and either loads the markup or shows a long toast if it
 * is empty. The visibility hooks do nothing, and no view model class is given.
 */
package com.evtedor.gamelife.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.widget.homeView.ProgressWebView;

public class WebViewFrg extends BaseFragment {

    private static final String URL = "url";
    private static final String TITLE = "title";
    String content = "";
    @BindView(R.id.webView)
    ProgressWebView mWebView;

    /**
     * Passing the content through the argument Bundle lets it survive when the system re-creates
     * the fragment.
     */
    public static BaseFragment getInstance(String content) {
        WebViewFrg fragment = new WebViewFrg();
        Bundle bundle = new Bundle();
        bundle.putString(URL, content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        try {
            // Without arguments this throws, and the catch below leaves the page unloaded.
            content = getArguments().getString(URL);
            mWebView.requestFocus();
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setUseWideViewPort(false);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSaveFormData(false);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setSupportZoom(false);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不加载缓存内容
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            mWebView.setFitsSystemWindows(true);
            mWebView.getSettings().setDefaultTextEncodingName("utf-8");
            // TextUtils.isEmpty treats null and zero-length content alike.
            if (TextUtils.isEmpty(content)) {
                TS.Ls("程序小哥开小差!");
            } else {
                // the argument holds HTML content, not an address
                mWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
            }
            // Returning true marks every long press as handled, so the web view's own long-press
            // behavior never runs.
            mWebView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        } catch (Exception e) {
            // Setup failures are only logged; nothing is shown to the user.
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_web_view_pager;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public Class getViewModelClass() {
        return null;
    }

}
