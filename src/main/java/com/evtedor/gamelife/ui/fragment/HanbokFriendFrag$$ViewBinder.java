/*
 * Binds HanbokFriendFrag's open-all row, its list and its refresh layout once the base binder has
 * run, and clears those three fields again on unbind. None of these views gets a listener, so this
 * unbinder keeps no views of its own.
 */
package com.evtedor.gamelife.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.qualario.comments.widget.refreshlayout.RefreshLayout;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment$$ViewBinder;

public class HanbokFriendFrag$$ViewBinder<T extends com.evtedor.gamelife.ui.fragment.HanbokFriendFrag> extends BaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The base bind runs first and creates the unbinder through createUnbinder, which is why the
    // cast to this InnerUnbinder holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // A missing id fails binding, and the failure names the field in the description string.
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

  protected static class InnerUnbinder<T extends com.evtedor.gamelife.ui.fragment.HanbokFriendFrag> extends BaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base fields are cleared before this fragment's fields.
      super.unbind(target);
      target.rlOpenAll = null;
      target.rcyView = null;
      target.mRefreshLayout = null;
    }
  }
}
