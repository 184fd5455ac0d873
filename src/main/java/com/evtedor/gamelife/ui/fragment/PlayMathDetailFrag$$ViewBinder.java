/*
 * Connects PlayMathDetailFrag's thirteen view fields to views found by id in the layout, and nulls
 * the same thirteen on unbind. In both directions the BaseFragment binder handles the inherited
 * fields first.
 */
package com.evtedor.gamelife.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment$$ViewBinder;

public class PlayMathDetailFrag$$ViewBinder<T extends PlayMathDetailFrag> extends BaseFragment$$ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast expects the base bind to hand back the unbinder built by createUnbinder, which this
    // class overrides to return its own InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // Every lookup is required: if any of these ids is missing from the inflated layout, or a view
    // there has another type than its field, binding fails with an error naming the quoted field.
    view = finder.findRequiredView(source, R.id.tv_rate_time, "field 'tvRateTime'");
    target.tvRateTime = finder.castView(view, R.id.tv_rate_time, "field 'tvRateTime'");
    view = finder.findRequiredView(source, R.id.tv_need_time, "field 'tvNeedTime'");
    target.tvNeedTime = finder.castView(view, R.id.tv_need_time, "field 'tvNeedTime'");
    view = finder.findRequiredView(source, R.id.tv_where, "field 'tvWhere'");
    target.tvWhere = finder.castView(view, R.id.tv_where, "field 'tvWhere'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_exprence, "field 'tvExprence'");
    target.tvExprence = finder.castView(view, R.id.tv_exprence, "field 'tvExprence'");
    view = finder.findRequiredView(source, R.id.rl_bule, "field 'rlBule'");
    target.rlBule = finder.castView(view, R.id.rl_bule, "field 'rlBule'");
    view = finder.findRequiredView(source, R.id.rcy_blue, "field 'rcyBlue'");
    target.rcyBlue = finder.castView(view, R.id.rcy_blue, "field 'rcyBlue'");
    view = finder.findRequiredView(source, R.id.tv_money2, "field 'tvMoney2'");
    target.tvMoney2 = finder.castView(view, R.id.tv_money2, "field 'tvMoney2'");
    view = finder.findRequiredView(source, R.id.tv_exprence2, "field 'tvExprence2'");
    target.tvExprence2 = finder.castView(view, R.id.tv_exprence2, "field 'tvExprence2'");
    // The kill labels are bound losing side first, then winning side. The order has no effect
    // because each lookup is independent.
    view = finder.findRequiredView(source, R.id.tv_kill_other2, "field 'tv_kill_other2'");
    target.tv_kill_other2 = finder.castView(view, R.id.tv_kill_other2, "field 'tv_kill_other2'");
    view = finder.findRequiredView(source, R.id.tv_kill_other, "field 'tv_kill_other'");
    target.tv_kill_other = finder.castView(view, R.id.tv_kill_other, "field 'tv_kill_other'");
    // rcyRed is the list obtainData fills with the losing side; rcyBlue is the one for the winning
    // side.
    view = finder.findRequiredView(source, R.id.rcy_red, "field 'rcyRed'");
    target.rcyRed = finder.castView(view, R.id.rcy_red, "field 'rcyRed'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PlayMathDetailFrag> extends BaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // Parent fields are released first; then each binding made in bind is undone, so the
      // fragment holds no destroyed views.
      super.unbind(target);

      // Keep this list in step with bind: a field bound there but not cleared here would keep its
      // view alive after unbind.
      target.tvRateTime = null;
      target.tvNeedTime = null;
      target.tvWhere = null;
      target.tvLevel = null;
      target.tvMoney = null;
      target.tvExprence = null;
      target.rlBule = null;
      target.rcyBlue = null;
      target.tvMoney2 = null;
      target.tvExprence2 = null;
      target.tv_kill_other2 = null;
      target.tv_kill_other = null;
      target.rcyRed = null;
    }
  }
}
