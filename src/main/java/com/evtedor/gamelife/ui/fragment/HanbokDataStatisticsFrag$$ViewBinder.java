/*
 * Connects six layout views of HanbokDataStatisticsFrag to its fields by resource id, on top of
 * whatever BaseFragment's binder binds, and clears them when unbound. Every lookup is a required
 * one, so the layout must contain all six ids, or binding fails with the quoted field name in the
 * message. The parent's unbinder is reused, so a single unbind releases both levels.
 */
package com.evtedor.gamelife.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evtedor.gamelife.R;

public class HanbokDataStatisticsFrag$$ViewBinder<T extends com.evtedor.gamelife.ui.fragment.HanbokDataStatisticsFrag> extends com.evtedor.gamelife.base.BaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast assumes the parent's bind builds its unbinder through createUnbinder, which is
    // overridden below to return this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rl_open_all, "field 'rlOpenAll'");
    target.rlOpenAll = finder.castView(view, R.id.rl_open_all, "field 'rlOpenAll'");
    view = finder.findRequiredView(source, R.id.rcy_list, "field 'rcyView'");
    target.rcyView = finder.castView(view, R.id.rcy_list, "field 'rcyView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_arr, "field 'iv_arr'");
    target.iv_arr = finder.castView(view, R.id.iv_arr, "field 'iv_arr'");
    view = finder.findRequiredView(source, R.id.view_tv, "field 'view_tv'");
    target.view_tv = finder.castView(view, R.id.view_tv, "field 'view_tv'");
    view = finder.findRequiredView(source, R.id.tv_introduct, "field 'tv_introduct'");
    target.tv_introduct = finder.castView(view, R.id.tv_introduct, "field 'tv_introduct'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.evtedor.gamelife.ui.fragment.HanbokDataStatisticsFrag> extends com.evtedor.gamelife.base.BaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The parent clears its own fields first, and these six follow.
      super.unbind(target);
      target.rlOpenAll = null;
      target.rcyView = null;
      target.mRefreshLayout = null;
      target.iv_arr = null;
      target.view_tv = null;
      target.tv_introduct = null;
    }
  }
}
