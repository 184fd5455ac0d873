/*
 * Shows one player's combined match statistics for an area and player id, filtered by one of four
 * game types. initView reads areaid and qquin from the arguments that getInstance built and asks
 * the view model for the summary of type "all". It asks again each time the radio group switches
 * type. obtainData takes a summary reply: it clears and refills the recent-match and common-hero
 * rows, sets the four overview texts, and fills a hero grid built on the first usable reply.
 * Clicks open other screens with the same areaid and qquin, and onStop removes the four type keys
 * from Hawk storage.
 */
package com.evtedor.gamelife.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.groble.fragManager.YYFragmentIDS;
import com.evtedor.gamelife.net.response.FindChampionsStatistics;
import com.evtedor.gamelife.net.response.GetUserSummary;
import com.evtedor.gamelife.ui.activity.YYContentActivity;
import com.evtedor.gamelife.ui.adapter.decoration.DividerItemDecoration;
import com.evtedor.gamelife.ui.adapter.home.PlayNear20DataAdapter;
import com.evtedor.gamelife.util.DensityUtil;
import com.evtedor.gamelife.viewmodel.ComprehensStatisticsFrgViewModel;
import com.evtedor.gamelife.viewmodel.view.IPlayComprehensStatisticsFragment;
import com.evtedor.gamelife.widget.chinaPlayView.PlayNormalHeroItem;
import com.evtedor.gamelife.widget.chinaPlayView.PlayRecordRecentMathItem;
import com.evtedor.gamelife.widget.expandView.ExpandableLayout;

import java.util.List;

