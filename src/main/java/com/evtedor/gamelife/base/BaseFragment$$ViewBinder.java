/*
 * Connects the optional toolbar of a BaseFragment for Butter Knife. bind finds R.id.toolbar inside
 * the given source, assigns it to target.toolbar, and returns an InnerUnbinder holding the
 * fragment. Calling unbind on that object later nulls the field again, and only one unbind is
 * allowed.
 */
package com.evtedor.gamelife.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.widget.EasyGoToolBar;

// Generated code from Butter Knife. Do not modify!
public class BaseFragment$$ViewBinder<T extends BaseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the inflated view has no toolbar, null is stored rather than an error raised, which fits
    // the @Nullable field.
    view = finder.findOptionalView(source, R.id.toolbar, null);
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  public static class InnerUnbinder<T extends BaseFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once target has been cleared by the first unbind, calling unbind again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This is an override point for subclasses that bind more fields.
     */
    protected void unbind(T target) {
      target.toolbar = null;
    }
  }
}
