/*
 * Binds HanbokTypeFrag's main LinearLayout, search ImageView and search EditText by id after the
 * base bindings, and supplies an unbinder that nulls the same three fields. Each lookup fails with
 * the quoted field description when the view is missing or of another type.
 */
package com.evtedor.gamelife.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evtedor.gamelife.R;

public class HanbokTypeFrag$$ViewBinder<T extends com.evtedor.gamelife.ui.fragment.HanbokTypeFrag> extends com.evtedor.gamelife.base.BaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Calling the base binder first binds the inherited fields and returns the unbinder produced
    // by createUnbinder below.
    Unbinder unbinder = super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.ll_main_contain, "field 'll_main_contain'");
    target.ll_main_contain = finder.castView(view, R.id.ll_main_contain, "field 'll_main_contain'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
    target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
    view = finder.findRequiredView(source, R.id.et_search_input, "field 'etSearchInput'");
    target.etSearchInput = finder.castView(view, R.id.et_search_input, "field 'etSearchInput'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.evtedor.gamelife.ui.fragment.HanbokTypeFrag> extends com.evtedor.gamelife.base.BaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Cleared after the base unbind, so the fragment keeps no reference to these views.
      target.ll_main_contain = null;
      target.iv_search = null;
      target.etSearchInput = null;
    }
  }
}
