/*
 * Shows a paged list of champion statistics for one player, plus a drop-down popup opened from
 * rlOpenAll. The player name goes from the arguments to the view model, and every request asks for
 * the view model's current page. Paging state lives in the view model's mCurrentPage and end
 * fields: obtainData advances them and the refresh handler resets them. obtainData stops both
 * refresh indicators, picks the error, empty or data view, and either replaces or extends the
 * adapter's list. The popup is built once; it lowers the activity window's alpha while open and
 * restores it on dismiss.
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
import android.view.ViewGroup;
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
import com.evtedor.gamelife.net.response.FindChampionsStatistics;
import com.evtedor.gamelife.ui.adapter.decoration.DividerItemDecoration;
import com.evtedor.gamelife.ui.adapter.home.HanbokDataAdapter;
import com.evtedor.gamelife.viewmodel.HanbokDataStatisticsFrgViewModel;
import com.evtedor.gamelife.viewmodel.view.IHanbokDataStatisticsFragment;
import com.evtedor.gamelife.widget.homeView.ViewHanbokDataHead;

/**
 * 韩服 数据统计
 */
public class HanbokDataStatisticsFrag extends BaseFragment<IHanbokDataStatisticsFragment, HanbokDataStatisticsFrgViewModel> implements IHanbokDataStatisticsFragment, RefreshLayout.RefreshLayoutDelegate {


    private HanbokDataAdapter mAdapter;
    private int mType = 7;
    /**
     * Null until the first tap on rlOpenAll; popWindow then builds it once and reuses it for every
     * later tap.
     */
    private PopupWindow mPopupWindow = null;
    @BindView(R.id.rl_open_all)
    RelativeLayout rlOpenAll;
    @BindView(R.id.rcy_list)
    RecyclerView rcyView;
    @BindView(R.id.iv_arr)
    ImageView iv_arr;
    @BindView(R.id.rl_refresh)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.view_tv)
    TextView view_tv;
    @BindView(R.id.tv_introduct)
    TextView tv_introduct;
    private ViewHanbokDataHead mRecHero;

    /**
     * initView reads the name back with an empty-string default, so a null name arrives there as
     * empty.
     */
    public static BaseFragment getInstance(String data) {
        HanbokDataStatisticsFrag fragment = new HanbokDataStatisticsFrag();
        Bundle bundle = new Bundle();
        bundle.putString("playName", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The name must reach the view model before loadData, because the first request goes out from
     * here regardless of whether the name is empty.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        String name = getArguments().getString("playName", "");
        initRefreshLayout();
        initRecycleView();
        getViewModel().putPlayName(name);
        mType = 7;
        loadData();
        // Shown after the request is sent; obtainData later swaps it for the data, empty or error
        // view.
        showLoadingView();
        rlOpenAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出pop
                popWindow(rlOpenAll, mContext);
            }
        });
    }

    private void initRefreshLayout() {
        NormalRefreshViewHolder refreshViewHolder = new NormalRefreshViewHolder(mContext, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setDelegate(this);
        mRecHero = new ViewHanbokDataHead(mContext);
        mRefreshLayout.setCustomHeaderView(mRecHero, false);
    }

    private void initRecycleView() {
        rcyView.setLayoutManager(new LinearLayoutManager(mContext));
        rcyView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mAdapter = new HanbokDataAdapter(rcyView, mContext);
        rcyView.setAdapter(mAdapter);
    }


    private void loadData() {
        // Always asks for the view model's current page, so the first load, a refresh, a retry and
        // a load-more differ only in how that counter was left: obtainData advances it and the
        // refresh handler resets it to 1.
        getViewModel().getChampionsStatistics(getViewModel().mCurrentPage);
    }

    private void popWindow(View view, Context context) {
        // Later taps only show the stored popup again and lower the window alpha; the dismiss
        // listener added when the popup was built still restores it.
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(view, 0, DensityUtils.dip2px(context, 0));
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = 0.4f;
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getActivity().getWindow().setAttributes(lp);
        } else {
            View popuView = View.inflate(context, R.layout.view_hanbok_data_popwindow, null);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popuView.setLayoutParams(layoutParams);
            // The final true makes the popup focusable, so it receives key input such as back
            // while shown.
            mPopupWindow = new PopupWindow(popuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = 0.4f;
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getActivity().getWindow().setAttributes(lp);
            // The popup's content view, the popup itself and tv_introduct are handed to the view
            // model only on this first build, since later taps reuse the popup.
            getViewModel().popEvent(popuView, mPopupWindow, tv_introduct);
            // A background drawable, even one wrapping a null bitmap, lets outside touches dismiss
            // the popup on older platform versions.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setTouchable(true);
            //popupwindow窗口的位置（view下方）
            mPopupWindow.showAsDropDown(view, 0, DensityUtils.dip2px(context, 0));
            // Dismissing the popup by any route sets the alpha back to 1, so the activity is fully
            // opaque again.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                    lp.alpha = 1f;
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getActivity().getWindow().setAttributes(lp);
                }
            });
        }
    }

    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        // Retry repeats whatever page the view model currently points at; neither the page nor end
        // is reset here.
        mType = 7;
        loadData();
    }

    @Override
    public void obtainData(FindChampionsStatistics data) {
        // Both indicators are stopped because this one callback answers refreshes and load-mores
        // alike.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
        // A null response or any code other than 200 is an error. A 200 with a null item list
        // shows the empty view and leaves the paging state untouched.
        if (data == null || data.getCode() != 200) showErrorView();
        else {
            if (data.getItem() == null)
                showEmptyView();
            else {
                showDataView();
                // Items are applied only while end is false. Page 1 replaces the list, as after a
                // refresh, and later pages append to it.
                if (!getViewModel().end) {
                    if (getViewModel().mCurrentPage == 1) {
                        mAdapter.setData(data.getItem());
                    } else {
                        mAdapter.AddData(data.getItem());
                    }

                }
                // With a total of 3, the responses for pages 1, 2 and 3 move the counter to 2, 3
                // and 4. The response received with the counter at 4 sets end instead, and its
                // items were already added above because end was still false.
                if (getViewModel().mCurrentPage <= data.getTotal()) {
                    getViewModel().mCurrentPage++;
                } else {
                    getViewModel().end = true;
                }
                mAdapter.notifyDataSetChanged();
            }
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.frag_hanbok_data_statiscs;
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
    public Class<HanbokDataStatisticsFrgViewModel> getViewModelClass() {
        return HanbokDataStatisticsFrgViewModel.class;
    }

    @Override
    public void onRefreshLayoutBeginRefreshing(RefreshLayout refreshLayout) {
        // Clearing end is what allows load-more again once the last page has been reached. Page 1
        // makes obtainData replace the list rather than append to it.
        getViewModel().mCurrentPage = 1;
        getViewModel().end = false;
        // The pull indicator closes at once, and showLoadingView covers the wait instead.
        mRefreshLayout.endRefreshing();
        loadData();
        showLoadingView();
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(RefreshLayout refreshLayout) {
        // Once end is set, load-more sends no request. A request returns true, so no other
        // load-more starts until obtainData ends this one.
        if (!getViewModel().end) {
            loadData();
            return true;
        }
        return false;
    }

}
