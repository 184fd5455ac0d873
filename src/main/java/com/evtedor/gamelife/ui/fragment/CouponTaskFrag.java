/*
 * Shows the user's coupon and points balance together with a row of daily tasks, and lets the user
 * act on them. initView fills the role header from the Hawk store, reads the invite-share URL and
 * text from the stored system settings, and asks the view model for the point task.
 * obtainCouponPoint, the ICouponTaskAty callback, turns a point-task response into balance texts
 * and the checked and clickable state of the task buttons. onclick sends each task button to its
 * view-model call, to a fragment switch on the host activity, or to the share dialog. The share
 * dialog is created lazily, reused, and dismissed in onDestroy.
 */
package com.evtedor.gamelife.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.net.response.AreaResponse;
import com.evtedor.gamelife.net.response.GameRuneResponse;
import com.evtedor.gamelife.net.response.GetConfigResponse;
import com.evtedor.gamelife.net.response.GetPointTaskResponse;
import com.evtedor.gamelife.ui.activity.YYContentActivity;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.util.pic.ImageUtil;
import com.evtedor.gamelife.util.share.ShareDialog;
import com.evtedor.gamelife.viewmodel.CouponTaskFragViewModel;
import com.evtedor.gamelife.viewmodel.view.ICouponTaskAty;
import com.evtedor.gamelife.widget.EasyGoToolBar;
import com.evtedor.gamelife.widget.expandView.ExpandableLayoutFix;

import java.util.List;

