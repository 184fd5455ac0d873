/*
 * Binds the statistics fragment's fields to views in its layout, wires three of those views'
 * clicks to its onclick method, and undoes both on unbind. bind lets the base binder handle
 * inherited fields first. It then looks up each id with findRequiredView, casts the result to the
 * field's type and assigns it to the target. The three clickable views are also kept on the
 * InnerUnbinder, so unbind can remove their listeners before clearing the fields. createUnbinder
 * supplies that subclass.
 */
package com.evtedor.gamelife.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment$$ViewBinder;

public class PlayComprehensiveStatisticFrag$$ViewBinder<T extends PlayComprehensiveStatisticFrag> extends BaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast to InnerUnbinder expects super.bind to return the object built by createUnbinder
    // below. The clickable views are stored on it later in this method, and it is what bind
    // returns.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    
    //====================== Inject View ======================
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error. castView then checks the found view against the field's declared type before
    // assignment.
    view = finder.findRequiredView(source, R.id.ctv_all, "field 'ctvAll'");
    target.ctvAll = finder.castView(view, R.id.ctv_all, "field 'ctvAll'");
    view = finder.findRequiredView(source, R.id.ctv_pipei, "field 'ctvPipei'");
    target.ctvPipei = finder.castView(view, R.id.ctv_pipei, "field 'ctvPipei'");
    view = finder.findRequiredView(source, R.id.ctv_paiwei, "field 'ctvPaiwei'");
    target.ctvPaiwei = finder.castView(view, R.id.ctv_paiwei, "field 'ctvPaiwei'");
    view = finder.findRequiredView(source, R.id.ctv_luandou, "field 'ctvLuandou'");
    target.ctvLuandou = finder.castView(view, R.id.ctv_luandou, "field 'ctvLuandou'");
    view = finder.findRequiredView(source, R.id.tv_rate_num, "field 'tvRateNum'");
    target.tvRateNum = finder.castView(view, R.id.tv_rate_num, "field 'tvRateNum'");
    view = finder.findRequiredView(source, R.id.tv_battle, "field 'tvBattle'");
    target.tvBattle = finder.castView(view, R.id.tv_battle, "field 'tvBattle'");
    view = finder.findRequiredView(source, R.id.tv_win_rate, "field 'tvWinRate'");
    target.tvWinRate = finder.castView(view, R.id.tv_win_rate, "field 'tvWinRate'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.ll_near_math, "field 'llNearMath'");
    target.llNearMath = finder.castView(view, R.id.ll_near_math, "field 'llNearMath'");
    view = finder.findRequiredView(source, R.id.ll_normal_hero, "field 'llNormalHero'");
    target.llNormalHero = finder.castView(view, R.id.ll_normal_hero, "field 'llNormalHero'");
    // This view is both a field and a click source, so the description mentions the field and the
    // method onclick.
    view = finder.findRequiredView(source, R.id.view_ll_open, "field 'view_ll_open' and method 'onclick'");
    target.view_ll_open = finder.castView(view, R.id.view_ll_open, "field 'view_ll_open'");
    // Kept on the unbinder so unbind can detach this view's listener without going through the
    // target's field.
    unbinder.viewLlOpen = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
    // reaches onclick once. All three clickable views call the same onclick, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_check_all, "field 'view_check_all' and method 'onclick'");
    target.view_check_all = finder.castView(view, R.id.view_check_all, "field 'view_check_all'");
    unbinder.viewCheckAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_check_normal_all, "field 'view_check_normal_all' and method 'onclick'");
    target.view_check_normal_all = finder.castView(view, R.id.view_check_normal_all, "field 'view_check_normal_all'");
    unbinder.viewCheckNormalAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The last five views are bound as plain fields, with no listener and no reference kept on the
    // unbinder.
    view = finder.findRequiredView(source, R.id.app_detail_safety_info, "field 'app_detail_safety_info'");
    target.app_detail_safety_info = finder.castView(view, R.id.app_detail_safety_info, "field 'app_detail_safety_info'");
    view = finder.findRequiredView(source, R.id.icon_value, "field 'icon_value'");
    target.icon_value = finder.castView(view, R.id.icon_value, "field 'icon_value'");
    view = finder.findRequiredView(source, R.id.view_open, "field 'view_open'");
    target.view_open = finder.castView(view, R.id.view_open, "field 'view_open'");
    view = finder.findRequiredView(source, R.id.tv_near_play, "field 'tv_near_play'");
    target.tv_near_play = finder.castView(view, R.id.tv_near_play, "field 'tv_near_play'");
    view = finder.findRequiredView(source, R.id.rg_group_type, "field 'rg_group_type'");
    target.rg_group_type = finder.castView(view, R.id.rg_group_type, "field 'rg_group_type'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Returning this subclass is what lets bind store the clickable views on the unbinder after
    // the cast.
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the views that got click listeners in bind. bind must set all three before unbind runs,
   * because unbind calls setOnClickListener on each of them.
   */
  protected static class InnerUnbinder<T extends PlayComprehensiveStatisticFrag> extends BaseFragment$$ViewBinder.InnerUnbinder<T> {
    View viewLlOpen;

    View viewCheckAll;

    View viewCheckNormalAll;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base-class fields are released first. Then every field set in bind is nulled, and each
      // listener added in bind is removed, so the views no longer reach the target through those
      // listeners.
      super.unbind(target);
      target.ctvAll = null;
      target.ctvPipei = null;
      target.ctvPaiwei = null;
      target.ctvLuandou = null;
      target.tvRateNum = null;
      target.tvBattle = null;
      target.tvWinRate = null;
      target.tvLevel = null;
      target.llNearMath = null;
      target.llNormalHero = null;
      viewLlOpen.setOnClickListener(null);
      target.view_ll_open = null;
      viewCheckAll.setOnClickListener(null);
      target.view_check_all = null;
      viewCheckNormalAll.setOnClickListener(null);
      target.view_check_normal_all = null;
      target.app_detail_safety_info = null;
      target.icon_value = null;
      target.view_open = null;
      target.tv_near_play = null;
      target.rg_group_type = null;
    }
  }
}
