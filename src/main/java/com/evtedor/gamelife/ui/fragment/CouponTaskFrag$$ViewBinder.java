/*
 * Binds the CouponTaskFrag layout's views into the fragment's fields and routes clicks on six of
 * them to the fragment's onclick method. bind first lets the base binder bind its own views, then
 * looks up and casts each view in turn. The six clickable views are also kept on the
 * InnerUnbinder, so that unbind can clear their listeners before it nulls the fragment's fields.
 */
package com.evtedor.gamelife.ui.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment$$ViewBinder;
import com.evtedor.gamelife.widget.EasyGoToolBar;
import com.evtedor.gamelife.widget.expandView.ExpandableLayoutFix;

/**
 * Each view lookup here must match a field in CouponTaskFrag of the same name and a compatible
 * type, or the cast fails at bind time.
 */
public class CouponTaskFrag$$ViewBinder<T extends CouponTaskFrag> extends BaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The base class binds its views first and hands back the unbinder; the cast expects the
    // InnerUnbinder that createUnbinder below builds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView throws if the id is missing from the source. The quoted text names the
    // field in that error, so a layout without iv_head fails here instead of later with a null
    // field.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    // castView casts to the field's declared type and reports the same field name if the view is
    // of another class.
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_play_name, "field 'tvPlayName'");
    target.tvPlayName = finder.castView(view, R.id.tv_play_name, "field 'tvPlayName'");
    view = finder.findRequiredView(source, R.id.tv_play_level, "field 'tvPlayLevel'");
    target.tvPlayLevel = finder.castView(view, R.id.tv_play_level, "field 'tvPlayLevel'");
    view = finder.findRequiredView(source, R.id.tv_grade_vail, "field 'tvGradeVail'");
    target.tvGradeVail = finder.castView(view, R.id.tv_grade_vail, "field 'tvGradeVail'");
    view = finder.findRequiredView(source, R.id.pg_grade, "field 'pgGrade'");
    target.pgGrade = finder.castView(view, R.id.pg_grade, "field 'pgGrade'");
    view = finder.findRequiredView(source, R.id.tv_coupon_poins, "field 'tvCouponPoins'");
    target.tvCouponPoins = finder.castView(view, R.id.tv_coupon_poins, "field 'tvCouponPoins'");
    view = finder.findRequiredView(source, R.id.tv_poins, "field 'tvPoins'");
    target.tvPoins = finder.castView(view, R.id.tv_poins, "field 'tvPoins'");
    view = finder.findRequiredView(source, R.id.tv_check_in, "field 'tvCheckIn'");
    target.tvCheckIn = finder.castView(view, R.id.tv_check_in, "field 'tvCheckIn'");
    view = finder.findRequiredView(source, R.id.tv_every_day_win, "field 'tvEveryDayWin'");
    target.tvEveryDayWin = finder.castView(view, R.id.tv_every_day_win, "field 'tvEveryDayWin'");
    view = finder.findRequiredView(source, R.id.tv_invite_friends, "field 'tvInviteFriends'");
    target.tvInviteFriends = finder.castView(view, R.id.tv_invite_friends, "field 'tvInviteFriends'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_coupon_1000, "field 'ivCoupon1000'");
    target.ivCoupon1000 = finder.castView(view, R.id.iv_coupon_1000, "field 'ivCoupon1000'");
    view = finder.findRequiredView(source, R.id.iv_coupon_500, "field 'ivCoupon500'");
    target.ivCoupon500 = finder.castView(view, R.id.iv_coupon_500, "field 'ivCoupon500'");
    view = finder.findRequiredView(source, R.id.et_input_qq, "field 'etInputQq'");
    target.etInputQq = finder.castView(view, R.id.et_input_qq, "field 'etInputQq'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onclick'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    // The view is kept on the unbinder so its click listener can be removed in unbind.
    unbinder.tvAreaView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run onclick
    // twice. All six listeners call the same onclick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ex_layout, "field 'ex_layout'");
    target.ex_layout = finder.castView(view, R.id.ex_layout, "field 'ex_layout'");
    // The same pattern as tv_area: bind the field, keep the view on the unbinder, and forward
    // debounced clicks to onclick.
    view = finder.findRequiredView(source, R.id.ctv_coupon_dui, "field 'ctv_coupon_dui' and method 'onclick'");
    target.ctv_coupon_dui = finder.castView(view, R.id.ctv_coupon_dui, "field 'ctv_coupon_dui'");
    unbinder.ctvCouponDuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctv_check_point, "field 'ctv_check_point' and method 'onclick'");
    target.ctv_check_point = finder.castView(view, R.id.ctv_check_point, "field 'ctv_check_point'");
    unbinder.ctvCheckPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctv_qiandao, "field 'ctv_qiandao' and method 'onclick'");
    target.ctv_qiandao = finder.castView(view, R.id.ctv_qiandao, "field 'ctv_qiandao'");
    unbinder.ctvQiandaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctv_firstwindate, "field 'ctv_firstwindate' and method 'onclick'");
    target.ctv_firstwindate = finder.castView(view, R.id.ctv_firstwindate, "field 'ctv_firstwindate'");
    unbinder.ctvFirstwindateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctv_invite, "field 'ctv_invite' and method 'onclick'");
    target.ctv_invite = finder.castView(view, R.id.ctv_invite, "field 'ctv_invite'");
    unbinder.ctvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jifen_rate, "field 'tv_jifen_rate'");
    target.tv_jifen_rate = finder.castView(view, R.id.tv_jifen_rate, "field 'tv_jifen_rate'");
    // rg_coupon holds the two coupon radio buttons bound above, and gets no listener.
    view = finder.findRequiredView(source, R.id.rg_coupon, "field 'rg_coupon'");
    target.rg_coupon = finder.castView(view, R.id.rg_coupon, "field 'rg_coupon'");
    // The returned unbinder owns the six listener views, and the fragment calls it to undo this
    // binding.
    return unbinder;
  }

  /**
   * Returns this file's InnerUnbinder so the cast in bind holds and the extra view fields exist.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the clickable views in addition to what the base unbinder tracks. Each of these fields
   * is set during bind and read only in unbind.
   */
  protected static class InnerUnbinder<T extends CouponTaskFrag> extends BaseFragment$$ViewBinder.InnerUnbinder<T> {
    View tvAreaView;

    View ctvCouponDuiView;

    View ctvCheckPointView;

    View ctvQiandaoView;

    View ctvFirstwindateView;

    View ctvInviteView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The base unbind runs first. This code then clears each field it bound, and for every
     * clickable view it removes the listener before nulling the field, so a detached view does not
     * keep a reference to the fragment.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.ivHead = null;
      target.tvPlayName = null;
      target.tvPlayLevel = null;
      target.tvGradeVail = null;
      target.pgGrade = null;
      target.tvCouponPoins = null;
      target.tvPoins = null;
      target.tvCheckIn = null;
      target.tvEveryDayWin = null;
      target.tvInviteFriends = null;
      target.toolbar = null;
      target.ivCoupon1000 = null;
      target.ivCoupon500 = null;
      target.etInputQq = null;
      // tvAreaView is set in bind, so unbind relies on bind having completed; a partly failed bind
      // would leave it null here.
      tvAreaView.setOnClickListener(null);
      target.tvArea = null;
      target.ex_layout = null;
      ctvCouponDuiView.setOnClickListener(null);
      target.ctv_coupon_dui = null;
      ctvCheckPointView.setOnClickListener(null);
      target.ctv_check_point = null;
      ctvQiandaoView.setOnClickListener(null);
      target.ctv_qiandao = null;
      ctvFirstwindateView.setOnClickListener(null);
      target.ctv_firstwindate = null;
      ctvInviteView.setOnClickListener(null);
      target.ctv_invite = null;
      target.tv_jifen_rate = null;
      target.rg_coupon = null;
    }
  }
}
