/*
 * Shows paged hero statistics in a refreshable list, with a popup that is built once, reused, and
 * dims the activity while open. initView sets up the list, passes the play name to the view model
 * and requests the page held in the view model's mCurrentPage. obtainData then replaces or appends
 * items and either advances that counter or sets end. The paging state (mCurrentPage and end)
 * lives in the view model and is shared with this class: pull-to-refresh resets it, load-more
 * reads end, and obtainData updates both. The popup's own items are wired up by the view model's
 * popEvent.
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
import android.view.WindowManager;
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
import com.evtedor.gamelife.net.response.FindHeroStatistics;
import com.evtedor.gamelife.ui.adapter.decoration.DividerItemDecoration;
import com.evtedor.gamelife.ui.adapter.home.HanbokHeroDataAdapter;
import com.evtedor.gamelife.viewmodel.HanbokHeroStatisticsFrgViewModel;
import com.evtedor.gamelife.viewmodel.view.IHanbokHeroStatisticsFragment;

/**
 * Results arrive through the IHanbokHeroStatisticsFragment interface, and pull and load-more
 * events arrive through the RefreshLayout delegate.
 */
public class HanbokHeroStatisticsFrag extends BaseFragment<IHanbokHeroStatisticsFragment, HanbokHeroStatisticsFrgViewModel> implements IHanbokHeroStatisticsFragment, RefreshLayout.RefreshLayoutDelegate {

    @BindView(R.id.rcy_list)
    RecyclerView rcyView;
    @BindView(R.id.rl_refresh)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.view_tv)
    TextView view_tv;
    @BindView(R.id.tv_introduct)
    TextView tv_introduct;
    @BindView(R.id.iv_arr)
    ImageView iv_arr;
    @BindView(R.id.rl_open_all)
    RelativeLayout rlOpenAll;

    private HanbokHeroDataAdapter mAdapter;
    public static BaseFragment getInstance(String title) {
        // The title is stored under "playName", which initView reads back with an empty string as
        // the fallback.
        HanbokHeroStatisticsFrag fragment = new HanbokHeroStatisticsFrag();
        Bundle bundle = new Bundle();
        bundle.putString("playName", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        String playName = getArguments().getString("playName", "");
        initRefreshLayout();
        initRecycleView();
        getViewModel().putPlayName(playName);
        mType = 7;
        loadData();
        showLoadingView();

        rlOpenAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here the popup is anchored under the whole row.
                popWindow(rlOpenAll, mContext);
            }
        });

    }

    private void initRefreshLayout() {
        NormalRefreshViewHolder refreshViewHolder = new NormalRefreshViewHolder(mContext, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setDelegate(this);
    }


    private void initRecycleView() {
        rcyView.setLayoutManager(new LinearLayoutManager(mContext));
        rcyView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // The adapter is given the RecyclerView as well as the context.
        mAdapter = new HanbokHeroDataAdapter(rcyView, mContext);
        rcyView.setAdapter(mAdapter);
    }

    private int mType = 7;

    private void loadData() {
        // Requests the page in the view model's counter without changing it; only obtainData
        // advances the counter.
        getViewModel().getHeroStatistics(getViewModel().mCurrentPage);
    }

    /**
     * Stays null until the first tap, then keeps the same popup, with its listeners, for the life
     * of the fragment.
     */
    private PopupWindow mPopupWindow = null;
    private void popWindow(View view, final Context context) {
        // the popup is built once and reused; the activity is dimmed while it shows
        if(mPopupWindow != null){
            mPopupWindow.showAsDropDown(view, 0, DensityUtils.dip2px(context, 0));
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            // Sets the activity window to 0.4 alpha and turns on dim-behind; the dismiss listener
            // set on the first build undoes both.
            lp.alpha = 0.4f;
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getActivity().getWindow().setAttributes(lp);
        }else {
            View popuView = View.inflate(context, R.layout.view_hanbok_hero_popwindow, null);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            popuView.setLayoutParams(layoutParams);
            mPopupWindow = new PopupWindow(popuView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = 0.4f;
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getActivity().getWindow().setAttributes(lp);
            // The popup's own views are wired up by the view model, which is also given
            // tv_introduct.
            getViewModel().popEvent(popuView, mPopupWindow, tv_introduct);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setTouchable(true);
            mPopupWindow.showAsDropDown(view, 0, DensityUtils.dip2px(context, 0));
            // The listener is set only once, when the popup is first built, and stays on the
            // reused popup, so every dismissal restores alpha 1.0 and clears the dim flag.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getActivity().getWindow().setAttributes(lp);
                }
            });
        }
    }

    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        // Retry requests the view model's current page again; the page counter and end are not
        // reset here.
        mType = 7;
        loadData();
    }

    @Override
    public void obtainData(FindHeroStatistics data) {
        // Both the refresh and the load-more indicators are ended before the result is checked.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
        if (data != null && data.getCode() == 200) {
            // A code-200 response with no items shows the empty view and leaves the page counter
            // and end unchanged.
            if(data.getItem() == null){
                showEmptyView();
            }else {
                showDataView();
                // Items are added only while end is false. Page 1 replaces the list and later
                // pages append, so page 1 calls setData and page 2 calls AddData.
                if(!getViewModel().end){
                    if(getViewModel().mCurrentPage == 1){
                        mAdapter.setData(data.getItem());
                    }else{
                        mAdapter.AddData(data.getItem());
                    }
                }
                // advance to the next page until the last one
                if(getViewModel().mCurrentPage < data.getTotal()){
                    // For example, with total 3 the responses for pages 1 and 2 each advance the
                    // counter. The response for page 3 sets end.
                    getViewModel().mCurrentPage +=1;
                }else{
                    // Once end is set, later responses add no items and load-more stops
                    // requesting.
                    getViewModel().end = true;
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // A null or non-200 response shows the empty view, not an error view, in place of
            // the first page only.
            if (getViewModel().mCurrentPage == 1) {
                showEmptyView();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_hanbok_hero_statiscs;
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

    @Override
    @Nullable
    public Class<HanbokHeroStatisticsFrgViewModel> getViewModelClass() {
        return HanbokHeroStatisticsFrgViewModel.class;
    }

    @Override
    public void onRefreshLayoutBeginRefreshing(RefreshLayout refreshLayout) {
        // Resetting to page 1 and clearing end before loadData makes the next response replace the
        // list instead of appending to it.
        getViewModel().mCurrentPage = 1;
        getViewModel().end = false;
        mRefreshLayout.endRefreshing();
        loadData();
        showLoadingView();
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(RefreshLayout refreshLayout) {
        // Requests the next page only while end is false, and then returns true, so no other
        // load-more starts until obtainData ends this one.
        if (!getViewModel().end) {
            loadData();
            return true;
        }
        // With end set, returning false means no load-more is started.
        return false;
    }
}
