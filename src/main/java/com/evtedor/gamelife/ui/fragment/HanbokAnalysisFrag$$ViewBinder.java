/*
 * Binds HanbokAnalysisFrag's six view fields from the inflated layout and releases them on unbind,
 * extending the base fragment binder. bind lets the base binder run first and supply the unbinder.
 * It then finds each required id and casts it into the matching field: the open-all row, the list,
 * the refresh layout, the arrow image and two text views. The nested unbinder calls the base
 * unbind and then nulls the same six fields. Any field added to the fragment must be added in both
 * places.
 */
package com.evtedor.gamelife.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.qualario.comments.widget.refreshlayout.RefreshLayout;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment$$ViewBinder;

public class HanbokAnalysisFrag$$ViewBinder<T extends HanbokAnalysisFrag>
        extends BaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast relies on the base binder returning the InnerUnbinder built by createUnbinder for
    // this target.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rl_open_all, "field 'rlOpenAll'");
    target.rlOpenAll = finder.castView(view, R.id.rl_open_all, "field 'rlOpenAll'");
    view = finder.findRequiredView(source, R.id.rcy_list, "field 'rcyView'");
    target.rcyView = finder.castView(view, R.id.rcy_list, "field 'rcyView'");
    // A missing id, or a view that is not castable to the field's type, fails here with the quoted
    // field name in the message.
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

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HanbokAnalysisFrag>
          extends BaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Clearing these references stops the fragment from pinning views of a layout that has been
      // torn down.
      target.rlOpenAll = null;
      target.rcyView = null;
      target.mRefreshLayout = null;
      target.iv_arr = null;
      target.view_tv = null;
      target.tv_introduct = null;
    }
  }
}
