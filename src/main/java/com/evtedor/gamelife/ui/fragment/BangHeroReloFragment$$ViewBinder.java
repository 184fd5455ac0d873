/*
 * Binds six views of BangHeroReloFragment and sends taps on four of them to target.onclick. Each
 * of these four views gets Butter Knife's DebouncingOnClickListener, which drops a tap that comes
 * right after another. Each is also kept in a field of InnerUnbinder, so that unbind can remove
 * its listener. The parent binder's work runs first in both bind and unbind.
 */
package com.evtedor.gamelife.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment$$ViewBinder;

public class BangHeroReloFragment$$ViewBinder<T extends BangHeroReloFragment> extends BaseFragment$$ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onclick'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // The unbinder keeps its own reference to the view, so it can detach the listener whatever
    // happens to the fragment's field.
    unbinder.closeClick = view;
    // All four listeners call the same onclick, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_hero, "field 'rlHero' and method 'onclick'");
    target.rlHero = finder.castView(view, R.id.rl_hero, "field 'rlHero'");
    unbinder.heroClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_game_id, "field 'etGameId'");
    target.etGameId = finder.castView(view, R.id.et_game_id, "field 'etGameId'");
    view = finder.findRequiredView(source, R.id.et_game_qq, "field 'et_game_qq'");
    target.et_game_qq = finder.castView(view, R.id.et_game_qq, "field 'et_game_qq'");
    view = finder.findRequiredView(source, R.id.btn_role, "field 'btnRole' and method 'onclick'");
    target.btnRole = finder.castView(view, R.id.btn_role, "field 'btnRole'");
    unbinder.roleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_area_name, "field 'tv_area_name'");
    target.tv_area_name = finder.castView(view, R.id.tv_area_name, "field 'tv_area_name'");
    view = finder.findRequiredView(source, R.id.iv_bg_view, "field 'iv_bg_view' and method 'onclick'");
    target.iv_bg_view = finder.castView(view, R.id.iv_bg_view, "field 'iv_bg_view'");
    unbinder.bgViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BangHeroReloFragment> extends BaseFragment$$ViewBinder.InnerUnbinder<T> {
    /**
     * One field for each view that has a click listener. These fields are set in bind and used
     * only to clear the listeners.
     */
    View closeClick;
    View heroClick;
    View roleClick;
    View bgViewClick;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      // The listener captures target, so detaching it removes the view's reference to the fragment
      // before the field is nulled.
      closeClick.setOnClickListener(null);
      target.ivClose = null;
      heroClick.setOnClickListener(null);
      target.rlHero = null;
      target.etGameId = null;
      target.et_game_qq = null;
      roleClick.setOnClickListener(null);
      target.btnRole = null;
      target.tv_area_name = null;
      bgViewClick.setOnClickListener(null);
      target.iv_bg_view = null;
    }
  }
}
