/*
 * Binds the refresh layout, the list and rlOpenAll of HanbokComprehensiveStaticFrag by resource id
 * after the base fragment's binder has run, and sets those fields back to null on unbind. Each
 * lookup is a required one, so a layout lacking any of the three ids fails at bind time, and the
 * quoted field name appears in the failure message.
 */
package com.evtedor.gamelife.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evtedor.gamelife.R;

public class HanbokComprehensiveStaticFrag$$ViewBinder<T extends com.evtedor.gamelife.ui.fragment.HanbokComprehensiveStaticFrag> extends com.evtedor.gamelife.base.BaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast works only because createUnbinder, overridden below, supplies this class's
    // InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rl_open_all, "field 'rlOpenAll'");
    target.rlOpenAll = finder.castView(view, R.id.rl_open_all, "field 'rlOpenAll'");
    view = finder.findRequiredView(source, R.id.rcy_list, "field 'rcyView'");
    target.rcyView = finder.castView(view, R.id.rcy_list, "field 'rcyView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.evtedor.gamelife.ui.fragment.HanbokComprehensiveStaticFrag> extends com.evtedor.gamelife.base.BaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.rlOpenAll = null;
      target.rcyView = null;
      target.mRefreshLayout = null;
    }
  }
}
