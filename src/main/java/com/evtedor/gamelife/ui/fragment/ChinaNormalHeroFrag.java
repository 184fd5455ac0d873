/*
 * Shows the items from the view model's champion-list request a page at a time in a RecyclerView
 * inside a pull-to-refresh layout under a titled toolbar, with results coming back through
 * obtainData. initView sets the toolbar title, reads the arguments set by getInstance, wires the
 * refresh layout and list, passes area and qquin to the view model, then requests page 1.
 * obtainData, refresh and load-more all share mCurrentPage and end: refresh resets them and
 * reloads from page 1, and load-more keeps requesting the next page until end is set.
 */
package com.evtedor.gamelife.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.qualario.comments.widget.refreshlayout.NormalRefreshViewHolder;
import com.qualario.comments.widget.refreshlayout.RefreshLayout;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.net.response.NormalHeroRespone;
import com.evtedor.gamelife.ui.adapter.home.ChinaNormalHeroAdapter;
import com.evtedor.gamelife.viewmodel.ChinaNormalHerlFrgViewModel;
import com.evtedor.gamelife.viewmodel.view.IChinaNormalHeroFragment;
import com.evtedor.gamelife.widget.EasyGoToolBar;
import com.evtedor.gamelife.widget.recycleLayout.SimpleDividerItemDecoration;

public class ChinaNormalHeroFrag extends BaseFragment<IChinaNormalHeroFragment, ChinaNormalHerlFrgViewModel> implements IChinaNormalHeroFragment, RefreshLayout.RefreshLayoutDelegate {
    @BindView(R.id.rcy_list)
    RecyclerView rcyView;

    @BindView(R.id.rl_refresh)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.toolbar)
    EasyGoToolBar toolbar;


    private ChinaNormalHeroAdapter mAdapter;

    /**
     * Page the next getChampionList call asks for; it begins at 1, rises after each good response
     * below the total, and returns to 1 on refresh.
     */
    private int mCurrentPage = 1;
    /**
     * True after a good response whose page reached getTotal(); load-more then does nothing, and
     * later results add no items.
     */
    private boolean end = false;


    public static BaseFragment getInstance(String gameid, String areaid, String qquin) {
        BaseFragment fragment = new ChinaNormalHeroFrag();
        Bundle bundle = new Bundle();
        bundle.putString("gameid", gameid);
        bundle.putString("areaid", areaid);
        bundle.putString("qquin", qquin);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The toolbar title is a fixed string, not taken from the arguments.
        toolbar.setTitle("战绩详情");
        String gameid = getArguments().getString("gameid");
        String areaid = getArguments().getString("areaid");
        String qquin = getArguments().getString("qquin");
        initRefreshLayout();
        initRecycleView();
        // getChampionList takes only the page, so the view model gets area and qquin from this
        // call, made before the first request.
        getViewModel().remember(areaid, qquin);
        loadData();
        showLoadingView();
    }

    private void initRefreshLayout() {
        NormalRefreshViewHolder refreshViewHolder = new NormalRefreshViewHolder(mContext, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setDelegate(this);
    }

    private void initRecycleView() {
        rcyView.setLayoutManager(new LinearLayoutManager(mContext));
        rcyView.addItemDecoration(new SimpleDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        mAdapter = new ChinaNormalHeroAdapter(rcyView, mContext);
        rcyView.setAdapter(mAdapter);
    }

    private void loadData() {
        getViewModel().getChampionList(mCurrentPage);
    }

    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        // Retry asks for mCurrentPage again; a failed response never moved it, so this is the page
        // that failed.
        loadData();
    }

    @Override
    public void obtainData(NormalHeroRespone data) {
        // Ending both indicators first means they stop whatever the response turns out to be.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
        if (data != null && data.getCode() == 200) {
            showDataView();
            if (!end) {
                // Page 1 replaces the list, which is how a refresh drops the old items; any later
                // page is appended.
                if (mCurrentPage == 1) {
                    mAdapter.setData(data.getItem());
                } else {
                    mAdapter.AddData(data.getItem());
                }
            }
            // The counter advances only while it is below getTotal(). With a total of 3, pages 1
            // and 2 move it on, and page 3 sets end.
            if (mCurrentPage < data.getTotal()) {
                mCurrentPage++;
            } else {
                end = true;
            }

            // notifyDataSetChanged runs on every good response, even when end kept the adapter
            // from changing.
            mAdapter.notifyDataSetChanged();
        } else {
            // A null or non-200 response leaves the page counter and end untouched. The empty view
            // takes the place of the first page only, so pages already shown stay.
            if (mCurrentPage == 1) {
                showEmptyView();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_normal_hero_china;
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
    public Class<ChinaNormalHerlFrgViewModel> getViewModelClass() {
        return ChinaNormalHerlFrgViewModel.class;
    }

    @Override
    protected View getStatusTargetView() {
        return mRefreshLayout;
    }

    @Override
    public void onRefreshLayoutBeginRefreshing(RefreshLayout refreshLayout) {
        mCurrentPage = 1;
        end = false;
        // The pull indicator is closed at once, and the loading view covers the list until
        // obtainData answers.
        mRefreshLayout.endRefreshing();
        loadData();
        showLoadingView();
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(RefreshLayout refreshLayout) {
        // Once end is set, load-more sends no request. A request returns true, so no other
        // load-more starts until obtainData ends this one.
        if (!end) {
            loadData();
            return true;
        }
        return false;
    }
}
