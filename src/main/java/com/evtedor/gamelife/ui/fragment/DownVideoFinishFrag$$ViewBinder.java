/*
 * Binds the list fragment's RecyclerView and RefreshLayout fields after the base binder's own
 * bindings, and sets both fields back to null on unbind.
 */
package com.evtedor.gamelife.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.qualario.comments.widget.refreshlayout.RefreshLayout;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment$$ViewBinder;

public class DownVideoFinishFrag$$ViewBinder<T extends  DownVideoFinishFrag> extends BaseFragment$$ViewBinder<T> {
  @Override  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is missing, and castView converts the view to the field's
    // type.
    view = finder.findRequiredView(source, R.id.rcy_list, "field 'rcyView'");
    target.rcyView = finder.castView(view, R.id.rcy_list, "field 'rcyView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Returning this subclass keeps the cast in bind valid.
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends  DownVideoFinishFrag> extends BaseFragment$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override protected void unbind(T target) {
            // The base cleanup runs before these two fields are cleared.
            super.unbind(target);
            target.rcyView = null;
            target.mRefreshLayout = null;
    }
  }
}
