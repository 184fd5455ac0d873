/*
 * Shows one player's summary in a header above a summoner list. initView moves the player name
 * from the arguments to the view model, and it requests the summoner data only when the name is
 * non-empty; pull-to-refresh and the retry action send the same request. The answer comes back
 * through obtainData. It fills the refresh layout's custom header with the player and the adapter
 * with the summoner list, then posts the player on the event bus as a HandokPlayInfoEvent. Loading
 * more is always declined.
 */
package com.evtedor.gamelife.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.qualario.comments.widget.refreshlayout.NormalRefreshViewHolder;
import com.qualario.comments.widget.refreshlayout.RefreshLayout;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.groble.BusProvider;
import com.evtedor.gamelife.model.event.HandokPlayInfoEvent;
import com.evtedor.gamelife.net.response.SummonerBean;
import com.evtedor.gamelife.ui.adapter.decoration.DividerItemDecoration;
import com.evtedor.gamelife.ui.adapter.home.HanbokComprehensivAdapter;
import com.evtedor.gamelife.viewmodel.HanbokComprehensFrgViewModel;
import com.evtedor.gamelife.viewmodel.view.IHanbokComprehensFragment;
import com.evtedor.gamelife.widget.homeView.ViewHComprehen;

/**
 * 韩服 综合
 */
public class HanbokComprehensiveStaticFrag extends BaseFragment<IHanbokComprehensFragment, HanbokComprehensFrgViewModel> implements IHanbokComprehensFragment, RefreshLayout.RefreshLayoutDelegate {


    private int mCurrentPage = 1;
    private HanbokComprehensivAdapter mAdapter;
    private boolean end = true;
    private int mType = 0;
    @BindView(R.id.rl_open_all)
    RelativeLayout rlOpenAll;
    @BindView(R.id.rcy_list)
    RecyclerView rcyView;
    @BindView(R.id.rl_refresh)
    RefreshLayout mRefreshLayout;
    /**
     * Header view that the refresh layout shows above the list; obtainData passes it the player.
     */
    private ViewHComprehen mRecHero;

    /**
     * initView reads the name back with an empty-string default, so a null name arrives there as
     * empty and such an instance never requests data.
     */
    public static BaseFragment getInstance(String data) {
        HanbokComprehensiveStaticFrag fragment = new HanbokComprehensiveStaticFrag();
        Bundle bundle = new Bundle();
        bundle.putString("playName", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String name = getArguments().getString("playName", "");
        // The name is passed on even when it is empty, so the view model has it before getSummoner
        // runs.
        getViewModel().setPlayName(name);
        initRefreshLayout();
        initRecycleView();
        // With an empty name no request is sent and the loading view is not shown.
        if (!TextUtils.isEmpty(name)) {
            getViewModel().getSummoner(getActivity());
            setData();
            showLoadingView();
        }
    }

    private void initRefreshLayout() {
        NormalRefreshViewHolder refreshViewHolder = new NormalRefreshViewHolder(mContext, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setDelegate(this);
        mRecHero = new ViewHComprehen(mContext);
        mRefreshLayout.setCustomHeaderView(mRecHero, true);
    }


    private void initRecycleView() {
        rcyView.setLayoutManager(new LinearLayoutManager(mContext));
        rcyView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mAdapter = new HanbokComprehensivAdapter(rcyView, mContext);
        rcyView.setAdapter(mAdapter);
    }

    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        getViewModel().getSummoner(getActivity());
    }

    public void setData() {

    }

    @Override
    public void obtainData(SummonerBean data) {
        // Called first so the pull indicator stops whatever the response holds.
        mRefreshLayout.endRefreshing();
        // Only a null response or a missing item shows the error view. A null player is still
        // passed to the header, but then no HandokPlayInfoEvent is posted.
        if (data != null && data.getItem() != null) {
            showDataView();
            mRecHero.setData(data.getItem().getPlayer());
            mAdapter.setData(data.getItem().getSummonerList());
            mAdapter.notifyDataSetChanged();
            if (data.getItem().getPlayer() != null)
                BusProvider.getInstance().post(new HandokPlayInfoEvent(data.getItem().getPlayer()));
        } else showErrorView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_hanbok_comprehansive;
    }


    @Override
    protected View getStatusTargetView() {
        return mRefreshLayout;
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
    public Class<HanbokComprehensFrgViewModel> getViewModelClass() {
        return HanbokComprehensFrgViewModel.class;
    }

    @Override
    public void onRefreshLayoutBeginRefreshing(RefreshLayout refreshLayout) {
        // The pull indicator closes at once, and showLoadingView covers the wait until obtainData.
        mRefreshLayout.endRefreshing();
        mCurrentPage = 1;
        getViewModel().getSummoner(getActivity());
        showLoadingView();
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(RefreshLayout refreshLayout) {

        // Returning false declines every load-more, so the list changes only through obtainData
        // after the first request, a refresh or a retry.
        return false;
    }


}
