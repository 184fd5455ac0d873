/*
 * Connects a BaseActivity's optional toolbar view for Butter Knife. bind looks up R.id.toolbar in
 * the source, stores it in target.toolbar, and returns an InnerUnbinder that keeps the target.
 * Calling unbind on that object clears the field, and it works only once.
 */
package com.evtedor.gamelife.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.widget.EasyGoToolBar;

// Generated code from Butter Knife. Do not modify!
public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // When the layout has no toolbar, findOptionalView yields null instead of failing, which
    // matches the @Nullable field.
    view = finder.findOptionalView(source, R.id.toolbar, null);
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  public static class InnerUnbinder<T extends BaseActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses can override this to clear further bound fields.
     */
    protected void unbind(T target) {
      target.toolbar = null;
    }
  }
}
