/*
 * Looks up each view of a QuanziFragment's inflated layout by resource id, stores it in the
 * matching fragment field, and sends clicks on four of those views to the fragment's onclick
 * method. The base binder's bind runs first and returns an unbinder, which this class narrows to
 * its own InnerUnbinder so that it can keep the four clickable views. Later, unbind removes the
 * listeners from those kept views and sets to null every field assigned here. bind must run before
 * unbind, because unbind dereferences the kept views.
 */
package com.evtedor.gamelife.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment$$ViewBinder;
import com.evtedor.gamelife.widget.CircleImageView;

public class QuanziFragment$$ViewBinder<T extends QuanziFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast works only if the base bind returns an instance of this class's InnerUnbinder,
    // which the createUnbinder override below supplies; changing one without the other breaks the
    // cast.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView throws, with the description string in its message, if the id is missing
    // from the layout, so every id bound here must exist in frag_quanzi. castView then converts
    // the view to the field's declared type and fails with the same description if the view has
    // another type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.mRightButton, "field 'mRightButton' and method 'onclick'");
    target.mRightButton = finder.castView(view, R.id.mRightButton, "field 'mRightButton'");
    // The raw view is kept on the unbinder so that unbind can still remove its click listener
    // after the fragment's field has been set to null.
    unbinder.mRightButtonView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while the previous
    // click is still being handled, so rapid taps do not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share target.onclick, which tells them apart by view id.
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRightImage, "field 'mRightImage'");
    target.mRightImage = finder.castView(view, R.id.mRightImage, "field 'mRightImage'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'");
    target.tvValue = finder.castView(view, R.id.tv_value, "field 'tvValue'");
    view = finder.findRequiredView(source, R.id.civ_head, "field 'civHead'");
    target.civHead = finder.castView(view, R.id.civ_head, "field 'civHead'");
    view = finder.findRequiredView(source, R.id.tv_play_name, "field 'tvPlayName'");
    target.tvPlayName = finder.castView(view, R.id.tv_play_name, "field 'tvPlayName'");
    view = finder.findRequiredView(source, R.id.tv_play_record, "field 'tvPlayRecord'");
    target.tvPlayRecord = finder.castView(view, R.id.tv_play_record, "field 'tvPlayRecord'");
    // Same pattern as mRightButton: the view is bound, kept on the unbinder, and wired to onclick.
    view = finder.findRequiredView(source, R.id.rl_manager_self, "field 'rlManagerSelf' and method 'onclick'");
    target.rlManagerSelf = finder.castView(view, R.id.rl_manager_self, "field 'rlManagerSelf'");
    unbinder.rlManagerSelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hero_name, "field 'tvHeroName'");
    target.tvHeroName = finder.castView(view, R.id.tv_hero_name, "field 'tvHeroName'");
    view = finder.findRequiredView(source, R.id.tv_play_num, "field 'tvPlayNum'");
    target.tvPlayNum = finder.castView(view, R.id.tv_play_num, "field 'tvPlayNum'");
    view = finder.findRequiredView(source, R.id.tv_win_rate, "field 'tvWinRate'");
    target.tvWinRate = finder.castView(view, R.id.tv_win_rate, "field 'tvWinRate'");
    view = finder.findRequiredView(source, R.id.tv_kda, "field 'tvKda'");
    target.tvKda = finder.castView(view, R.id.tv_kda, "field 'tvKda'");
    view = finder.findRequiredView(source, R.id.tv_average_fraction, "field 'tvAverageFraction'");
    target.tvAverageFraction = finder.castView(view, R.id.tv_average_fraction, "field 'tvAverageFraction'");
    view = finder.findRequiredView(source, R.id.tv_mvp_num, "field 'tvMvpNum'");
    target.tvMvpNum = finder.castView(view, R.id.tv_mvp_num, "field 'tvMvpNum'");
    view = finder.findRequiredView(source, R.id.tv_not_deal, "field 'tvNotDeal'");
    target.tvNotDeal = finder.castView(view, R.id.tv_not_deal, "field 'tvNotDeal'");
    // The coupon row follows the same click pattern.
    view = finder.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onclick'");
    target.rlCoupon = finder.castView(view, R.id.rl_coupon, "field 'rlCoupon'");
    unbinder.rlCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The tool row is the last of the four clickable views.
    view = finder.findRequiredView(source, R.id.rl_tool, "field 'rlTool' and method 'onclick'");
    target.rlTool = finder.castView(view, R.id.rl_tool, "field 'rlTool'");
    unbinder.rlToolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_record_check, "field 'llRecordCheck'");
    target.llRecordCheck = finder.castView(view, R.id.ll_record_check, "field 'llRecordCheck'");
    view = finder.findRequiredView(source, R.id.rl_match_activity, "field 'rlMatchActivity'");
    target.rlMatchActivity = finder.castView(view, R.id.rl_match_activity, "field 'rlMatchActivity'");
    view = finder.findRequiredView(source, R.id.ll_rate_comprete, "field 'llRateComprete'");
    target.llRateComprete = finder.castView(view, R.id.ll_rate_comprete, "field 'llRateComprete'");
    // The field name is used exactly as the fragment declares it, because the assignment must
    // match that field.
    view = finder.findRequiredView(source, R.id.iv_hero_braground, "field 'iv_hero_braground'");
    target.iv_hero_braground = finder.castView(view, R.id.iv_hero_braground, "field 'iv_hero_braground'");
    // Whoever holds the returned unbinder can call unbind on it to undo everything done above.
    return unbinder;
  }

  /**
   * Overriding this factory lets the binder add its own fields for the clickable views while the
   * base class keeps creating the unbinder.
   */
  @Override protected QuanziFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new QuanziFragment$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Extends the base unbinder with the four views that received listeners in bind.
   */
  protected static class InnerUnbinder<T extends QuanziFragment> extends BaseFragment$$ViewBinder.InnerUnbinder<T> {
    View mRightButtonView;

    View rlManagerSelfView;

    View rlCouponView;

    View rlToolView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The base unbind runs first. Then, for each clickable view, the listener is removed before
     * the field is set to null. Each anonymous listener captures target, so any listener left in
     * place would keep the fragment reachable through its old views.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.tvTitle = null;
      mRightButtonView.setOnClickListener(null);
      target.mRightButton = null;
      target.mRightImage = null;
      target.ivHead = null;
      target.tvValue = null;
      target.civHead = null;
      target.tvPlayName = null;
      target.tvPlayRecord = null;
      rlManagerSelfView.setOnClickListener(null);
      target.rlManagerSelf = null;
      target.tvHeroName = null;
      target.tvPlayNum = null;
      target.tvWinRate = null;
      target.tvKda = null;
      target.tvAverageFraction = null;
      target.tvMvpNum = null;
      target.tvNotDeal = null;
      rlCouponView.setOnClickListener(null);
      target.rlCoupon = null;
      rlToolView.setOnClickListener(null);
      target.rlTool = null;
      target.llRecordCheck = null;
      target.rlMatchActivity = null;
      target.llRateComprete = null;
      target.iv_hero_braground = null;
    }
  }
}
