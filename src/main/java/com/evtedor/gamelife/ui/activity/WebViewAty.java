/*
 * Shows a web page inside the app under a toolbar whose left button closes the screen.
 * startActivity puts the URL and title into the intent. initView reads them back, adds the current
 * user id as a query parameter when one is known, and loads the page. When a page finishes
 * loading, the toolbar shows the page's own title or the title that was passed in. Back press and
 * the toolbar button both just finish the activity.
 */
package com.evtedor.gamelife.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseActivity;
import com.evtedor.gamelife.util.User.UserInfo;
import com.evtedor.gamelife.widget.EasyGoToolBar;
import com.evtedor.gamelife.widget.homeView.ProgressWebView;

/**
 * @PackageName : com.evtedor.gamelife.ui.activity
 * @FileName : WebViewAty.java
 * @Description : 内部WEB显示
 */

public class WebViewAty extends BaseActivity {

    @BindView(R.id.toolbar)
    EasyGoToolBar toolbar;
    @BindView(R.id.webView)
    ProgressWebView mWebView;
    String url = "";
    /**
     * Extra keys written by startActivity and read back in initView; the two must agree.
     */
    private static final String URL = "url";
    private static final String TITLE = "title";
    private String title;




    @Override
    public Class getViewModelClass() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view_pager;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    public static void startActivity(Context context, String url, String title) {
        Intent mIntent = new Intent(context, WebViewAty.class);
        mIntent.putExtra(URL, url);
        mIntent.putExtra(TITLE, title);
        // NEW_TASK lets callers start this screen from a non-activity context such as the
        // application.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //WebView 获得焦点
        mWebView.requestFocus();
        toolbar.setTitleTextColor(getResources().getColor(R.color.w1));
        toolbar.setLeftOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // JavaScript is on and zoom is off. LOAD_NO_CACHE makes every load skip the cache.
        WebSettings webSettings = mWebView.getSettings();
        //设置WebView是否支持多屏窗口
        webSettings.setUseWideViewPort(false);
        //设置是否使用概览模式加载一个网页
        webSettings.setLoadWithOverviewMode(true);
        //是否保存表单数据
        webSettings.setSaveFormData(false);
        //缩放工具
        webSettings.setBuiltInZoomControls(false);
        //设置是否支援缩放
        webSettings.setSupportZoom(false);
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        mWebView.setFitsSystemWindows(true);

        Intent intent = getIntent();

        Bundle bundle = intent.getExtras();

        String userId = UserInfo.getUserId();

        // With no extras, nothing is loaded and no page client is set, so the page stays blank.
        if (bundle != null) {
            url = bundle.getString(URL);
            // The user id is added as a query parameter when known: "page?a=1" with user id 42
            // becomes "page?a=1&userId=42", "page" becomes "page?userId=42", and an empty id
            // leaves the URL unchanged.
            if (url.contains("?") && !TextUtils.isEmpty(userId)) {
                url += "&userId=" + userId;
            } else
            if(!TextUtils.isEmpty(userId)){
                url += "?userId=" + userId;
            }

            title = bundle.getString(TITLE);
            mWebView.loadUrl(url);

            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    mWebView.loadUrl(url);
                    return true;
                }
            });
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView webView, String s) {
                    // Title fallback: the page's own title, else the title from the intent; if
                    // both are missing, the toolbar title is left as it was.
                    String webtitle = webView.getTitle();
                    if (TextUtils.isEmpty(webtitle)) webtitle = title;
                    if (webtitle != null) toolbar.setNowTitle(webtitle);
                }
            });
        }

        // 长按不做处理，屏蔽默认行为
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly instead of stepping back through the web view's page
        // history.
        finish();
    }


}
