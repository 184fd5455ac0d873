/*
 * Opens a web address in a ProgressWebView. getInstance saves the address in the arguments, and
 * initView reads it and applies the same settings as WebViewFrg. It then loads the address or
 * shows a long toast if it is empty, and installs a client that keeps http and https links in this
 * view while passing other links to the system as view intents. Long presses are swallowed, and
 * every setup error is only logged.
 */
package com.evtedor.gamelife.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.widget.homeView.ProgressWebView;

public class WebViewUrlFrg extends BaseFragment {

    private static final String URL = "url";
    private static final String TITLE = "title";
    String url = "";
    @BindView(R.id.webView)
    ProgressWebView mWebView;

    /**
     * The address rides in the argument Bundle under "url", so it is still there when the system
     * re-creates the fragment.
     */
    public static BaseFragment getInstance(String url) {
        WebViewUrlFrg fragment = new WebViewUrlFrg();
        Bundle bundle = new Bundle();
        bundle.putString(URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        try {
            // Throws when the fragment has no arguments; the outer catch then skips all later
            // setup, including the client.
            url = getArguments().getString(URL);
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
            if (TextUtils.isEmpty(url)) {
                TS.Ls("程序小哥开小差!");
            } else {
                mWebView.loadUrl(url);
            }


            // Inside the client, url is the parameter for the link being followed, and it shadows
            // the fragment's field.
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Web pages stay here; a phone, mail or app link goes to the app that takes it.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        // Reloading the link here and returning true keeps navigation inside this
                        // view rather than in an outside browser.
                        mWebView.loadUrl(url);
                    } else {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            // With no app for the scheme, the tap is logged and otherwise ignored.
                            e.printStackTrace();
                        }
                    }
                    // Returning true for every link means the WebView never navigates by itself;
                    // each load goes through the branches above.
                    return true;
                }
            });
            mWebView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        } catch (Exception e) {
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
