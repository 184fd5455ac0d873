/*
 * Binds the download fragment's view fields to views found by id in its inflated layout, after the
 * base binder's own bindings. It also routes clicks on the delete and select-all views to the
 * fragment's onclick through debouncing listeners. bind casts the unbinder returned by super.bind
 * to InnerUnbinder, the type that createUnbinder here produces. It then stores the two clickable
 * views on that unbinder. On unbind, the base cleanup runs first, then those listeners are cleared
 * and every bound field is set back to null.
 */
package com.evtedor.gamelife.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.flyco.tablayout.SlidingTabLayout;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment$$ViewBinder;
import com.evtedor.gamelife.widget.EasyGoToolBar;

public class DownLoadVideoFragment$$ViewBinder<T extends DownLoadVideoFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast succeeds only if super.bind returns the object built by the overridden
    // createUnbinder; any other unbinder type throws ClassCastException here.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // Each field follows the same two steps: findRequiredView throws when the id is absent from
    // the layout, and castView converts the view to the field's declared type, using the quoted
    // text in its error message.
    view = finder.findRequiredView(source, R.id.tv_has_size, "field 'tv_has_size'");
    target.tv_has_size = finder.castView(view, R.id.tv_has_size, "field 'tv_has_size'");
    view = finder.findRequiredView(source, R.id.tv_null_size, "field 'tv_null_size'");
    target.tv_null_size = finder.castView(view, R.id.tv_null_size, "field 'tv_null_size'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_del, "field 'tv_del' and method 'onclick'");
    target.tv_del = finder.castView(view, R.id.tv_del, "field 'tv_del'");
        // The raw view is kept on the unbinder so that unbind can detach its listener without
        // going through the target's field.
        unbinder.delView=view;
    // The debouncing wrapper drops rapid repeat clicks before forwarding to target.onclick, which
    // decides the action by the view's id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onclick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_select_all, "field 'tv_select_all' and method 'onclick'");
    target.tv_select_all = finder.castView(view, R.id.tv_select_all, "field 'tv_select_all'");
        // Stored for the same reason as delView, so unbind can detach this listener too.
        unbinder.selectAllView=view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onclick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.viewpagertab, "field 'viewpagertab'");
    target.viewpagertab = finder.castView(view, R.id.viewpagertab, "field 'viewpagertab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.ll_bom_select, "field 'll_bom_select'");
    target.ll_bom_select = finder.castView(view, R.id.ll_bom_select, "field 'll_bom_select'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Returning this subclass is what makes the cast at the top of bind valid.
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DownLoadVideoFragment> extends BaseFragment$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }
        /**
         * Both are assigned only in bind, and unbind dereferences them, so unbind must follow a
         * completed bind.
         */
        View delView;
        View selectAllView;

        /**
         * Base cleanup runs first; listeners are removed before each clickable field is nulled.
         */
        @Override protected void unbind(T target) {
            super.unbind(target);
            target.tv_has_size = null;
            target.tv_null_size = null;
            target.toolbar = null;
            delView.setOnClickListener(null);
            target.tv_del = null;
            selectAllView.setOnClickListener(null);
            target.tv_select_all = null;
            target.viewpagertab = null;
            target.viewpager = null;
            target.ll_bom_select = null;
    }
  }
}
