/*
 * Shows a user's play record: win and loss counts in two text views, plus a list in a RecyclerView
 * wrapped in a RefreshLayout. getInstance stores id, areaid and qquin as arguments, and initView
 * reads them back. initView prepares the refresh layout and list, hands areaid and qquin to the
 * view model, issues the record request and shows the loading view. The view model's result
 * arrives through obtainData, which fills the counts and the adapter. Retry repeats the request,
 * while the pull-down and load-more callbacks fetch nothing.
 */
package com.evtedor.gamelife.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.qualario.comments.widget.refreshlayout.NormalRefreshViewHolder;
import com.qualario.comments.widget.refreshlayout.RefreshLayout;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.net.response.GetUserRecord;
import com.evtedor.gamelife.ui.adapter.decoration.DividerItemDecoration;
import com.evtedor.gamelife.ui.adapter.home.PlayRecordAdapter;
import com.evtedor.gamelife.viewmodel.PlayToRecordFrgViewModel;
import com.evtedor.gamelife.viewmodel.view.IPlayTopRecord;

public class PlayTopRecordFrag extends BaseFragment<IPlayTopRecord, PlayToRecordFrgViewModel> implements IPlayTopRecord, RefreshLayout.RefreshLayoutDelegate {

    @BindView(R.id.tv_introduct)
    TextView tvIntroduct;
    @BindView(R.id.tv_win_again)
    TextView tvWinAgain;
    @BindView(R.id.tv_fail_again)
    TextView tvFailAgain;
    @BindView(R.id.rcy_list)
    RecyclerView rcyView;
    @BindView(R.id.rl_refresh)
    RefreshLayout mRefreshLayout;
    private PlayRecordAdapter mAdapter;
    private int mCurrentPage = 1; //请求数据页
    private boolean end = false; //上啦到底
    /**
     * Reset to 7 in initView and onRetryListener before every load.
     */
    private int mType = 7;
    private PopupWindow mPopupWindow = null;


    /**
     * The bundle keys must match the ones initView reads back. A fragment built without this
     * factory has no arguments, and initView would then throw a NullPointerException.
     */
    public static BaseFragment getInstance(String id, String areaid, String qquin) {
        PlayTopRecordFrag fragment = new PlayTopRecordFrag();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("areaid", areaid);
        bundle.putString("qquin", qquin);
        fragment.setArguments(bundle);
        return fragment;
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
    protected View getStatusTargetView() {
        return null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frag_play_top_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String id = getArguments().getString("id");
        String areaid = getArguments().getString("areaid");
        String qquin = getArguments().getString("qquin");

        // The refresh layout and adapter are set up before loadData, so mAdapter and
        // mRefreshLayout already exist when obtainData delivers the result.
        initRefreshLayout();
        initRecycleView();
        // Area and qquin are handed to the view model before loadData issues the record request.
        getViewModel().putPlayName(areaid, qquin);
        mType = 7;
        loadData();

        showLoadingView();
    }

    /**
     * 初始化refreshlayout相关
     */
    private void initRefreshLayout() {
        // The refresh view holder must be attached before the layout can show its pull-down
        // header.
        NormalRefreshViewHolder refreshViewHolder = new NormalRefreshViewHolder(mContext, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * 初始化recycleView相关
     */
    private void initRecycleView() {
        rcyView.setLayoutManager(new LinearLayoutManager(mContext));
        rcyView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // The adapter is given the RecyclerView itself as well as the context, and starts without
        // data until obtainData calls setData.
        mAdapter = new PlayRecordAdapter(rcyView, mContext);
        rcyView.setAdapter(mAdapter);
    }

    @Override
    @Nullable
    public Class<PlayToRecordFrgViewModel> getViewModelClass() {
        return PlayToRecordFrgViewModel.class;
    }

    /**
     * 请求用户战绩
     */
    private void loadData() {
        // The request goes through the view model. Its answer comes back to this fragment through
        // obtainData, as declared by IPlayTopRecord.
        getViewModel().GetUserRecord();
    }

    /**
     * 失败重试
     */
    @Override
    protected void onRetryListener() {
        // The base retry handling runs first, then the same request as in initView is issued
        // again.
        super.onRetryListener();
        mType = 7;
        loadData();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefreshLayoutBeginRefreshing(RefreshLayout refreshLayout) {

    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(RefreshLayout refreshLayout) {
        // Returns false on every load-more call, so no further page is requested from here.
        return false;
    }

    @Override
    public void obtainData(GetUserRecord data) {
        // A null response, a null item or any code other than 200 returns early. On those paths
        // the counts and list stay as they were and endRefreshing is not called; for example, a
        // code of 500 changes nothing on screen.
        if (data == null || data.getItem() == null || data.getCode() != 200) {
            return;
        }
        // getRecordresult must be non-null here, since only getItem is checked above.
        tvWinAgain.setText(data.getItem().getRecordresult().getWin());
        tvFailAgain.setText(data.getItem().getRecordresult().getLose());
        mRefreshLayout.endRefreshing();
        // setData replaces the list contents, and notifyDataSetChanged then redraws every row.
        mAdapter.setData(data.getItem().getUserrecordlist());
        mAdapter.notifyDataSetChanged();
    }


}
