/*
 * Binds FeedbackFrag's four view fields from the inflated layout and clears them again on unbind,
 * layered on top of the base fragment binder. bind first lets the base binder do its work and
 * obtain the unbinder, then looks up each required id and casts the found view into the matching
 * field. The nested unbinder runs the base unbind and then nulls those same four fields. A new
 * bound field needs both a lookup in bind and a null-out in unbind.
 */
package com.evtedor.gamelife.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment$$ViewBinder;
import com.evtedor.gamelife.widget.EasyGoToolBar;
import com.evtedor.gamelife.widget.materialedittext.MaterialEditText;

public class FeedbackFrag$$ViewBinder<T extends FeedbackFrag> extends BaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast assumes the base binder returns the InnerUnbinder that createUnbinder below
    // produces for this target.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.met_input, "field 'metInput'");
    target.metInput = finder.castView(view, R.id.met_input, "field 'metInput'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'bt_submit'");
    target.bt_submit = finder.castView(view, R.id.bt_submit, "field 'bt_submit'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FeedbackFrag>
          extends BaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Dropping these references keeps the fragment from holding views that belong to a destroyed
      // layout.
      target.toolbar = null;
      target.metInput = null;
      target.etPhone = null;
      target.bt_submit = null;
    }
  }
}