public class CouponTaskFrag extends BaseFragment<ICouponTaskAty, CouponTaskFragViewModel> implements ICouponTaskAty {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_play_name)
    TextView tvPlayName;
    @BindView(R.id.tv_play_level)
    TextView tvPlayLevel;
    @BindView(R.id.tv_grade_vail)
    TextView tvGradeVail;
    @BindView(R.id.pg_grade)
    ProgressBar pgGrade;
    @BindView(R.id.tv_coupon_poins)
    TextView tvCouponPoins;
    @BindView(R.id.tv_poins)
    TextView tvPoins;
    @BindView(R.id.tv_check_in)
    TextView tvCheckIn;
    @BindView(R.id.tv_every_day_win)
    TextView tvEveryDayWin;
    @BindView(R.id.tv_invite_friends)
    TextView tvInviteFriends;
    @BindView(R.id.toolbar)
    EasyGoToolBar toolbar;
    @BindView(R.id.iv_coupon_1000)
    RadioButton ivCoupon1000;
    @BindView(R.id.iv_coupon_500)
    RadioButton ivCoupon500;
    @BindView(R.id.et_input_qq)
    EditText etInputQq;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ex_layout)
    ExpandableLayoutFix ex_layout;
    /**
     * Read only in the tv_area click, where null skips the lookup.
     */
    public List<AreaResponse.ItemBean> mList;
    @BindView(R.id.ctv_coupon_dui)
    CheckedTextView ctv_coupon_dui;
    @BindView(R.id.ctv_check_point)
    CheckedTextView ctv_check_point;
    @BindView(R.id.ctv_qiandao)
    CheckedTextView ctv_qiandao;
    @BindView(R.id.ctv_firstwindate)
    CheckedTextView ctv_firstwindate;
    @BindView(R.id.ctv_invite)
    CheckedTextView ctv_invite;
    @BindView(R.id.tv_jifen_rate)
    TextView tv_jifen_rate;
    @BindView(R.id.rg_coupon)
    RadioGroup rg_coupon;
    /**
     * Umeng share controller used by the share dialog and by onActivityResult to finish SSO login
     * callbacks.
     */
    private final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
    private ShareDialog mShareDialog;
    private String mUrl;
    private String mContent;

    /**
     * Stores the title in the arguments under "title", so it is kept when the fragment is
     * recreated from its arguments.
     */
    public static BaseFragment getInstance(String title) {
        CouponTaskFrag fragment = new CouponTaskFrag();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The balance texts and task buttons are set by obtainCouponPoint from this request's
        // response, so they keep their layout defaults until it arrives.
        getViewModel().getPoinTask();
        // The 500 coupon option is selected by default on every initView.
        ivCoupon500.setChecked(true);
        // Only the first stored role is shown. Name and level are set only when non-empty, so an
        // empty value keeps the layout text, while the head image is loaded either way.
        List<GameRuneResponse.ItemBean> lGamePlay = Hawk.get("ACCOUNT_JUESE", null);
        if (lGamePlay != null && lGamePlay.size() > 0) {
            if (!TextUtils.isEmpty(lGamePlay.get(0).getName()))
                tvPlayName.setText(lGamePlay.get(0).getName());
            if (!TextUtils.isEmpty(lGamePlay.get(0).getLevel()))
                tvPlayLevel.setText("Lv." + lGamePlay.get(0).getLevel());
            ImageUtil.loadImgHead(ivHead, lGamePlay.get(0).getLogourl());

        } else {
            tvPlayName.setText("请绑定角色");
        }
        // If several config items have a key containing "invite_friend_html", the last one wins.
        // With no stored config, no items or no match, mUrl and mContent stay null, and
        // showShareDialog turns null into "".
        GetConfigResponse bean = Hawk.get("SYSTEM_SETTING");
        for (int i = 0; bean != null && bean.getItem() != null && i < bean.getItem().size(); i++) {
            if (bean.getItem().get(i).getKeys().contains("invite_friend_html")) {
                mUrl = bean.getItem().get(i).getValues();
                mContent = bean.getItem().get(i).getDescription();
            }
        }
    }

    @Override
    public void obtainCouponPoint(GetPointTaskResponse response) {
        // A response updates the screen only with code 200 and a non-null item. Any other non-null
        // response with a message passes that message to TS.Ss, and a null response does nothing.
        if (response != null && response.getCode() == 200 && response.getItem() != null) {
            tvPoins.setText(response.getItem().getPoint() + "积分");
            tvCouponPoins.setText(response.getItem().getCoupon() + "点卷");
            tv_jifen_rate.setText("(" + response.getItem().getPointrate() + "积分＝1点卷)");
            int pointrate = response.getItem().getPointrate();
            // For example, with rate 100 and 80 points the exchange button is checked and not
            // clickable; with 100 or more points it is unchecked and clickable.
            if (pointrate > response.getItem().getPoint()) {
                ctv_check_point.setChecked(true);
                ctv_check_point.setClickable(false);
                ctv_check_point.setText("已兑换");
            } else {
                ctv_check_point.setChecked(false);
                ctv_check_point.setClickable(true);
                ctv_check_point.setText("去兑换");
            }

            response.getItem().getCoupon();
            String pointUpdateDate = response.getItem().getPointupdatedate();
            // An empty date leaves the sign-in button in its current state. Otherwise isToday
            // decides between the open and the done state.
            if (!TextUtils.isEmpty(pointUpdateDate)) {
                if (!getViewModel().isToday(pointUpdateDate)) {
                    ctv_qiandao.setChecked(false);
                    ctv_qiandao.setClickable(true);
                    ctv_qiandao.setText("点击签到");
                } else {
                    ctv_qiandao.setText("已签到");
                    ctv_qiandao.setChecked(true);
                    ctv_qiandao.setClickable(false);
                }
            }

            String firstwindate = response.getItem().getFirstwindate();
            // Like the sign-in date, an empty value leaves ctv_firstwindate unchanged.
            if (!TextUtils.isEmpty(firstwindate)) {
                if (!getViewModel().isToday(firstwindate)) {
                    ctv_firstwindate.setChecked(true);
                    ctv_firstwindate.setClickable(true);
                    ctv_firstwindate.setText("领取");
                } else {
                    ctv_firstwindate.setClickable(false);
                    ctv_firstwindate.setText("已领取");
                    ctv_firstwindate.setChecked(false);
                }
            }
        } else {
            if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                TS.Ss(response.getMsg());
            }
        }
    }

    @OnClick({R.id.ctv_invite, R.id.tv_area, R.id.ctv_coupon_dui, R.id.ctv_check_point, R.id.ctv_qiandao, R.id.ctv_firstwindate})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                // looks up the id of the selected area; the result is not used
                String area = tvArea.getText().toString().trim();
                if (mList != null)
                    for (int i = 0; i < mList.size(); i++) {
                        if (area.equals(mList.get(i).getName())) {
                            mList.get(i).getId();
                        }
                    }
                break;

            case R.id.ctv_coupon_dui:
                ((YYContentActivity) mContext).replaceFragment(24, null);
                break;
            case R.id.ctv_check_point:
                // Tapping the exchange button re-requests the point task, which refreshes every
                // balance and button through obtainCouponPoint.
                getViewModel().getPoinTask();

                break;
            case R.id.ctv_qiandao:
                getViewModel().Siin();

                break;
            case R.id.ctv_firstwindate:
                getViewModel().GameData();
                break;
            case R.id.ctv_invite:
                showShareDialog();
                break;

            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng SSO logins return through the activity result; if a handler is registered for this
        // request code, it finishes the authorization.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing keeps its window from outliving the fragment.
        if (mShareDialog != null && mShareDialog.isShowing())
            mShareDialog.dismiss();
    }

    public void showShareDialog() {
        String title = "更多精彩尽在游技视频";
        String content = mContent;
        String shareUrl = mUrl;
        // The dialog is built once and then reused. Title, content and URL are captured at
        // creation, so later changes to mUrl or mContent are not shown.
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(getActivity(), title == null ? "" : title, content == null ? "" : content, shareUrl == null ? "" : shareUrl, mController);
            mShareDialog.setOnShareStatusChangeListener(new ShareDialog.OnShareStatusChangeListener() {
                @Override
                public void shareSuccess(SHARE_MEDIA plateForm) {

                }

                @Override
                public void shareFailed(SHARE_MEDIA plateForm) {

                }
            });
        }
        // Shows the same dialog instance on each invite tap.
        mShareDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_coupon_task;
    }

    @Override
    protected View getStatusTargetView() {
        // Returns null, so BaseFragment gets no status target view from this fragment.
        return null;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Nullable
    @Override
    public Class<CouponTaskFragViewModel> getViewModelClass() {
        // Tells BaseFragment which view model class getViewModel returns for this fragment.
        return CouponTaskFragViewModel.class;
    }

}
