/*
 * Connects the views of a PlayDataCompareFrag layout to the fragment's fields and routes taps on
 * its ten hero images to the fragment's onclick method. bind lets the base binder bind first, then
 * looks up each required view by id, casts it to the field's type and assigns it. The ten
 * clickable images also get a click listener and are remembered in the InnerUnbinder that
 * createUnbinder supplies. That unbinder later clears every field and listener set here, so bind
 * must run before unbind and both act on the same target.
 */
package com.evtedor.gamelife.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment$$ViewBinder;

/**
 * The bound on T lets this binder reach the fragment's package-private fields and its onclick
 * method directly, so it has to stay in the fragment's package.
 */
public class PlayDataCompareFrag$$ViewBinder<T extends PlayDataCompareFrag> extends BaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds only when super.bind returns the unbinder made by createUnbinder below, which
    // is why that method is overridden. The base binder's views are bound by now, before any of
    // this fragment's views.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    // One local is reused for every lookup, and each pair of calls must name the same id.
    // findRequiredView throws when the id is missing from source, castView throws when the view is
    // not of the field's type, and the quoted text is what those errors report.
    View view;
    view = finder.findRequiredView(source, R.id.tv_introduct, "field 'tvIntroduct'");
    target.tvIntroduct = finder.castView(view, R.id.tv_introduct, "field 'tvIntroduct'");
    view = finder.findRequiredView(source, R.id.rb_hurt, "field 'rbHurt'");
    target.rbHurt = finder.castView(view, R.id.rb_hurt, "field 'rbHurt'");
    view = finder.findRequiredView(source, R.id.rb_group, "field 'rbGroup'");
    target.rbGroup = finder.castView(view, R.id.rb_group, "field 'rbGroup'");
    view = finder.findRequiredView(source, R.id.rb_money, "field 'rbMoney'");
    target.rbMoney = finder.castView(view, R.id.rb_money, "field 'rbMoney'");
    view = finder.findRequiredView(source, R.id.ll_contain_view, "field 'llContainView'");
    target.llContainView = finder.castView(view, R.id.ll_contain_view, "field 'llContainView'");
    view = finder.findRequiredView(source, R.id.view_record, "field 'viewRecord'");
    target.viewRecord = finder.castView(view, R.id.view_record, "field 'viewRecord'");
    // The layout ids end in s (iv_hero1s, tv_hero_name1s, rb_img1s and so on) while the field
    // names do not, so this pairing must match the BindView annotations in the fragment.
    view = finder.findRequiredView(source, R.id.iv_hero1s, "field 'ivHero1'");
    target.ivHero1 = finder.castView(view, R.id.iv_hero1s, "field 'ivHero1'");
    view = finder.findRequiredView(source, R.id.iv_hero2s, "field 'ivHero2'");
    target.ivHero2 = finder.castView(view, R.id.iv_hero2s, "field 'ivHero2'");
    view = finder.findRequiredView(source, R.id.ll_blue_contains, "field 'llBlueContain'");
    target.llBlueContain = finder.castView(view, R.id.ll_blue_contains, "field 'llBlueContain'");
    view = finder.findRequiredView(source, R.id.ll_red_contains, "field 'llRedContain'");
    target.llRedContain = finder.castView(view, R.id.ll_red_contains, "field 'llRedContain'");
    view = finder.findRequiredView(source, R.id.ell_blue, "field 'ell_blue'");
    target.ell_blue = finder.castView(view, R.id.ell_blue, "field 'ell_blue'");
    view = finder.findRequiredView(source, R.id.ell_red, "field 'ell_red'");
    target.ell_red = finder.castView(view, R.id.ell_red, "field 'ell_red'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'iv_right'");
    target.iv_right = finder.castView(view, R.id.iv_right, "field 'iv_right'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'iv_left'");
    target.iv_left = finder.castView(view, R.id.iv_left, "field 'iv_left'");
    view = finder.findRequiredView(source, R.id.ll_persion_data, "field 'llPersionData'");
    target.llPersionData = finder.castView(view, R.id.ll_persion_data, "field 'llPersionData'");
    view = finder.findRequiredView(source, R.id.rg_group_type, "field 'rg_group_type'");
    target.rg_group_type = finder.castView(view, R.id.rg_group_type, "field 'rg_group_type'");
    view = finder.findRequiredView(source, R.id.tv_hero_name1s, "field 'tv_hero_name1'");
    target.tv_hero_name1 = finder.castView(view, R.id.tv_hero_name1s, "field 'tv_hero_name1'");
    view = finder.findRequiredView(source, R.id.tv_hero_name2s, "field 'tv_hero_name2'");
    target.tv_hero_name2 = finder.castView(view, R.id.tv_hero_name2s, "field 'tv_hero_name2'");
    view = finder.findRequiredView(source, R.id.rl_blue_hand, "field 'rl_blue_hand'");
    target.rl_blue_hand = finder.castView(view, R.id.rl_blue_hand, "field 'rl_blue_hand'");
    view = finder.findRequiredView(source, R.id.rl_red_hand, "field 'rl_red_hand'");
    target.rl_red_hand = finder.castView(view, R.id.rl_red_hand, "field 'rl_red_hand'");
    // Each clickable image is both assigned to its field and kept in the unbinder, so unbind can
    // remove the listener from the exact view it was set on.
    view = finder.findRequiredView(source, R.id.rb_img1s, "field 'rb_img1' and method 'onclick'");
    target.rb_img1 = finder.castView(view, R.id.rb_img1s, "field 'rb_img1'");
    unbinder.rbImg1View = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap reaches onclick once. doClick passes the tapped view on, and onclick tells the
    // images apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_img2s, "field 'rb_img2' and method 'onclick'");
    target.rb_img2 = finder.castView(view, R.id.rb_img2s, "field 'rb_img2'");
    unbinder.rbImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_img3s, "field 'rb_img3' and method 'onclick'");
    target.rb_img3 = finder.castView(view, R.id.rb_img3s, "field 'rb_img3'");
    unbinder.rbImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_img4s, "field 'rb_img4' and method 'onclick'");
    target.rb_img4 = finder.castView(view, R.id.rb_img4s, "field 'rb_img4'");
    unbinder.rbImg4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_img5s, "field 'rb_img5' and method 'onclick'");
    target.rb_img5 = finder.castView(view, R.id.rb_img5s, "field 'rb_img5'");
    unbinder.rbImg5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Ids 11s to 15s are the second row of images; they take the same path as the first row and
    // differ only in how onclick handles them.
    view = finder.findRequiredView(source, R.id.rb_img11s, "field 'rb_img11' and method 'onclick'");
    target.rb_img11 = finder.castView(view, R.id.rb_img11s, "field 'rb_img11'");
    unbinder.rbImg11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_img12s, "field 'rb_img12' and method 'onclick'");
    target.rb_img12 = finder.castView(view, R.id.rb_img12s, "field 'rb_img12'");
    unbinder.rbImg12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_img13s, "field 'rb_img13' and method 'onclick'");
    target.rb_img13 = finder.castView(view, R.id.rb_img13s, "field 'rb_img13'");
    unbinder.rbImg13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_img14s, "field 'rb_img14' and method 'onclick'");
    target.rb_img14 = finder.castView(view, R.id.rb_img14s, "field 'rb_img14'");
    unbinder.rbImg14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_img15s, "field 'rb_img15' and method 'onclick'");
    target.rb_img15 = finder.castView(view, R.id.rb_img15s, "field 'rb_img15'");
    unbinder.rbImg15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Returning the unbinder lets the caller release everything bound above with a single unbind
    // call.
    return unbinder;
  }

  /**
   * Builds the unbinder that super.bind hands back. Returning this subclass keeps the cast in bind
   * valid and makes unbind clear this fragment's fields as well as the base ones.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the ten views that received listeners in bind, so unbind can detach those listeners
   * itself.
   */
  protected static class InnerUnbinder<T extends PlayDataCompareFrag>
      extends BaseFragment$$ViewBinder.InnerUnbinder<T> {
    /**
     * Each of these is set in bind and stays null until then, so calling unbind without a prior
     * bind fails at the first setOnClickListener.
     */
    View rbImg1View;
    View rbImg2View;
    View rbImg3View;
    View rbImg4View;
    View rbImg5View;
    View rbImg11View;
    View rbImg12View;
    View rbImg13View;
    View rbImg14View;
    View rbImg15View;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // The base unbinder runs first, then this class clears its own fields. Nulling them lets the
      // views of a torn-down layout be collected while the fragment object lives on.
      super.unbind(target);

      target.tvIntroduct = null;
      target.rbHurt = null;
      target.rbGroup = null;
      target.rbMoney = null;
      target.llContainView = null;
      target.viewRecord = null;
      target.ivHero1 = null;
      target.ivHero2 = null;
      target.llBlueContain = null;
      target.llRedContain = null;
      target.ell_blue = null;
      target.ell_red = null;
      target.iv_right = null;
      target.iv_left = null;
      target.llPersionData = null;
      target.rg_group_type = null;
      target.tv_hero_name1 = null;
      target.tv_hero_name2 = null;
      target.rl_blue_hand = null;
      target.rl_red_hand = null;
      // Removing the listener drops the anonymous listener's reference to target, so the view no
      // longer keeps the fragment reachable and a late tap cannot call onclick on an unbound
      // fragment.
      rbImg1View.setOnClickListener(null);
      target.rb_img1 = null;
      rbImg2View.setOnClickListener(null);
      target.rb_img2 = null;
      rbImg3View.setOnClickListener(null);
      target.rb_img3 = null;
      rbImg4View.setOnClickListener(null);
      target.rb_img4 = null;
      rbImg5View.setOnClickListener(null);
      target.rb_img5 = null;
      rbImg11View.setOnClickListener(null);
      target.rb_img11 = null;
      rbImg12View.setOnClickListener(null);
      target.rb_img12 = null;
      rbImg13View.setOnClickListener(null);
      target.rb_img13 = null;
      rbImg14View.setOnClickListener(null);
      target.rb_img14 = null;
      rbImg15View.setOnClickListener(null);
      target.rb_img15 = null;
    }
  }
}
