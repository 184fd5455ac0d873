/*
 * Binds HomeFragment's title, value and head views by id into its fields, after the base class
 * binds its own. The value and head views also get debounced click listeners that forward to the
 * fragment's onclick. The unbinder keeps those two views, so unbind can remove their listeners and
 * then null all three fields.
 */
package com.evtedor.gamelife.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment$$ViewBinder;

public class HomeFragment$$ViewBinder<T extends HomeFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast relies on the base bind returning this subclass's InnerUnbinder, such as the one
    // createUnbinder builds; any other unbinder type would throw ClassCastException here.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is missing from source, and the quoted description is
    // used in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'tv_value' and method 'onclick'");
    target.tv_value = finder.castView(view, R.id.tv_value, "field 'tv_value'");
    // The view is kept so unbind can clear its click listener without looking it up again.
    unbinder.tvValueView = view;
    // A DebouncingOnClickListener ignores clicks that arrive while an earlier click is still
    // pending, so rapid taps reach onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onclick'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    unbinder.ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeFragment> extends BaseFragment$$ViewBinder.InnerUnbinder<T> {
    View tvValueView;
    View ivHeadView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base unbind runs first, and then this class's listeners are removed and its fields
      // nulled, so the fragment keeps no view references afterwards.
      super.unbind(target);

      target.tv_title = null;

      tvValueView.setOnClickListener(null);
      target.tv_value = null;

      ivHeadView.setOnClickListener(null);
      target.iv_head = null;
    }
  }
}
