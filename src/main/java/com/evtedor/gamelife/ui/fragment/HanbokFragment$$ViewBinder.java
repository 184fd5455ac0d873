/*
 * Wires HanbokFragment's views to its fields once the base binder has run. Each required view is
 * looked up by id in the source, cast to the field's type and stored on the target. The title-bar
 * value text and the head image also get debounced click listeners that forward to the fragment's
 * onclick. The returned InnerUnbinder keeps those two clickable views so that unbind can detach
 * their listeners, and it clears every field it set after the base unbinder has cleared its own.
 */
package com.evtedor.gamelife.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.flyco.tablayout.SlidingTabLayout;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment$$ViewBinder;

public class HanbokFragment$$ViewBinder<T extends com.evtedor.gamelife.ui.fragment.HanbokFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The base bind runs first so that the base fragment's views are bound. It obtains the
    // unbinder through createUnbinder, which this class overrides to return its own InnerUnbinder,
    // so this cast holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the given description if the id is missing from the inflated
    // layout, so removing any of these ids from the layout breaks binding straight away.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'tv_value' and method 'onclick'");
    target.tv_value = finder.castView(view, R.id.tv_value, "field 'tv_value'");
    // The unbinder keeps this view because unbind needs it to remove the click listener.
    unbinder.tvValueView = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so one burst of taps reaches
    // onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onclick'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    unbinder.ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewpagertab, "field 'viewpagertab'");
    target.viewpagertab = finder.castView(view, R.id.viewpagertab, "field 'viewpagertab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * The unbinder keeps the two views that have listeners, besides the target it receives from the
   * base unbinder.
   */
  protected static class InnerUnbinder<T extends com.evtedor.gamelife.ui.fragment.HanbokFragment> extends BaseFragment$$ViewBinder.InnerUnbinder<T> {
    View tvValueView;

    View ivHeadView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base fields are cleared first, then this fragment's fields and listeners.
      super.unbind(target);
      target.tv_title = null;
      tvValueView.setOnClickListener(null);
      target.tv_value = null;
      ivHeadView.setOnClickListener(null);
      target.iv_head = null;
      target.viewpagertab = null;
      target.viewpager = null;
    }
  }
}
