/*
 * Binds the hero-list fragment's RecyclerView, RefreshLayout and toolbar fields to views found by
 * id, after the base binder has bound its own, and nulls all three on unbind once the base unbind
 * has run. bind returns the unbinder the base bind made, cast to the InnerUnbinder that
 * createUnbinder returns here.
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

public class ChinaNormalHeroFrag$$ViewBinder<T extends ChinaNormalHeroFrag> extends BaseFragment$$ViewBinder<T> {

   protected InnerUnbinder<T> createUnbinder(T target) {
      return new InnerUnbinder(target);
   }

   public Unbinder bind(Finder finder, T target, Object source) {
      // This cast succeeds only when the base bind's unbinder is this class's InnerUnbinder.
      ChinaNormalHeroFrag$$ViewBinder.InnerUnbinder unbinder = (ChinaNormalHeroFrag$$ViewBinder.InnerUnbinder)super.bind(finder, target, source);
      View view = (View)finder.findRequiredView(source, R.id.rcy_list, "field \'rcyView\'");
      target.rcyView = (RecyclerView)finder.castView(view, R.id.rcy_list, "field \'rcyView\'");
      view = (View)finder.findRequiredView(source, R.id.rl_refresh, "field \'mRefreshLayout\'");
      target.mRefreshLayout = (RefreshLayout)finder.castView(view, R.id.rl_refresh, "field \'mRefreshLayout\'");
      // Each required lookup fails with the quoted field name if the id is absent from source, so
      // the layout must hold a toolbar view.
      view = (View)finder.findRequiredView(source, R.id.toolbar, "field \'toolbar\'");
      target.toolbar = (EasyGoToolBar)finder.castView(view, R.id.toolbar, "field \'toolbar\'");
      return unbinder;
   }

   protected static class InnerUnbinder<T extends ChinaNormalHeroFrag> extends BaseFragment$$ViewBinder.InnerUnbinder<T> {

      protected InnerUnbinder(T target) {
         super(target);
      }

      protected void unbind(T target) {
         super.unbind(target);
         target.rcyView = null;
         target.mRefreshLayout = null;
         target.toolbar = null;
      }
   }
}
