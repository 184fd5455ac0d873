/*
 * Binds WebViewAty's toolbar and web-view fields from the activity's views after the base binder
 * has bound its own, and sets both back to null on unbind. bind can cast the base result to
 * InnerUnbinder because createUnbinder is overridden to return one.
 */
package com.evtedor.gamelife.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseActivity$$ViewBinder;
import com.evtedor.gamelife.widget.EasyGoToolBar;
import com.evtedor.gamelife.widget.homeView.ProgressWebView;

public class WebViewAty$$ViewBinder<T extends com.evtedor.gamelife.ui.activity.WebViewAty> extends com.evtedor.gamelife.base.BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The base bind fills the inherited fields first and returns the unbinder that
        // createUnbinder below builds.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so both
        // views must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends com.evtedor.gamelife.ui.activity.WebViewAty> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // Base fields are cleared first, then this class's two.
            super.unbind(target);

            target.toolbar = null;
            target.mWebView = null;
        }
    }
}
