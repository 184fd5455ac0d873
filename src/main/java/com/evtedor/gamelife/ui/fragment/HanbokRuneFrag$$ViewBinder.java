/*
 * Binds the five LinearLayout fields of HanbokRuneFrag to views found by id in the inflated
 * layout, after the base fragment's own bindings, and returns an unbinder that later clears them.
 * bind looks up each view through the Finder, which fails with the quoted field description when a
 * view is missing or is not of the field's type. unbind undoes this by nulling the same fields.
 */
package com.evtedor.gamelife.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evtedor.gamelife.R;

public class HanbokRuneFrag$$ViewBinder<T extends com.evtedor.gamelife.ui.fragment.HanbokRuneFrag> extends com.evtedor.gamelife.base.BaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The base binder runs first so inherited fields are bound. The unbinder it returns is built
    // through createUnbinder below, so it clears this class's fields too.
    Unbinder unbinder = super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.vhr_head_item, "field 'vhrHeadItem'");
    target.vhrHeadItem = finder.castView(view, R.id.vhr_head_item, "field 'vhrHeadItem'");
    view = finder.findRequiredView(source, R.id.ll_red_contain, "field 'llRedContain'");
    target.llRedContain = finder.castView(view, R.id.ll_red_contain, "field 'llRedContain'");
    view = finder.findRequiredView(source, R.id.ll_yello_contain, "field 'llYelloContain'");
    target.llYelloContain = finder.castView(view, R.id.ll_yello_contain, "field 'llYelloContain'");
    view = finder.findRequiredView(source, R.id.ll_blue_contain, "field 'llBlueContain'");
    target.llBlueContain = finder.castView(view, R.id.ll_blue_contain, "field 'llBlueContain'");
    view = finder.findRequiredView(source, R.id.ll_blue_purpor_contain, "field 'llBluePurporContain'");
    target.llBluePurporContain = finder.castView(view, R.id.ll_blue_purpor_contain, "field 'llBluePurporContain'");
    return unbinder;
  }

  /**
   * Overriding the factory makes the returned unbinder clear this class's fields as well as the
   * base ones.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.evtedor.gamelife.ui.fragment.HanbokRuneFrag> extends com.evtedor.gamelife.base.BaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // From here on these fields are null, so code that reaches them after unbinding would throw
      // NullPointerException.
      target.vhrHeadItem = null;
      target.llRedContain = null;
      target.llYelloContain = null;
      target.llBlueContain = null;
      target.llBluePurporContain = null;
    }
  }
}
