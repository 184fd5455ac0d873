/*
 * Shows the bound game role's name, avatar, level and stats and turns taps on its rows into
 * navigation. initView fills the header from the first role stored under ACCOUNT_JUESE, or shows
 * the 请绑定角色 prompt when none is stored. notifyBangHero refreshes the header from the role carried
 * by a BnagHeroReloEvent. Both paths go through notifyPlay, which overwrites only the views whose
 * new value is non-empty. onclick branches on the tapped view's id and either opens the role
 * picker in MainAty or starts YYContentActivity with a YYFragmentIDS value under
 * FragmentActionKey.
 */
package com.evtedor.gamelife.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.eventbus.Subscribe;
import com.orhanobut.hawk.Hawk;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseActivity;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.groble.fragManager.YYFragmentIDS;
import com.evtedor.gamelife.model.event.BnagHeroReloEvent;
import com.evtedor.gamelife.net.response.GameRuneResponse;
import com.evtedor.gamelife.ui.activity.MainAty;
import com.evtedor.gamelife.ui.activity.YYContentActivity;
import com.evtedor.gamelife.util.pic.ImageUtil;
import com.evtedor.gamelife.viewmodel.UserFragViewModel;
import com.evtedor.gamelife.viewmodel.view.IUserFragment;

import java.util.List;

public class UserFragment extends BaseFragment<IUserFragment, UserFragViewModel> implements IUserFragment {


    @BindView(R.id.iv_headview)
    ImageView ivHeadview;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_match_num)
    TextView tvMatchNum;
    @BindView(R.id.tv_hiden_poin)
    TextView tvHidenPoin;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_winner_probabily)
    TextView tvWinnerProbabily;
    @BindView(R.id.ll_redpic)
    LinearLayout llRedpic;
    @BindView(R.id.rl_down)
    RelativeLayout rlDown;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.view_ll1)
    LinearLayout viewLl1;
    @BindView(R.id.rl_video_customized)
    RelativeLayout rlVideoCustomized;
    @BindView(R.id.rl_modify_pwd)
    RelativeLayout rlModifyPwd;
    @BindView(R.id.rl_phone_band)
    RelativeLayout rlPhoneBand;
    @BindView(R.id.rl_opinion_feedback)
    RelativeLayout rlOpinionFeedback;
    @BindView(R.id.bt_math_detail)
    Button bt_math_detail;

    /**
     * Puts title in the arguments bundle so it is restored along with the fragment when the system
     * re-creates it.
     */
    public static BaseFragment getInstance(String title) {
        UserFragment fragment = new UserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_userhead;
    }

    @Override
    protected View getStatusTargetView() {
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

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reads the cached role list with a null default, so a missing key and an empty list both
        // take the prompt branch. Only the first element is shown.
        List<GameRuneResponse.ItemBean> lGamePlay = Hawk.get("ACCOUNT_JUESE", null);
        if (lGamePlay != null && lGamePlay.size() > 0) {
            notifyPlay(lGamePlay.get(0));
        } else {
            // onclick compares against this exact text to decide whether to open the role picker,
            // so the two strings must stay identical.
            tvUsername.setText("请绑定角色");
        }
    }


    @Nullable
    @Override
    public Class<UserFragViewModel> getViewModelClass() {
        return UserFragViewModel.class;
    }

    /**
     * A Guava EventBus subscriber for BnagHeroReloEvent. Events with no playerBean are ignored and
     * the header stays as it was.
     */
    @Subscribe
    public void notifyBangHero(BnagHeroReloEvent event) {
        if (event != null && event.playerBean != null) {
            notifyPlay(event.playerBean);
        }
    }

    /**
     * Each view is set only when its value is non-empty, so a role with a blank level keeps
     * whatever tv_grade already showed. itemBean itself must not be null.
     */
    private void notifyPlay(GameRuneResponse.ItemBean itemBean) {
        if (!TextUtils.isEmpty(itemBean.getName())) {
            tvUsername.setText(itemBean.getName());
        }
        if (!TextUtils.isEmpty(itemBean.getLogourl())) {
            ImageUtil.loadImgHead(ivHeadview, itemBean.getLogourl());
        }
        if (!TextUtils.isEmpty(itemBean.getPowervalue())) {
            tvHidenPoin.setText(itemBean.getPowervalue());
        }
        if (!TextUtils.isEmpty(itemBean.getRate())) {
            tvWinnerProbabily.setText(itemBean.getRate());
        }
        if (!TextUtils.isEmpty(itemBean.getUsenum())) {
            tvMatchNum.setText(itemBean.getUsenum());
        }
        if (!TextUtils.isEmpty(itemBean.getLevel())) {
            tv_grade.setText(itemBean.getLevel());
        }
    }


    /**
     * These ids match the six views that get listeners in the binder. An id not in the switch
     * falls through with no effect.
     */
    @OnClick({R.id.tv_username, R.id.rl_down, R.id.rl_play, R.id.rl_opinion_feedback
            , R.id.rl_phone_band, R.id.bt_math_detail})
    public void onclick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.tv_username://绑定角色
                // The name is trimmed before the comparison, so surrounding spaces don't stop the
                // prompt from matching. The host activity must be a MainAty or the cast throws.
                String name = tvUsername.getText().toString().trim();
                if (name.equals("请绑定角色")) {
                    ((MainAty) getActivity()).showRoleView(false);

                }

                break;
            case R.id.rl_down://二维码下载
                // Each branch builds a fresh bundle and sends its YYFragmentIDS value under
                // FragmentActionKey to YYContentActivity. mContext must be a BaseActivity for the
                // cast to hold.
                bundle = new Bundle();
                bundle.putInt("FragmentActionKey", YYFragmentIDS.YY_DOWNMOVIE);
                ((BaseActivity) mContext).readyGo(YYContentActivity.class, bundle);
                break;
            case R.id.rl_play://历史玩家编辑
                bundle = new Bundle();
                bundle.putInt("FragmentActionKey", YYFragmentIDS.YY_PLAYRECORD);
                ((BaseActivity) mContext).readyGo(YYContentActivity.class, bundle);
                break;
            case R.id.rl_opinion_feedback:
                bundle = new Bundle();
                // Sends the saved bound phone, or an empty string when none is stored. The
                // phone-band branch below does the same.
                bundle.putString("phone", Hawk.get("BANG_PHONE", ""));
                bundle.putInt("FragmentActionKey", YYFragmentIDS.YY_FEEDBACK);
                ((BaseActivity) mContext).readyGo(YYContentActivity.class, bundle);
                break;
            case R.id.rl_phone_band:
                bundle = new Bundle();
                bundle.putString("phone", Hawk.get("BANG_PHONE", ""));
                bundle.putInt("FragmentActionKey", YYFragmentIDS.YY_BANGPHONE);
                ((BaseActivity) mContext).readyGo(YYContentActivity.class, bundle);
                break;
            case R.id.bt_math_detail://比赛详情
                bundle = new Bundle();
                bundle.putInt("FragmentActionKey", YYFragmentIDS.YY_PLAY_MATH_DETAIL);
                ((BaseActivity) mContext).readyGo(YYContentActivity.class, bundle);
                break;
        }

    }


}
