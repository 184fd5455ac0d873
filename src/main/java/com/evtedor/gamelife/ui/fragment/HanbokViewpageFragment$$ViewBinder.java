/*
 * Binds HanbokViewpageFragment's header views, divider, tab strip, ViewPager and back button by id
 * after the base bindings, and returns an unbinder that nulls all seven fields. Each lookup fails
 * with the quoted field description when the view is missing. castView also fails when the view's
 * type does not match its field.
 */
package com.evtedor.gamelife.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evtedor.gamelife.R;

public class HanbokViewpageFragment$$ViewBinder<T extends com.evtedor.gamelife.ui.fragment.HanbokViewpageFragment> extends com.evtedor.gamelife.base.BaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Base bindings come first. The unbinder returned is the one built through createUnbinder, so
    // it clears both the base fields and these.
    Unbinder unbinder = super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_playname, "field 'tv_playname'");
    target.tv_playname = finder.castView(view, R.id.tv_playname, "field 'tv_playname'");
    view = finder.findRequiredView(source, R.id.tv_teamname, "field 'tv_teamname'");
    target.tv_teamname = finder.castView(view, R.id.tv_teamname, "field 'tv_teamname'");
    view = finder.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    // The field is a plain View, so the found view is assigned without a cast.
    target.viewLine1 = view;
    view = finder.findRequiredView(source, R.id.viewpagertab, "field 'viewpagertab'");
    target.viewpagertab = finder.castView(view, R.id.viewpagertab, "field 'viewpagertab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.evtedor.gamelife.ui.fragment.HanbokViewpageFragment> extends com.evtedor.gamelife.base.BaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // After unbind these references are null, so a later callback that touches them would throw
      // NullPointerException.
      target.ivHead = null;
      target.tv_playname = null;
      target.tv_teamname = null;
      target.viewLine1 = null;
      target.viewpagertab = null;
      target.viewpager = null;
      target.iv_back = null;
    }
  }
}
