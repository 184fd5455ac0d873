/*
 * Binds the list fragment's RecyclerView and RefreshLayout fields to views found by id, after the
 * base binder has done its own binding, and clears them again on unbind. bind reuses the unbinder
 * the base bind returns, cast to the InnerUnbinder that createUnbinder here builds.
 */
package com.evtedor.gamelife.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.qualario.comments.widget.refreshlayout.RefreshLayout;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment$$ViewBinder;

public class ChinaMathListFrag$$ViewBinder<T extends ChinaMathListFrag> extends BaseFragment$$ViewBinder<T> {

   protected InnerUnbinder<T> createUnbinder(T target) {
      return new InnerUnbinder(target);
   }

   public Unbinder bind(Finder finder, T target, Object source) {
      ChinaMathListFrag$$ViewBinder.InnerUnbinder unbinder = (ChinaMathListFrag$$ViewBinder.InnerUnbinder)super.bind(finder, target, source);
      // findRequiredView fails if source has no view with this id, and the quoted field name goes
      // into that failure's message; castView checks the view's type the same way.
      View view = (View)finder.findRequiredView(source, R.id.rcy_list, "field \'rcyView\'");
      target.rcyView = (RecyclerView)finder.castView(view, R.id.rcy_list, "field \'rcyView\'");
      view = (View)finder.findRequiredView(source, R.id.rl_refresh, "field \'mRefreshLayout\'");
      target.mRefreshLayout = (RefreshLayout)finder.castView(view, R.id.rl_refresh, "field \'mRefreshLayout\'");
      return unbinder;
   }

   protected static class InnerUnbinder<T extends ChinaMathListFrag> extends BaseFragment$$ViewBinder.InnerUnbinder<T> {

      protected InnerUnbinder(T target) {
         super(target);
      }

      protected void unbind(T target) {
         super.unbind(target);
         // Nulling after the base unbind drops the fragment's hold on its views.
         target.rcyView = null;
         target.mRefreshLayout = null;
      }
   }
}
