/*
 * Shows a game profile: the default role's avatar and name, stats for a default champion, rows for
 * the other roles and rows for followed matches, all filled from a FindDefaultChampion response.
 * initView asks the view model for default-champion data without naming a player, and a
 * BnagHeroReloEvent carrying a player asks again for that player. obtainData passes each non-null
 * part of the response item to PlayRole, DefaultHeor and MathActivity. PlayRole stores the default
 * role's id, area id and qquin in fields that onclick later sends to the detail and coupon
 * screens. Every navigation calls readyGo on the hosting BaseActivity to open YYContentActivity,
 * with FragmentActionKey choosing the screen.
 */
package com.evtedor.gamelife.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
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
import com.evtedor.gamelife.net.response.FindDefaultChampion;
import com.evtedor.gamelife.net.response.GameRuneResponse;
import com.evtedor.gamelife.ui.activity.MainAty;
import com.evtedor.gamelife.ui.activity.YYContentActivity;
import com.evtedor.gamelife.util.pic.ImageUtil;
import com.evtedor.gamelife.viewmodel.QuanziFrgViewModel;
import com.evtedor.gamelife.viewmodel.view.IQuanziFragment;
import com.evtedor.gamelife.widget.CircleImageView;
import com.evtedor.gamelife.widget.chinaPlayView.ChinaRoleItem;
import com.evtedor.gamelife.widget.chinaPlayView.ChinaRoleMathActivityItem;

import java.util.List;

