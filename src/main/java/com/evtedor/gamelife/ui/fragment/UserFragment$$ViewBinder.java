/*
 * Binds UserFragment's view fields to the views in its inflated layout and points six of those
 * views at the fragment's onclick handler, then undoes both on unbind. bind lets the base binder
 * run first. It then looks up each required view by id, casts it to the field's type and stores it
 * on the target. The six clickable views are also kept in the unbinder so their listeners can be
 * removed later. unbind clears those listeners and nulls each field, so it must run only after
 * bind has finished.
 */
package com.evtedor.gamelife.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment$$ViewBinder;

public class UserFragment$$ViewBinder<T extends UserFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast needs super.bind to return this class's InnerUnbinder, which the createUnbinder
    // override below builds. target is final so the click listeners can capture it.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView throws when the id is not in source and puts the description string in the
    // message. castView throws when the view is not the field's type, so a layout change that
    // drops or retypes any of these ids fails here, at bind time.
    view = finder.findRequiredView(source, R.id.iv_headview, "field 'ivHeadview'");
    target.ivHeadview = finder.castView(view, R.id.iv_headview, "field 'ivHeadview'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onclick'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    // Kept apart from target.tvUsername because unbind nulls that field but still needs the view
    // to remove its listener.
    unbinder.usernameView = view;
    // Every clickable view routes to the same onclick, which switches on the view id. The
    // debouncing listener drops clicks that arrive while an earlier debounced click is still
    // waiting for its reset, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'tv_grade'");
    target.tv_grade = finder.castView(view, R.id.tv_grade, "field 'tv_grade'");
    view = finder.findRequiredView(source, R.id.tv_match_num, "field 'tvMatchNum'");
    target.tvMatchNum = finder.castView(view, R.id.tv_match_num, "field 'tvMatchNum'");
    view = finder.findRequiredView(source, R.id.tv_hiden_poin, "field 'tvHidenPoin'");
    target.tvHidenPoin = finder.castView(view, R.id.tv_hiden_poin, "field 'tvHidenPoin'");
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'");
    target.tvIntegral = finder.castView(view, R.id.tv_integral, "field 'tvIntegral'");
    view = finder.findRequiredView(source, R.id.tv_winner_probabily, "field 'tvWinnerProbabily'");
    target.tvWinnerProbabily = finder.castView(view, R.id.tv_winner_probabily, "field 'tvWinnerProbabily'");
    view = finder.findRequiredView(source, R.id.ll_redpic, "field 'llRedpic'");
    target.llRedpic = finder.castView(view, R.id.ll_redpic, "field 'llRedpic'");
    view = finder.findRequiredView(source, R.id.rl_down, "field 'rlDown' and method 'onclick'");
    target.rlDown = finder.castView(view, R.id.rl_down, "field 'rlDown'");
    unbinder.downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_play, "field 'rlPlay' and method 'onclick'");
    target.rlPlay = finder.castView(view, R.id.rl_play, "field 'rlPlay'");
    unbinder.playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_ll1, "field 'viewLl1'");
    target.viewLl1 = finder.castView(view, R.id.view_ll1, "field 'viewLl1'");
    view = finder.findRequiredView(source, R.id.rl_video_customized, "field 'rlVideoCustomized'");
    target.rlVideoCustomized = finder.castView(view, R.id.rl_video_customized, "field 'rlVideoCustomized'");
    view = finder.findRequiredView(source, R.id.rl_modify_pwd, "field 'rlModifyPwd'");
    target.rlModifyPwd = finder.castView(view, R.id.rl_modify_pwd, "field 'rlModifyPwd'");
    view = finder.findRequiredView(source, R.id.rl_phone_band, "field 'rlPhoneBand' and method 'onclick'");
    target.rlPhoneBand = finder.castView(view, R.id.rl_phone_band, "field 'rlPhoneBand'");
    unbinder.phoneBandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_opinion_feedback, "field 'rlOpinionFeedback' and method 'onclick'");
    target.rlOpinionFeedback = finder.castView(view, R.id.rl_opinion_feedback, "field 'rlOpinionFeedback'");
    unbinder.opinionFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_math_detail, "field 'bt_math_detail' and method 'onclick'");
    target.bt_math_detail = finder.castView(view, R.id.bt_math_detail, "field 'bt_math_detail'");
    unbinder.mathDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });

    // Returned to the caller, who keeps it to call unbind later. Its view fields now hold every
    // view that carries a listener.
    return unbinder;
  }

  /**
   * Overrides the base factory so the unbinder made during super.bind has the extra view fields
   * that bind and unbind use.
   */
  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Adds one View per listener-bearing view to the base unbinder. These stay null until bind
   * assigns them.
   */
  protected static class InnerUnbinder<T extends UserFragment> extends BaseFragment$$ViewBinder.InnerUnbinder<T> {
    View usernameView;
    View downView;
    View playView;
    View phoneBandView;
    View opinionFeedbackView;
    View mathDetailView;
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base fields are cleared first. Each listener is then removed before its field is nulled,
      // so the views no longer hold listeners that capture the fragment.
      super.unbind(target);
      target.ivHeadview = null;

      usernameView.setOnClickListener(null);
      target.tvUsername = null;
      target.tv_grade = null;
      target.tvMatchNum = null;
      target.tvHidenPoin = null;
      target.tvIntegral = null;
      target.tvWinnerProbabily = null;
      target.llRedpic = null;

      downView.setOnClickListener(null);
      target.rlDown = null;

      playView.setOnClickListener(null);
      target.rlPlay = null;
      target.viewLl1 = null;
      target.rlVideoCustomized = null;
      target.rlModifyPwd = null;

      phoneBandView.setOnClickListener(null);
      target.rlPhoneBand = null;

      opinionFeedbackView.setOnClickListener(null);
      target.rlOpinionFeedback = null;

      mathDetailView.setOnClickListener(null);
      target.bt_math_detail = null;
    }
  }
}
