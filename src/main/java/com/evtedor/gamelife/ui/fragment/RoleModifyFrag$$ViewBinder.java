/*
 * Binds the role-edit fragment's toolbar, input, area views, submit button, role list container
 * and photo view after the base fragment's bindings. The area row, submit button and photo view
 * each get a debounced listener that calls the fragment's onclick, and the unbinder keeps those
 * three views so it can remove the listeners along with nulling the fields.
 */
package com.evtedor.gamelife.ui.fragment;

import android.view.View;

import com.evtedor.gamelife.R;

public class RoleModifyFrag$$ViewBinder<T extends com.evtedor.gamelife.ui.fragment.RoleModifyFrag> extends com.evtedor.gamelife.base.BaseFragment$$ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    // Base bindings come first; the cast assumes the base bind returns the unbinder created by
    // createUnbinder below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView makes binding fail when the layout lacks an id, so every view listed here
    // must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.met_input, "field 'metInput'");
    target.metInput = finder.castView(view, R.id.met_input, "field 'metInput'");
    view = finder.findRequiredView(source, R.id.tv_service, "field 'tvService'");
    target.tvService = finder.castView(view, R.id.tv_service, "field 'tvService'");
    view = finder.findRequiredView(source, R.id.rl_service, "field 'rlService' and method 'onclick'");
    target.rlService = finder.castView(view, R.id.rl_service, "field 'rlService'");
    // Stored because unbind clears the listener through this reference, not through the fragment's
    // field.
    unbinder.rlServiceClickView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onclick(p0);
      }
    });
    // Bound as a field only; no click handler is attached to this row.
    view = finder.findRequiredView(source, R.id.rl_role_name, "field 'rlRoleName'");
    target.rlRoleName = finder.castView(view, R.id.rl_role_name, "field 'rlRoleName'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onclick'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    unbinder.btSubmitClickView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_contain_list, "field 'llContainList'");
    target.llContainList = finder.castView(view, R.id.ll_contain_list, "field 'llContainList'");
    view = finder.findRequiredView(source, R.id.iv_take_photo, "field 'iv_take_photo' and method 'onclick'");
    target.iv_take_photo = finder.castView(view, R.id.iv_take_photo, "field 'iv_take_photo'");
    unbinder.ivTakePhotoClickView = view;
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

  protected static class InnerUnbinder<T extends com.evtedor.gamelife.ui.fragment.RoleModifyFrag> extends com.evtedor.gamelife.base.BaseFragment$$ViewBinder.InnerUnbinder<T> {
    View rlServiceClickView;

    View btSubmitClickView;

    View ivTakePhotoClickView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Three listeners are cleared through the stored views, which only bind sets, so unbind must
     * follow a completed bind.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.toolbar = null;
      target.metInput = null;
      target.tvService = null;
      rlServiceClickView.setOnClickListener(null);
      target.rlService = null;
      target.rlRoleName = null;
      btSubmitClickView.setOnClickListener(null);
      target.btSubmit = null;
      target.llContainList = null;
      ivTakePhotoClickView.setOnClickListener(null);
      target.iv_take_photo = null;
    }
  }
}