public class QuanziFragment extends BaseFragment<IQuanziFragment, QuanziFrgViewModel>implements IQuanziFragment{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mRightButton)
    Button mRightButton;
    @BindView(R.id.mRightImage)
    ImageButton mRightImage;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_play_name)
    TextView tvPlayName;
    @BindView(R.id.tv_play_record)
    TextView tvPlayRecord;
    @BindView(R.id.rl_manager_self)
    RelativeLayout rlManagerSelf;
    @BindView(R.id.tv_hero_name)
    TextView tvHeroName;
    @BindView(R.id.tv_play_num)
    TextView tvPlayNum;
    @BindView(R.id.tv_win_rate)
    TextView tvWinRate;
    @BindView(R.id.tv_kda)
    TextView tvKda;
    @BindView(R.id.tv_average_fraction)
    TextView tvAverageFraction;
    @BindView(R.id.tv_mvp_num)
    TextView tvMvpNum;
    @BindView(R.id.tv_not_deal)
    TextView tvNotDeal;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;
    @BindView(R.id.ll_record_check)
    LinearLayout llRecordCheck;
    @BindView(R.id.rl_match_activity)
    RelativeLayout rlMatchActivity;
    @BindView(R.id.ll_rate_comprete)
    LinearLayout llRateComprete;
    @BindView(R.id.iv_hero_braground)
    ImageView iv_hero_braground;

    /**
     * Identity of the default role, set only by MainPlay. Until a default role arrives, mId is 0
     * and the two strings are null, and onclick treats that state as no role chosen.
     */
    private int mId;
    private String mAreaId;
    private String mQquin;

    /**
     * Puts the title into the arguments under "title", but initView sets a fixed title instead of
     * reading this argument.
     */
    public static BaseFragment getInstance(String title) {
        QuanziFragment fragment = new QuanziFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_quanzi;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The null player argument separates this start-up request from the event-driven request
        // in notifyBangHero, which always passes a player.
        getViewModel().getDefaultChampion(null);
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("角色管理");
        tvTitle.setText("国服");
    }

    @Subscribe
    public void notifyBangHero(BnagHeroReloEvent event) {
        if (event != null && event.playerBean != null) {
            getViewModel().getDefaultChampion(event.playerBean);
        }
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
    @Nullable
    public Class<QuanziFrgViewModel> getViewModelClass() {
        return QuanziFrgViewModel.class;
    }

    @Override
    public void initTypeTitle(GameRuneResponse homeType) {
    }


    @Override
    public void obtainData(FindDefaultChampion data) {
        // Anything other than a code-200 response with an item leaves the screen unchanged. Each
        // section below is refreshed only when its part of the item is present, so a partial
        // response updates only some sections.
        if (data == null || data.getCode() != 200 || data.getItem() == null){
            return;
        }

        if (data.getItem().getGamerolelist()!=null){
            PlayRole(data.getItem().getGamerolelist());
        }
        if (data.getItem().getDefaultchapion()!=null){
            DefaultHeor(data.getItem().getDefaultchapion());
        }
        if (data.getItem().getFollowlist()!=null){
            MathActivity(data.getItem().getFollowlist());
        }
    }

    private void PlayRole(List<FindDefaultChampion.ItemBean.GamerolelistBean> roles) {
        // An empty list returns before removeAllViews, so the rows from the previous response stay
        // on screen instead of being cleared.
        if (roles==null||roles.size()==0){ return;}
        llRecordCheck.removeAllViews();
        // One LayoutParams object is shared by every added row: full width, with the height taken
        // from the row's content.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i=0;i<roles.size();i++){
            // A role with isdefault 1 fills the header and gets no row. If several roles are
            // marked default, the last one wins, both in the header and in mId, mAreaId and
            // mQquin.
            if (roles.get(i).getIsdefault()==1){
                MainPlay(roles.get(i));
            }else {
                otherPlay(roles.get(i),i,params);
            }
        }
    }

    private void MainPlay(FindDefaultChampion.ItemBean.GamerolelistBean bean){
         // These values are overwritten but never cleared, so a later list with no default role
         // keeps the previous role's identity for onclick.
         mId =bean.getId();
         mQquin = bean.getQquin();
         mAreaId = bean.getAreaid();
        // An empty logo URL or name leaves the previous avatar or text in place.
        if (!TextUtils.isEmpty(bean.getLogourl())){
            ImageUtil.loadRoundImg(civHead,bean.getLogourl());
        }
        if (!TextUtils.isEmpty(bean.getName())){
            tvPlayName.setText(bean.getName());
        }
    }

    private void otherPlay(FindDefaultChampion.ItemBean.GamerolelistBean bean,int position,ViewGroup.LayoutParams params){
            // position is the index in the full role list, counting the skipped default role. For
            // example, the list [other, default, other] gives rows with positions 0 and 2.
            ChinaRoleItem view = new ChinaRoleItem(mContext,position);
            view.setData(bean, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row opens its own role's record detail.
                    Bundle bundle  =new Bundle();
                    // The listener captures this row's bean, so it sends that role's own id,
                    // areaid and qquin instead of the default-role fields.
                    bundle.putInt("id",bean.getId());
                    bundle.putString("areaid",bean.getAreaid());
                    bundle.putString("qquin",bean.getQquin());
                    // YY_PLAY_DETAIL is the same screen that rl_manager_self opens for the default
                    // role.
                    bundle.putInt("FragmentActionKey",YYFragmentIDS.YY_PLAY_DETAIL);
                    ((BaseActivity)mContext).readyGo(YYContentActivity.class,bundle);
                }
            });
            llRecordCheck.addView(view, params);
    }

    /**
     * Each text is written only when it is non-empty, so an empty value keeps the stale text. The
     * play count and MVP count are exceptions: both are written every time.
     */
    private void DefaultHeor(FindDefaultChampion.ItemBean.DefaultchapionBean bean){
        if (bean!=null){
             String url=bean.getChampionlogourl();
            if (!TextUtils.isEmpty(url)){
               ImageUtil.loadImg(iv_hero_braground, url, ImageUtil.ImageSize.SCHeight);
            }
            if (!TextUtils.isEmpty(bean.getName())){
                tvHeroName.setText(bean.getName());
            }

            // String.valueOf writes the total on every call, whatever its value.
            tvPlayNum.setText(String.valueOf(bean.getTotal()));

            if (!TextUtils.isEmpty(bean.getWinrate())){
                tvWinRate.setText(bean.getWinrate());
            }

            if (!TextUtils.isEmpty(bean.getKda())){
                tvKda.setText(bean.getKda());
            }

            if (!TextUtils.isEmpty(bean.getPoint())){
                tvAverageFraction.setText(bean.getPoint());
            }


            if (!TextUtils.isEmpty(bean.getMvp())){
                // The MVP label always carries the 次数: prefix. An mvp of "3" shows 次数:3, and an
                // empty mvp shows 次数:0 instead of keeping the old text.
                tvMvpNum.setText("次数:"+bean.getMvp());
            }else {
                tvMvpNum.setText("次数:0");
            }
        }
    }

    /**
     * Rebuilds the followed-match rows the way PlayRole builds role rows, except that every bean
     * gets a row, so each row's index equals its list position. An empty list returns before
     * clearing, which keeps the old rows.
     */
    private void MathActivity(List<FindDefaultChampion.ItemBean.FollowlistBean> beans){
        if (beans==null||beans.size()==0){return;}
        llRateComprete.removeAllViews();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i=0;i<beans.size();i++){
            ChinaRoleMathActivityItem view = new ChinaRoleMathActivityItem(mContext,i);
            // Held in a local variable so that each listener captures its own bean. The click
            // sends the match's gameid, not a role id.
            FindDefaultChampion.ItemBean.FollowlistBean bean = beans.get(i);
            view.setData(bean, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle  =new Bundle();
                    bundle.putString("gameid",bean.getGameid());
                    bundle.putString("areaid",bean.getAreaid());
                    bundle.putString("qquin",bean.getQquin());
                    bundle.putInt("FragmentActionKey",YYFragmentIDS.YY_PLAY_MATH_DETAIL);
                    ((BaseActivity)mContext).readyGo(YYContentActivity.class,bundle);
                }
            });
            llRateComprete.addView(view, params);
        }
    }

    /**
     * The ids listed here match the four views that the ViewBinder wires to this method. The
     * switch picks the screen by view id.
     */
    @OnClick({R.id.rl_tool,R.id.rl_coupon,R.id.mRightButton,R.id.rl_manager_self})
    public void onclick(View view){
            switch (view.getId()){
                case R.id.mRightButton://角色管理
                        // Role management needs no role data, so only the FragmentActionKey is
                        // passed.
                        Bundle bundle3 = new Bundle();
                        bundle3.putInt("FragmentActionKey",YYFragmentIDS.YY_PLAY_MANAGER);
                        ((BaseActivity)mContext).readyGo(YYContentActivity.class,bundle3);
                        break;
                case R.id.rl_manager_self:
                        Bundle bundle2 = new Bundle();
                        // If any default-role field is unset, no detail screen opens. The role
                        // prompt on MainAty appears only when the Hawk key ACCOUNT_JUESE holds no
                        // list or an empty list, so saved roles without a default role make this
                        // click do nothing. The host activity must be a MainAty for the cast to
                        // succeed.
                        if (mId==0||TextUtils.isEmpty(mAreaId)||TextUtils.isEmpty(mQquin)){
                            List<GameRuneResponse.ItemBean> lGamePlay = Hawk.get("ACCOUNT_JUESE",null);
                            if (lGamePlay==null||lGamePlay.size()==0){
                                ((MainAty)this.getActivity()).showRoleView(false);
                            }
                        }else{
                            bundle2.putInt("id",mId);
                            bundle2.putString("areaid",mAreaId);
                            bundle2.putString("qquin",mQquin);
                            bundle2.putInt("FragmentActionKey",YYFragmentIDS.YY_PLAY_DETAIL);
                            ((BaseActivity)mContext).readyGo(YYContentActivity.class,bundle2);
                        }

                        break;
                case R.id.rl_coupon:
                        Bundle bundle1 = new Bundle();
                        // Unlike rl_manager_self, this sends the default-role fields without
                        // checking them, so before any default role arrives they carry 0 and null.
                        bundle1.putInt("id",mId);
                        bundle1.putString("areaid",mAreaId);
                        bundle1.putString("qquin",mQquin);
                        bundle1.putInt("FragmentActionKey",YYFragmentIDS.YY_COUPON_TASK);
                        ((BaseActivity)mContext).readyGo(YYContentActivity.class,bundle1);
                        break;
                case R.id.rl_tool:
                        // The tools screen, like role management, is opened with only its
                        // FragmentActionKey.
                        Bundle bundle6 = new Bundle();
                        bundle6.putInt("FragmentActionKey",YYFragmentIDS.YY_SYSTEM_TOOL);
                        ((BaseActivity)mContext).readyGo(YYContentActivity.class,bundle6);
                        break;
                default:
                break;
            }
    }



}
