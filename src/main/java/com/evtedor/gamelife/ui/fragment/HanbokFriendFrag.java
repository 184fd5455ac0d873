/*
 * Shows a HankodFriendRes item list in a RecyclerView under a pull-to-refresh layout with a custom
 * header view. getInstance stores a name in the arguments. initView passes that name to the view
 * model, sets up the refresh layout and the list, shows the loading view and asks for data with
 * getMatches. The view model answers through obtainData, which shows either the data or the empty
 * view. Pull-to-refresh and retry both call getMatches again, and load-more is always declined.
 */
package com.evtedor.gamelife.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.qualario.comments.widget.refreshlayout.NormalRefreshViewHolder;
import com.qualario.comments.widget.refreshlayout.RefreshLayout;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.net.response.HankodFriendRes;
import com.evtedor.gamelife.ui.adapter.decoration.DividerItemDecoration;
import com.evtedor.gamelife.ui.adapter.home.HanbokFriendAdapter;
import com.evtedor.gamelife.viewmodel.HanbokFriendFrgViewModel;
import com.evtedor.gamelife.viewmodel.view.IHanbokFriendFragment;
import com.evtedor.gamelife.widget.homeView.ViewHanbokFriendHead;

public class HanbokFriendFrag extends BaseFragment<IHanbokFriendFragment, HanbokFriendFrgViewModel>
        implements IHanbokFriendFragment, RefreshLayout.RefreshLayoutDelegate {

    @BindView(R.id.rl_refresh)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.rcy_list)
    RecyclerView rcyView;

    @BindView(R.id.rl_open_all)
    RelativeLayout rlOpenAll;

    private HanbokFriendAdapter mAdapter;

    private int mCurrentPage = 1;

    private boolean end = true;

    private int mType = 0;

    private ViewHanbokFriendHead mRecHero;

    /**
     * The name is stored under "playName", the key that initView reads back.
     */
    public static BaseFragment getInstance(String title) {
        BaseFragment fragment = new HanbokFriendFrag();
        Bundle bundle = new Bundle();
        bundle.putString("playName", title);// title也是外部传入的参数
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        // The fragment must be created through getInstance, because getArguments is null otherwise
        // and this call would throw. A missing key yields "".
        String playName = getArguments().getString("playName", "");

        // Must be set before the first getMatches call so the request uses this name.
        this.getViewModel().setPlayName(playName);

        initRefreshLayout();

        initRecycleView();

        // The loading view covers the list until obtainData switches to the data or empty view.
        showLoadingView();

        getViewModel().getMatches();

    }

    private void initRefreshLayout() {
        NormalRefreshViewHolder refreshViewHolder = new NormalRefreshViewHolder(mContext, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setDelegate(this);

         mRecHero = new ViewHanbokFriendHead(mContext);

        mRefreshLayout.setCustomHeaderView(mRecHero, true);
    }

    private void initRecycleView() {
        rcyView.setLayoutManager(new LinearLayoutManager(mContext));
        rcyView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mAdapter = new HanbokFriendAdapter(rcyView, mContext);
        rcyView.setAdapter(mAdapter);
    }

    @Override
    public void obtainData(HankodFriendRes data, boolean isSuccess) {
        // Refreshing stops whether or not the request succeeded, so the pull header never stays
        // open after a failed request.
        mRefreshLayout.endRefreshing();

        // An empty but non-null item list still counts as data and shows the data view. Only a
        // null response, null items or a failed request show the empty view.
        if (data != null && data.getItem() != null && isSuccess) {
            showDataView();
            // The adapter receives the whole item list on each response, and the list is then
            // redrawn in full.
            mAdapter.setData(data.getItem());
            mAdapter.notifyDataSetChanged();
        } else {
            //数据为空
            showEmptyView();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_hanbok_friend;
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
    public Class<HanbokFriendFrgViewModel> getViewModelClass() {
        return HanbokFriendFrgViewModel.class;
    }

    @Override
    protected void onRetryListener() {
        // Retry repeats the same request as the first load.
        super.onRetryListener();
        getViewModel().getMatches();
    }

    @Override
    public void onRefreshLayoutBeginRefreshing(RefreshLayout refreshLayout) {
        // The pull header closes at once and the loading view takes over while the request runs.
        mRefreshLayout.endRefreshing();
        mCurrentPage = 1;
        getViewModel().getMatches();
        showLoadingView();
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(RefreshLayout refreshLayout) {
        // Returning false declines every load-more request, so the list only ever holds one
        // response's items.
        return false;
    }

}
