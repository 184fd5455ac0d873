/*
 * Binds LoginNormalAty's two view fields after the base binder has run, and clears them again on
 * unbind. bind looks up iv_login and view_tv in the source, fails with a message naming the field
 * if either is absent, and casts each view to its field's type.
 */
package com.evtedor.gamelife.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseActivity$$ViewBinder;

public class LoginNormalAty$$ViewBinder<T extends LoginNormalAty> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.iv_login, "field 'ivLogin'");
    target.ivLogin = finder.castView(view, R.id.iv_login, "field 'ivLogin'");
    view = finder.findRequiredView(source, R.id.view_tv, "field 'viewTv'");
    target.viewTv = finder.castView(view, R.id.view_tv, "field 'viewTv'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoginNormalAty> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base fields are released first, then this screen's two views.
      super.unbind(target);
      target.ivLogin = null;
      target.viewTv = null;
    }
  }
}
