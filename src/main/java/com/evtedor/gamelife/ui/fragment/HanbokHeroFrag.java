/*
 * Shows a refreshable list of champions for one play name and one season, with a popup that
 * switches the season between 5, 6 and 7. initView reads the play name argument, sets up the
 * refresh layout with a custom header and the list, passes the name to the view model and asks it
 * for season 7. The view model reports back through obtainData, which ends the refresh and either
 * fills the adapter or shows the error view. The popup, retry and pull-to-refresh all go through
 * mSeason and loadData, which labels the bar with that season and requests it.
 */
package com.evtedor.gamelife.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrania.rvhelpperlib.utils.DensityUtils;
import com.qualario.comments.widget.refreshlayout.NormalRefreshViewHolder;
import com.qualario.comments.widget.refreshlayout.RefreshLayout;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.net.response.Champions;
import com.evtedor.gamelife.ui.adapter.decoration.DividerItemDecoration;
import com.evtedor.gamelife.ui.adapter.home.HanbokHeroAdapter;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.viewmodel.HanbokHeroFrgViewModel;
import com.evtedor.gamelife.viewmodel.view.IHanbokHeroFragment;
import com.evtedor.gamelife.widget.homeView.ViewHanbokHeroHead;

/**
 * The IHanbokHeroFragment interface is how the view model delivers results, and the RefreshLayout
 * delegate receives pull-to-refresh and load-more events.
 */
public class HanbokHeroFrag extends BaseFragment<IHanbokHeroFragment, HanbokHeroFrgViewModel> implements IHanbokHeroFragment, RefreshLayout.RefreshLayoutDelegate {

    @BindView(R.id.rcy_list)
    RecyclerView rcyView;
    @BindView(R.id.rl_refresh)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.view_tv)
    TextView view_tv;
    @BindView(R.id.iv_arr)
    ImageView iv_arr;

    @BindView(R.id.rl_open_all)
    RelativeLayout rlOpenAll;

    private HanbokHeroAdapter mAdapter;
    private int mCurrentPage = 1;
    private boolean end = false;

    /**
     * This header view is placed above the list by initRefreshLayout.
     */
    private ViewHanbokHeroHead mRecHero;

    /**
     * Stores the title under "playName"; initView reads it back from the arguments, which persist
     * if the fragment is recreated.
     */
    public static BaseFragment getInstance(String title) {
        HanbokHeroFrag fragment = new HanbokHeroFrag();
        Bundle bundle = new Bundle();
        bundle.putString("playName", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // If the key is absent, the play name falls back to an empty string.
        String playName = getArguments().getString("playName", "");
        // The refresh layout and adapter must exist before loadData starts a load, because
        // obtainData calls endRefreshing and setData on them.
        initRefreshLayout();
        initRecycleView();
        // The view model needs the play name before loadData requests the list.
        getViewModel().putPlayName(playName);
        // Every new view starts at season 7, whatever season was picked before.
        mSeason = 7;
        loadData();
        showLoadingView();

        rlOpenAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is anchored under the arrow image rather than under the whole row.
                popWindow(iv_arr, mContext);
            }
        });
    }

    private void initRefreshLayout() {
        NormalRefreshViewHolder refreshViewHolder = new NormalRefreshViewHolder(mContext, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setDelegate(this);
        mRecHero = new ViewHanbokHeroHead(mContext);
        // The custom header is installed on the refresh layout, not added to the list adapter.
        mRefreshLayout.setCustomHeaderView(mRecHero,true);
    }

    private void initRecycleView() {
        rcyView.setLayoutManager(new LinearLayoutManager(mContext));
        rcyView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // The adapter is given the RecyclerView as well as the context.
        mAdapter = new HanbokHeroAdapter(rcyView, mContext);
        rcyView.setAdapter(mAdapter);
    }

    /**
     * The season that is shown and requested; this class only ever sets it to 5, 6 or 7.
     */
    private int mSeason = 7;

    private void loadData() {

        // For example, mSeason 7 shows "赛季7".
        view_tv.setText("赛季" + mSeason);

        // The activity is passed along with the season, and the result is expected back through
        // obtainData.
        getViewModel().getChampions(mSeason, getActivity());
    }

    /**
     * A new popup is built on every tap. Picking 5, 6 or 7 sets mSeason, reloads and dismisses.
     * Tapping rl_main only dismisses.
     */
    private void popWindow(View view, final Context context) {
        // The view is inflated with no parent, so its layout params are set by hand on the next
        // line.
        View popuView = View.inflate(context, R.layout.system_msg_popwindow, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        popuView.setLayoutParams(layoutParams);

        TextView tv_paly_5 = (TextView) popuView.findViewById(R.id.tv_paly_5);
        TextView tv_paly_6 = (TextView) popuView.findViewById(R.id.tv_paly_6);
        TextView tv_paly_7 = (TextView) popuView.findViewById(R.id.tv_paly_7);
        RelativeLayout rl_main = (RelativeLayout) popuView.findViewById(R.id.rl_main);
        // The last argument makes the popup focusable, so it takes touches and the back key while
        // it is shown.
        final PopupWindow popupWindow = new PopupWindow(popuView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);

        tv_paly_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guard acts only while the popup is showing. For example, a tap here sets
                // season 5, labels the bar "赛季5", requests season 5 and then closes the popup.
                if (popupWindow != null && popupWindow.isShowing()) {
                    mSeason = 5;
                    loadData();
                    popupWindow.dismiss();
                }
            }
        });
        tv_paly_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    mSeason = 6;
                    loadData();
                    popupWindow.dismiss();
                }
            }
        });

        tv_paly_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    mSeason = 7;
                    loadData();
                    popupWindow.dismiss();
                }
            }
        });


        rl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        // A background, even one with no bitmap, is what lets setOutsideTouchable close the popup
        // on a touch outside it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // The popup opens below the arrow, moved up by 38 dp converted to pixels for the screen's
        // density.
        popupWindow.showAsDropDown(view, 0, DensityUtils.dip2px(context, -38));
    }

    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        // Retry always goes back to season 7, even if a different season was the one that failed.
        mSeason = 7;
        loadData();
    }

    @Override
    public void obtainData(Champions data) {
        // The refresh indicator is ended before the result is checked, so it stops on success and
        // on failure.
        mRefreshLayout.endRefreshing();
        // Only a non-null response with code 200 counts as success. setData replaces the whole
        // list, and notifyDataSetChanged redraws it.
        if (data != null && data.getCode() == 200) {
            showDataView();
            mAdapter.setData(data.getItem());
            mAdapter.notifyDataSetChanged();
        } else {
            showErrorView();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_hanbok_hero;
    }

    @Override
    protected View getStatusTargetView() {
        return mRefreshLayout;
    }

    /**
     * Loading starts from initView, so visibility changes trigger nothing here.
     */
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
    public Class<HanbokHeroFrgViewModel> getViewModelClass() {
        return HanbokHeroFrgViewModel.class;
    }

    @Override
    public void onRefreshLayoutBeginRefreshing(RefreshLayout refreshLayout) {
        mCurrentPage = 1;
        end = false;
        // The pull indicator is ended at once and the loading view is shown instead while the
        // current season reloads.
        mRefreshLayout.endRefreshing();
        loadData();
        showLoadingView();
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(RefreshLayout refreshLayout) {
        // Only shows a toast when end is set. It always returns false, so no load-more request is
        // ever made.
        if (end) {
            TS.Ls("已经是最后一页啦~");
        }
        return false;
    }
}
