/*
 * Binds the five views of BandPhoneFragment into its fields on top of the base binder, and returns
 * an unbinder that clears them again. Each view is looked up with Butter Knife's findRequiredView,
 * which throws when the id is not in the layout, and is then cast to the type of its field.
 */
package com.evtedor.gamelife.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment$$ViewBinder;
import com.evtedor.gamelife.widget.EasyGoToolBar;

public class BandPhoneFragment$$ViewBinder<T extends BandPhoneFragment> extends BaseFragment$$ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The base class builds its unbinder through createUnbinder below, so the object that
    // super.bind returns is always this class's InnerUnbinder and the cast holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.bt_code, "field 'btCode'");
    target.btCode = finder.castView(view, R.id.bt_code, "field 'btCode'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BandPhoneFragment> extends BaseFragment$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The parent's fields are cleared first, then this fragment's own five views, so no bound
      // view stays referenced after unbind.
      super.unbind(target);
      target.toolbar = null;
      target.etPhone = null;
      target.etCode = null;
      target.btCode = null;
      target.btSubmit = null;
    }
  }
}
