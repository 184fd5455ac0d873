/*
 * Connects PlayMatchDetaiViewPagelFrag's five view fields to views found by id in the layout, and
 * clears them again on unbind. In both directions the BaseFragment binder handles the inherited
 * fields first.
 */
package com.evtedor.gamelife.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.flyco.tablayout.SlidingTabLayout;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment$$ViewBinder;

public class PlayMatchDetaiViewPagelFrag$$ViewBinder<T extends PlayMatchDetaiViewPagelFrag> extends BaseFragment$$ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast expects the base bind to return the unbinder made by createUnbinder below, which is
    // why createUnbinder is overridden.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent, and castView fails when the view has the wrong
    // type; the quoted field name goes into that error message.
    view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tv_left_back'");
    target.tv_left_back = finder.castView(view, R.id.tv_left_back, "field 'tv_left_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_question, "field 'iv_question'");
    target.iv_question = finder.castView(view, R.id.iv_question, "field 'iv_question'");
    view = finder.findRequiredView(source, R.id.viewpagertab, "field 'viewpagertab'");
    target.viewpagertab = finder.castView(view, R.id.viewpagertab, "field 'viewpagertab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PlayMatchDetaiViewPagelFrag> extends BaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // Base fields are cleared first; nulling these drops the fragment's references to the
      // destroyed views.
      super.unbind(target);

      target.tv_left_back = null;
      target.tv_title = null;
      target.iv_question = null;
      target.viewpagertab = null;
      target.viewpager = null;
    }
  }
}