public class PlayComprehensiveStatisticFrag extends BaseFragment<IPlayComprehensStatisticsFragment, ComprehensStatisticsFrgViewModel>
        implements IPlayComprehensStatisticsFragment {

    @BindView(R.id.icon_value)
    ImageView icon_value;
    private PlayNear20DataAdapter mAdapter;
    @BindView(R.id.app_detail_safety_info)
    ExpandableLayout app_detail_safety_info;

    @BindView(R.id.ctv_all)
    RadioButton ctvAll;
    @BindView(R.id.ctv_pipei)
    RadioButton ctvPipei;
    @BindView(R.id.ctv_paiwei)
    RadioButton ctvPaiwei;
    @BindView(R.id.ctv_luandou)
    RadioButton ctvLuandou;
    @BindView(R.id.tv_rate_num)
    TextView tvRateNum;
    @BindView(R.id.tv_battle)
    TextView tvBattle;
    @BindView(R.id.tv_win_rate)
    TextView tvWinRate;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.ll_near_math)
    LinearLayout llNearMath;
    @BindView(R.id.ll_normal_hero)
    LinearLayout llNormalHero;
    @BindView(R.id.view_ll_open)
    LinearLayout view_ll_open;
    @BindView(R.id.view_check_all)
    TextView view_check_all;
    @BindView(R.id.view_check_normal_all)
    TextView view_check_normal_all;
    @BindView(R.id.view_open)
    TextView view_open;
    @BindView(R.id.tv_near_play)
    TextView tv_near_play;
    @BindView(R.id.rg_group_type)
    RadioGroup rg_group_type;

    /**
     * This is the game type sent with each request. It is one of "all", "normal", "ranked" or
     * "aram", matching the four radio buttons and the Hawk keys that onStop removes.
     */
    private String mGametype = "all";
    private String areaid;
    private String qquin;

    /**
     * The three strings go into the arguments bundle under the keys that initView reads back. If
     * the fragment is made without these arguments, getArguments() in initView returns null and
     * the getString calls fail.
     */
    public static BaseFragment getInstance(String gameid,String areaid,String qquin){
        PlayComprehensiveStatisticFrag fragment = new PlayComprehensiveStatisticFrag();
        Bundle bundle=new Bundle();
        bundle.putString("gameid",gameid);
        bundle.putString("areaid",areaid);
        bundle.putString("qquin",qquin);
        fragment.setArguments(bundle);
        return  fragment;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String gameid = getArguments().getString("gameid");
        areaid = getArguments().getString("areaid");
        qquin = getArguments().getString("qquin");

        // The first load asks for the default type "all"; the radio group asks for the others.
        getViewModel().GetUserSummary(areaid,mGametype,qquin);
        rg_group_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the four radio ids are handled. Any other checked id leaves both mGametype
                // and the shown data unchanged. Each case sets mGametype before it sends the
                // request, so the field names the type of the latest request.
                switch (checkedId){
                    case R.id.ctv_all:
                        mGametype="all";
                        getViewModel().GetUserSummary(areaid,mGametype,qquin);
                        break;
                    case R.id.ctv_pipei:
                        mGametype="normal";
                        getViewModel().GetUserSummary(areaid,mGametype,qquin);
                        break;
                    case R.id.ctv_paiwei:
                        mGametype="ranked";
                        getViewModel().GetUserSummary(areaid, mGametype,qquin);
                        break;
                    case R.id.ctv_luandou:
                        mGametype="aram";
                        getViewModel().GetUserSummary(areaid, mGametype,qquin);
                        break;
                }
            }
        });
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
    public void obtainData(GetUserSummary data) {
        // A reply is used only if it is non-null, has code 200 and carries an item. Any other
        // reply leaves everything on screen as it was.
        if (data != null && data.getCode() == 200 && data.getItem()!=null){
            // Both row lists are cleared because recentMath and normalHero only append. Without
            // this, switching from "all" to "ranked" would stack the ranked rows under the old
            // ones.
            llNormalHero.removeAllViews();
            llNearMath.removeAllViews();

            //最近20场
            if(data.getItem().getUsersummaryrecentmatchlist()!=null&&data.getItem().getUsersummaryrecentmatchlist().size()>0){
                recentMath(data.getItem().getUsersummaryrecentmatchlist());
            }else {
                tv_near_play.setText("0");
            }
            //总览
            if(data.getItem().getUsersummarychampion()!=null){
                usersummarychampion(data.getItem().getUsersummarychampion());
            }
            //最近20场英雄数据
            List<FindChampionsStatistics.ItemBean> lists=null;
            // The grid data is derived from the champion block. With no champion block, lists
            // stays null, neither branch below runs, and the grid keeps whatever the previous
            // reply put in it.
            if(data.getItem().getUsersummarychampion()!=null)
                lists = getViewModel().getNear20Data(data.getItem().getUsersummarychampion());
            if(lists!=null&&mAdapter!=null) {
                // The grid is built on the first reply; later replies only set their data on it.
                mAdapter.setData(lists);
                mAdapter.notifyDataSetChanged();
            } else if(lists!=null) {
                // A four-column grid is used, so for example ten heroes fill three rows of 4, 4
                // and 2. The adapter is stored in mAdapter, which sends every later non-null list
                // to the branch above.
                RecyclerView expand_value = new RecyclerView(mContext);
                expand_value.setBackgroundResource(R.color.w1);
                expand_value.setLayoutManager(new GridLayoutManager(mContext, 4));
                expand_value.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
                // The grid is inserted at index 0 of app_detail_safety_info.
                app_detail_safety_info.addView(expand_value, 0);
                app_detail_safety_info.initContentView(icon_value, expand_value, view_ll_open,view_open);
                mAdapter = new PlayNear20DataAdapter(expand_value, mContext);
                expand_value.setAdapter(mAdapter);
                mAdapter.setData(lists);
                // After addView the grid carries layout params from its parent. These are set to
                // full width and a fixed height of 180 dp, which DensityUtil turns into pixels for
                // the current screen.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) expand_value.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = DensityUtil.dip2px(mContext, 180);
                expand_value.setLayoutParams(layoutParams);
            }
            //常用英雄
            if(data.getItem().getUsersummaryrecentlist()!=null){
                normalHero(data.getItem().getUsersummaryrecentlist());
            }
        }
    }

    private void usersummarychampion(GetUserSummary.ItemBean.UsersummarychampionBean bean) {
        // Each text is replaced only when its value is non-empty. A null or empty value keeps the
        // text from an earlier reply, for example one made for another game type.
        if(!TextUtils.isEmpty(bean.getTotal()))
            tvRateNum.setText(bean.getTotal());
        if(!TextUtils.isEmpty(bean.getPower()))
            tvBattle.setText(bean.getPower());
        if(!TextUtils.isEmpty(bean.getWinrate()))
            tvWinRate.setText(bean.getWinrate());
        if(!TextUtils.isEmpty(bean.getLevel()))
            tvLevel.setText(bean.getLevel());
    }

    public void normalHero(List<GetUserSummary.ItemBean.UsersummaryrecentlistBean> bean){
        // A null or empty list adds nothing. Because obtainData has already cleared llNormalHero,
        // the hero section is then left empty.
        if(bean==null||bean.size()==0)
            return;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // One row is appended per entry, in list order, and each row gets its position i. All rows
        // share one layout-params object: full width, height wrapping the content.
        for (int i=0;i<bean.size();i++) {
            PlayNormalHeroItem view = new PlayNormalHeroItem(mContext,i);
            view.setData(bean.get(i), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
                });
            llNormalHero.addView(view, layoutParams);
        }
    }

    /**
     * 最近比赛列表
     * @param bean 最近比赛数据
     */
    private void recentMath(List<GetUserSummary.ItemBean.UsersummaryrecentmatchlistBean> bean) {
        if(bean==null||bean.size()==0){
            tv_near_play.setText("0");
            return;
        }
        // The count shown is the number of entries, which is also the number of rows built; for
        // example, 20 matches show "20".
        tv_near_play.setText(String.valueOf(bean.size()));
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i=0;i<bean.size();i++) {
            PlayRecordRecentMathItem view = new PlayRecordRecentMathItem(mContext,i);
            // gameid is copied per entry before its listener is made, so each row opens the detail
            // of its own match. areaid and qquin are read from the fields when the click happens.
            final String gameid = bean.get(i).getGameid();
            view.setData(bean.get(i), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Each row opens the match detail of its own game, as the dashboard's
                    // followed rows do.
                    bundle.putString("gameid", gameid);
                    bundle.putString("areaid", areaid);
                    bundle.putString("qquin", qquin);
                    // The target screen goes in the bundle as "FragmentActionKey" under the
                    // match-detail id, and readyGo starts YYContentActivity with it.
                    bundle.putInt("FragmentActionKey", YYFragmentIDS.YY_PLAY_MATH_DETAIL);
                    readyGo(YYContentActivity.class, bundle);

                }
            });
            llNearMath.addView(view, layoutParams);
        }

    }

    @OnClick({R.id.view_check_all, R.id.view_check_normal_all, R.id.view_ll_open})
    public void onclick(View view) {
        // The switch is on the clicked view's id. Both list cases cast the host to
        // YYContentActivity, so this fragment must be hosted by that activity or a click throws
        // ClassCastException.
        switch (view.getId()) {
            case R.id.view_check_all:
                //所有比赛
                Bundle matchListBundle = new Bundle();
                // The screen id goes both into the bundle and to replaceFragment. areaid and qquin are
                // forwarded so the next screen can query the same player.
                matchListBundle.putString("areaid", areaid);
                matchListBundle.putString("qquin", qquin);
                matchListBundle.putInt("FragmentActionKey", YYFragmentIDS.YY_MATH_LIST);
                ((YYContentActivity)getActivity()).replaceFragment(YYFragmentIDS.YY_MATH_LIST, matchListBundle);
                break;
            case R.id.view_check_normal_all:
                //常用英雄
                Bundle heroListBundle = new Bundle();
                heroListBundle.putString("areaid", areaid);
                heroListBundle.putString("qquin", qquin);
                // This mirrors the match-list case, with the common-hero list id in place of the
                // match-list id.
                heroListBundle.putInt("FragmentActionKey", YYFragmentIDS.YY_NORMAL_HERO_LIST);
                ((YYContentActivity)getActivity()).replaceFragment(YYFragmentIDS.YY_NORMAL_HERO_LIST, heroListBundle);
                break;
            case R.id.view_ll_open:

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_play_cstatistic;
    }

    @Nullable
    @Override
    public Class<ComprehensStatisticsFrgViewModel> getViewModelClass() {
        return ComprehensStatisticsFrgViewModel.class;
    }

    @Override
    public void onStop() {
        // super.onStop runs first. Then the entries stored in Hawk under the four game type names,
        // the same values mGametype can take, are removed.
        super.onStop();
        //清空缓存
        Hawk.remove("all");
        Hawk.remove("ranked");
        Hawk.remove("normal");
        Hawk.remove("aram");
    }
}
