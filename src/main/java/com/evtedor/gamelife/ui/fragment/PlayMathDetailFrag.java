/*
 * Shows one match's per-side summary. getInstance stores gameid, areaid and qquin as arguments,
 * initView reads them back and asks PlayMathDetalFrgViewModel for the game detail, and obtainData,
 * the IPlayMathDetailFrag callback, puts the result on screen. The winning side fills rcyBlue and
 * the unsuffixed total labels; the losing side fills rcyRed and the labels ending in 2. Nothing is
 * shown unless the response is non-null with code 200.
 */
package com.evtedor.gamelife.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.net.response.GameDetail;
import com.evtedor.gamelife.ui.adapter.chinaService.PlayMathDetailAdapter;
import com.evtedor.gamelife.ui.adapter.home.PlayNear20DataAdapter;
import com.evtedor.gamelife.viewmodel.PlayMathDetalFrgViewModel;
import com.evtedor.gamelife.viewmodel.view.IPlayMathDetailFrag;
import com.evtedor.gamelife.widget.recycleLayout.FullyExpandLinearLayoutManager;
import com.evtedor.gamelife.widget.recycleLayout.SimpleDividerItemDecoration;

public class PlayMathDetailFrag extends BaseFragment<IPlayMathDetailFrag, PlayMathDetalFrgViewModel> implements IPlayMathDetailFrag {
    @BindView(R.id.tv_rate_time)
    TextView tvRateTime;
    @BindView(R.id.tv_need_time)
    TextView tvNeedTime;
    @BindView(R.id.tv_where)
    TextView tvWhere;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_exprence)
    TextView tvExprence;
    @BindView(R.id.rl_bule)
    RelativeLayout rlBule;
    @BindView(R.id.rcy_blue)
    RecyclerView rcyBlue;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.tv_exprence2)
    TextView tvExprence2;
    @BindView(R.id.tv_kill_other2)
    TextView tv_kill_other2;
    @BindView(R.id.tv_kill_other)
    TextView tv_kill_other;
    @BindView(R.id.rcy_red)
    RecyclerView rcyRed;

    PlayMathDetailAdapter mMathWinDetail;
    private PlayNear20DataAdapter mAdapter;
    private int mId;


    /**
     * Builds the page with its three ids in the arguments bundle, so they survive when the system
     * recreates the fragment. Any of them may be null and is stored as is.
     */
    public static BaseFragment getInstance(String gameid, String areaid, String qquin){
        PlayMathDetailFrag fragment = new PlayMathDetailFrag();
        Bundle bundle = new Bundle();
        bundle.putString("gameid", gameid);
        bundle.putString("areaid",areaid);
        bundle.putString("qquin",qquin);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_play_math_detail;
    }

    @Nullable
    @Override
    public Class<PlayMathDetalFrgViewModel> getViewModelClass() {
        return PlayMathDetalFrgViewModel.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // These keys must match the ones written by getInstance. A fragment created another way
        // has no arguments, and getArguments returns null here.
        String gameid = getArguments().getString("gameid");
        String areaid = getArguments().getString("areaid");
        String qquin = getArguments().getString("qquin");
        // Passes the three ids straight to the view model; the strings are not checked for null or
        // empty here.
        getViewModel().GetGameDetail(gameid, areaid, qquin);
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
    public void obtainData(GameDetail data) {
        // Any other code, or a null response, leaves every view as laid out. Checking data first
        // keeps getCode from being called on null.
        if(null != data &&data.getCode() == 200){
            // getItem is checked once here, and both the list blocks and the total blocks below
            // depend on it.
            if(data.getItem() != null ){//创新红蓝方信息
                // Both the summary and its list must be non-null. An empty list still installs an
                // adapter, which gives an empty rcyBlue.
                if(data.getItem().getGamedetailsummarywin() != null && data.getItem().getGamedetailsummarywin().getGamedetailsummarylist()!= null){
                    PlayMathDetailAdapter winAdapter = new PlayMathDetailAdapter(getActivity(), data.getItem().getGamedetailsummarywin().getGamedetailsummarylist());
                    rcyBlue.setAdapter(winAdapter);
                    rcyBlue.addItemDecoration(new SimpleDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
                    // The layout manager is set after the adapter; rcyBlue lays out no rows until
                    // both are present.
                    rcyBlue.setLayoutManager(new FullyExpandLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL));
                }
                if(data.getItem().getGamedetailsummarylose() != null && data.getItem().getGamedetailsummarylose().getGamedetailsummarylist() != null){
                    // Same steps as the winning side, with the losing summary list going into
                    // rcyRed.
                    PlayMathDetailAdapter loseAdapter = new PlayMathDetailAdapter(getActivity(), data.getItem().getGamedetailsummarylose().getGamedetailsummarylist());
                    rcyRed.setAdapter(loseAdapter);
                    rcyRed.addItemDecoration(new SimpleDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
                    rcyRed.setLayoutManager(new FullyExpandLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL));
                }
                // Winning totals go to the unsuffixed views and losing totals to the "2" views; a side
                // that is absent keeps its labels as laid out.
                // Each value is appended to its label, so a gold of 12000 shows as "金钱 12000".
                if(data.getItem().getGamedetailsummarywin() != null){
                    tvMoney.setText("金钱 " + data.getItem().getGamedetailsummarywin().getGold_earned());
                    tvExprence.setText("经验 " + data.getItem().getGamedetailsummarywin().getExp());
                    tv_kill_other.setText("杀敌  " + data.getItem().getGamedetailsummarywin().getChampions_killed());
                }

                if(data.getItem().getGamedetailsummarylose() != null){
                    tvMoney2.setText("金钱 " + data.getItem().getGamedetailsummarylose().getGold_earned());
                    tvExprence2.setText("经验 " + data.getItem().getGamedetailsummarylose().getExp());
                    tv_kill_other2.setText("杀敌  " + data.getItem().getGamedetailsummarylose().getChampions_killed());
                }
            }
        }

    }
}
