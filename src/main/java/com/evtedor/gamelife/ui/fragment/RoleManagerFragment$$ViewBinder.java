/*
 * Wires the role-list fragment's views and click handlers after the base fragment's own bindings,
 * and keeps the clicked views in its unbinder so unbinding can both null the fields and detach the
 * listeners. Both click handlers forward to the fragment's single onclick method, which branches
 * on the view id.
 */
package com.evtedor.gamelife.ui.fragment;

import android.view.View;

import com.evtedor.gamelife.R;

public class RoleManagerFragment$$ViewBinder<T extends com.evtedor.gamelife.ui.fragment.RoleManagerFragment> extends com.evtedor.gamelife.base.BaseFragment$$ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    // Base bindings run first; the cast relies on the base bind returning the unbinder made by
    // createUnbinder below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView makes binding fail when the layout lacks the id, so each view listed here
    // must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.ll_contain_list, "field 'llContainList'");
    target.llContainList = finder.castView(view, R.id.ll_contain_list, "field 'llContainList'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_play_name, "field 'tv_play_name'");
    target.tv_play_name = finder.castView(view, R.id.tv_play_name, "field 'tv_play_name'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'iv_edit' and method 'onclick'");
    target.iv_edit = finder.castView(view, R.id.iv_edit, "field 'iv_edit'");
    // Kept so unbind can remove this listener in addition to nulling the field.
    unbinder.ivEditClickView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onclick(p0);
      }
    });
    // This view has no field on the fragment, so the unbinder's reference is the only way to reach
    // it again when unbinding.
    view = finder.findRequiredView(source, R.id.rl_add_paly, "method 'onclick'");
    unbinder.rlAddPalyClickView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onclick(p0);
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.evtedor.gamelife.ui.fragment.RoleManagerFragment> extends com.evtedor.gamelife.base.BaseFragment$$ViewBinder.InnerUnbinder<T> {
    View ivEditClickView;

    View rlAddPalyClickView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Must follow a completed bind, because the two click-view references are set only there.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.llContainList = null;
      target.ivHead = null;
      target.tv_play_name = null;
      target.tv_desc = null;
      ivEditClickView.setOnClickListener(null);
      target.iv_edit = null;
      rlAddPalyClickView.setOnClickListener(null);
    }
  }
}
