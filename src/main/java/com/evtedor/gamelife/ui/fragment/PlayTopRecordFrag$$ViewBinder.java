/*
 * Binds the five view fields of PlayTopRecordFrag from the source view, after the base binder has
 * bound its inherited fields. Each id is looked up through the Finder and cast to its field's
 * type. The returned unbinder later clears the base fields first and then these five.
 */
package com.evtedor.gamelife.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.qualario.comments.widget.refreshlayout.RefreshLayout;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment$$ViewBinder;

public class PlayTopRecordFrag$$ViewBinder<T extends PlayTopRecordFrag> extends BaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base bind runs first, so inherited views are bound before these. Its result is cast to
    // this class's InnerUnbinder, so it must be of that type or a ClassCastException is thrown.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails when the id is absent from the source. The quoted field description
    // is what names the culprit in that error.
    view = finder.findRequiredView(source, R.id.tv_introduct, "field 'tvIntroduct'");
    // castView converts the found view to the field's declared type, here TextView, and fails if
    // the layout holds another kind of view under that id.
    target.tvIntroduct = finder.castView(view, R.id.tv_introduct, "field 'tvIntroduct'");
    view = finder.findRequiredView(source, R.id.tv_win_again, "field 'tvWinAgain'");
    target.tvWinAgain = finder.castView(view, R.id.tv_win_again, "field 'tvWinAgain'");
    view = finder.findRequiredView(source, R.id.tv_fail_again, "field 'tvFailAgain'");
    target.tvFailAgain = finder.castView(view, R.id.tv_fail_again, "field 'tvFailAgain'");
    view = finder.findRequiredView(source, R.id.rcy_list, "field 'rcyView'");
    target.rcyView = finder.castView(view, R.id.rcy_list, "field 'rcyView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
    return unbinder;
  }

  /**
   * Supplies the subclass unbinder, so that unbinding also reaches this class's own fields and not
   * just the base ones.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PlayTopRecordFrag>
      extends BaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The base fields are cleared first, then the five views are set to null, so the fragment
     * holds no view references after unbinding.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.tvIntroduct = null;
      target.tvWinAgain = null;
      target.tvFailAgain = null;
      target.rcyView = null;
      target.mRefreshLayout = null;
    }
  }
}
