/*
 * Binds WebViewFrg's views with ButterKnife. bind lets the base binder attach the inherited fields
 * first, then looks up R.id.webView, casts it into mWebView and returns the base binder's
 * unbinder. Unbinding runs the base cleanup before setting mWebView to null, so the fragment must
 * not use that field after unbind.
 */
package com.evtedor.gamelife.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment$$ViewBinder;
import com.evtedor.gamelife.widget.homeView.ProgressWebView;

public class WebViewFrg$$ViewBinder<T extends WebViewFrg> extends BaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // Fails with the quoted field name if the layout has no webView.
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WebViewFrg> extends BaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.mWebView = null;
    }
  }
}
