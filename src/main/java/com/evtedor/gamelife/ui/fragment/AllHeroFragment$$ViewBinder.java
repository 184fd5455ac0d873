/*
 * Connects AllHeroFragment's view fields to views in its inflated layout and clears them again on
 * unbind. bind first runs the BaseFragment binder for the base class's fields, then finds each
 * required view by id and casts it into the matching field. The unbinder nulls the same three
 * fields after the base unbinder has run.
 */
package com.evtedor.gamelife.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.qualario.comments.widget.refreshlayout.RefreshLayout;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment$$ViewBinder;
import com.evtedor.gamelife.widget.EasyGoToolBar;

public class AllHeroFragment$$ViewBinder<T extends AllHeroFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // A required lookup fails with a message naming the field when the id is absent from the
    // layout, so all three ids must exist.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rcy_list, "field 'rcyView'");
    target.rcyView = finder.castView(view, R.id.rcy_list, "field 'rcyView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AllHeroFragment> extends BaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Nulling the fields leaves no view references in a fragment that outlives its view; setList
      // checks mRefreshLayout for null because of this.
      target.toolbar = null;
      target.rcyView = null;
      target.mRefreshLayout = null;
    }
  }
}
