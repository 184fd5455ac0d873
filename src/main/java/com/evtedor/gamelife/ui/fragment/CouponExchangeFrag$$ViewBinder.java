/*
 * Binds the views of a CouponExchangeFrag into its fields by resource id, on top of whatever the
 * base fragment binder binds first. Each lookup is required, so a layout missing any of these ids
 * fails binding at once instead of leaving a null field. The area text and the pay button also get
 * click listeners that forward to the fragment's onclick. The returned InnerUnbinder keeps those
 * two views so that unbinding can detach their listeners before nulling every field this binder
 * set.
 */
package com.evtedor.gamelife.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment$$ViewBinder;
import com.evtedor.gamelife.widget.EasyGoToolBar;

/**
 * Extends the base binder so the fragment's own fields are bound after, and unbound after, those
 * declared in the base class.
 */
public class CouponExchangeFrag$$ViewBinder<T extends CouponExchangeFrag> extends BaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // super.bind must return an instance of this class's InnerUnbinder, such as the one
    // createUnbinder builds, or this cast throws ClassCastException.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // Finder throws if the id is absent, and castView throws if the view is not the field's type;
    // the quoted description is used only in that error message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.view_coupon_pic, "field 'viewCouponPic'");
    target.viewCouponPic = finder.castView(view, R.id.view_coupon_pic, "field 'viewCouponPic'");
    view = finder.findRequiredView(source, R.id.tv_coupon_poins, "field 'tvCouponPoins'");
    target.tvCouponPoins = finder.castView(view, R.id.tv_coupon_poins, "field 'tvCouponPoins'");
    view = finder.findRequiredView(source, R.id.rl_hand, "field 'rlHand'");
    target.rlHand = finder.castView(view, R.id.rl_hand, "field 'rlHand'");
    view = finder.findRequiredView(source, R.id.view_zhanghao, "field 'viewZhanghao'");
    target.viewZhanghao = finder.castView(view, R.id.view_zhanghao, "field 'viewZhanghao'");
    view = finder.findRequiredView(source, R.id.et_input_qq, "field 'etInputQq'");
    target.etInputQq = finder.castView(view, R.id.et_input_qq, "field 'etInputQq'");
    // tv_area is both a bound field and a click source, so its description names the field and the
    // onclick method.
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onclick'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    // Kept on the unbinder because unbind nulls target.tvArea and still needs the view to clear
    // its listener.
    unbinder.tvAreaView = view;
    // The debouncing listener collapses rapid repeated taps into a single call, so onclick does
    // not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_area, "field 'viewArea'");
    target.viewArea = finder.castView(view, R.id.view_area, "field 'viewArea'");
    view = finder.findRequiredView(source, R.id.rl_open_all, "field 'rlOpenAll'");
    target.rlOpenAll = finder.castView(view, R.id.rl_open_all, "field 'rlOpenAll'");
    view = finder.findRequiredView(source, R.id.iv_coupon_100, "field 'ivCoupon100'");
    target.ivCoupon100 = finder.castView(view, R.id.iv_coupon_100, "field 'ivCoupon100'");
    view = finder.findRequiredView(source, R.id.iv_coupon_200, "field 'ivCoupon200'");
    target.ivCoupon200 = finder.castView(view, R.id.iv_coupon_200, "field 'ivCoupon200'");
    view = finder.findRequiredView(source, R.id.iv_coupon_103, "field 'ivCoupon103'");
    target.ivCoupon103 = finder.castView(view, R.id.iv_coupon_103, "field 'ivCoupon103'");
    view = finder.findRequiredView(source, R.id.rg_coupon0, "field 'rgCoupon0'");
    target.rgCoupon0 = finder.castView(view, R.id.rg_coupon0, "field 'rgCoupon0'");
    view = finder.findRequiredView(source, R.id.iv_coupon_500, "field 'ivCoupon500'");
    target.ivCoupon500 = finder.castView(view, R.id.iv_coupon_500, "field 'ivCoupon500'");
    view = finder.findRequiredView(source, R.id.iv_coupon_1000, "field 'ivCoupon1000'");
    target.ivCoupon1000 = finder.castView(view, R.id.iv_coupon_1000, "field 'ivCoupon1000'");
    view = finder.findRequiredView(source, R.id.iv_coupon_10001, "field 'ivCoupon10001'");
    target.ivCoupon10001 = finder.castView(view, R.id.iv_coupon_10001, "field 'ivCoupon10001'");
    view = finder.findRequiredView(source, R.id.rg_coupon, "field 'rgCoupon'");
    target.rgCoupon = finder.castView(view, R.id.rg_coupon, "field 'rgCoupon'");
    view = finder.findRequiredView(source, R.id.tv_coupons, "field 'tvCoupons'");
    target.tvCoupons = finder.castView(view, R.id.tv_coupons, "field 'tvCoupons'");
    view = finder.findRequiredView(source, R.id.ctv_coupon_dui, "field 'ctvCouponDui'");
    target.ctvCouponDui = finder.castView(view, R.id.ctv_coupon_dui, "field 'ctvCouponDui'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    // Same pattern as tv_area: the pay button is stored for unbinding and routed to onclick.
    view = finder.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onclick'");
    target.btPay = finder.castView(view, R.id.bt_pay, "field 'btPay'");
    unbinder.btPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Returned so the caller can later release every reference this call set.
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Supplies the subclass unbinder that carries the extra view references this binder needs.
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the views whose listeners must be removed, in addition to what the base unbinder
   * releases.
   */
  protected static class InnerUnbinder<T extends CouponExchangeFrag> extends BaseFragment$$ViewBinder.InnerUnbinder<T> {
    View tvAreaView;

    View btPayView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base fields are released first, then this class's fields, mirroring the bind order.
      super.unbind(target);

      target.toolbar = null;
      target.viewCouponPic = null;
      target.tvCouponPoins = null;
      target.rlHand = null;
      target.viewZhanghao = null;
      target.etInputQq = null;
      // The listener is cleared through the saved view so the view no longer holds the anonymous
      // listener, which in turn holds the fragment.
      tvAreaView.setOnClickListener(null);
      target.tvArea = null;
      target.viewArea = null;
      target.rlOpenAll = null;
      target.ivCoupon100 = null;
      target.ivCoupon200 = null;
      target.ivCoupon103 = null;
      target.rgCoupon0 = null;
      target.ivCoupon500 = null;
      target.ivCoupon1000 = null;
      target.ivCoupon10001 = null;
      target.rgCoupon = null;
      target.tvCoupons = null;
      target.ctvCouponDui = null;
      target.tvMoney = null;
      btPayView.setOnClickListener(null);
      target.btPay = null;
    }
  }
}
