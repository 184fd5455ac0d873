/*
 * Binds MainAty's tab bar and floating frame views, plus its tabList string array, after the base
 * binder runs, and clears the two views on unbind. A missing view fails with a message naming the
 * field.
 */
package com.evtedor.gamelife.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseActivity$$ViewBinder;
import com.evtedor.gamelife.widget.MainButtionView;

public class MainAty$$ViewBinder<T extends MainAty> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tab_button, "field 'mTabButton'");
    target.mTabButton = finder.castView(view, R.id.tab_button, "field 'mTabButton'");
    view = finder.findRequiredView(source, R.id.frg_fload_view, "field 'frg_fload_view'");
    target.frg_fload_view = finder.castView(view, R.id.frg_fload_view, "field 'frg_fload_view'");
    // The array is read from the source's resources on each bind. Unbind leaves tabList set, since
    // it holds no view.
    target.tabList = finder.getContext(source).getResources().getStringArray(R.array.tabList);
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MainAty> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.mTabButton = null;
      target.frg_fload_view = null;
    }
  }
}
