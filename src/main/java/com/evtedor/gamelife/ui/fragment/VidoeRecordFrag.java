/*
 * Shows the user's watch history in a pull-to-refresh list and lets them clear it. initView sets
 * up the refresh layout and the list, requests records from PlayrecordViewModel, and wires the
 * toolbar's right button to a confirm dialog that passes the listed records' ids to delete. obtain
 * fills the adapter or shows an empty view. delect switches to the empty view on code 200. A
 * pull-down refresh repeats the first request, and tapping a row opens VideoDetailAty with that
 * record's movie id.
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
import com.evtedor.gamelife.net.response.BaseBean;
import com.evtedor.gamelife.net.response.LookRecordBean;
import com.evtedor.gamelife.ui.activity.VideoDetailAty;
import com.evtedor.gamelife.ui.adapter.decoration.NullDividerItemDecoration;
import com.evtedor.gamelife.ui.adapter.home.VideoRecordAdapter;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.viewmodel.PlayrecordViewModel;
import com.evtedor.gamelife.viewmodel.view.IPalycordFragment;
import com.evtedor.gamelife.widget.EasyGoToolBar;
import com.evtedor.gamelife.widget.dialog.EditDialog;

import java.util.List;

public class VidoeRecordFrag extends BaseFragment<IPalycordFragment, PlayrecordViewModel> implements IPalycordFragment
        , RefreshLayout.RefreshLayoutDelegate {
    @BindView(R.id.rcy_list)
    RecyclerView rcyView;
    @BindView(R.id.rl_refresh)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.toolbar)
    EasyGoToolBar toolbar;
    private VideoRecordAdapter mAdapter;
    private int mCurrentPage = 1;

    private boolean end = false;
    private int mType = 0;

    public static BaseFragment getInstance(String title) {
        VidoeRecordFrag fragment = new VidoeRecordFrag();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The refresh layout and adapter are set up before the first request, so a result handed
        // to obtain finds mAdapter non-null.
        initRefreshLayout();
        initRecycleView();
        getViewModel().getPlayRecords();
        toolbar.setRightButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<LookRecordBean.ItemBean> itemBeen;
                if (mAdapter != null) {
                    itemBeen = mAdapter.getData();
                    if (itemBeen != null) {
                        // Builds a comma-separated id string. The first id starts it and each
                        // later one goes in front, so ids 4, 7, 9 give "9,7,4". An empty list
                        // yields "" and the dialog still opens.
                        String ids = "";
                        for (int i = 0; i < itemBeen.size(); i++) {
                            if (i == 0) {
                                ids = ids + itemBeen.get(i).getId();
                            } else {
                                ids = itemBeen.get(i).getId() + "," + ids;
                            }
                        }
                        showDialog(ids);
                    }
                }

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
        rcyView.addItemDecoration(new NullDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        mAdapter = new VideoRecordAdapter(rcyView, mContext);
        mAdapter.setOnItemClickListener(new VideoRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<LookRecordBean.ItemBean> data = mAdapter.getData();
                if (data != null) {
                    Bundle bundle = new Bundle();
                    // position indexes the adapter's current data. Only the movie id is passed on,
                    // under movieId.
                    bundle.putInt("movieId", data.get(position).getMovieid());
                    readyGo(VideoDetailAty.class, bundle);
                }
            }
        });
        rcyView.setAdapter(mAdapter);
    }

    public void showDialog(final String ids) {
        // ids is final so the dialog callback can capture it. delete is sent only for the SURE
        // button, and any button closes the dialog.
        final EditDialog dialog = new EditDialog(mContext, EditDialog.CANCLE);
        dialog.setEventSure(new EditDialog.ShareDialogEvent() {
            @Override
            public void EventDeal(int id) {
                if (EditDialog.SURE == id) {
                    getViewModel().delete(ids);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frag_video_record;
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
    public Class<PlayrecordViewModel> getViewModelClass() {
        return PlayrecordViewModel.class;
    }

    @Override
    public void obtain(LookRecordBean record) {
        // Refreshing ends first, so the spinner stops on both the data branch and the empty
        // branch. A non-null but empty item list still takes the data branch.
        mRefreshLayout.endRefreshing();
        if (record != null && record.getItem() != null) {
            showDataView();
            mAdapter.setData(record.getItem());
            mAdapter.notifyDataSetChanged();
        } else {
            mVaryViewHelper.showEmptyView("您还没有观看历史", "快去开始您的观影之旅吧", R.mipmap.ic_play_empty);
        }
    }


    @Override
    public void delect(BaseBean bean) {
        // On code 200 the page goes straight to the empty view and hides the refresh layout
        // without reloading the list. Any other code only shows a retry toast.
        if (bean.getCode() == 200) {
            mVaryViewHelper.showEmptyView("您还没有观看历史", "快去开始您的观影之旅吧", R.mipmap.ic_play_empty);
            mRefreshLayout.setVisibility(View.GONE);
        } else {
            TS.Ls("请点击重试~");
        }
    }

    /**
     * Resets the paging fields and requests the list again, as the first load does.
     */
    @Override
    public void onRefreshLayoutBeginRefreshing(RefreshLayout refreshLayout) {
        mCurrentPage = 1;
        end = false;
        getViewModel().getPlayRecords();
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(RefreshLayout refreshLayout) {
        // end only decides whether the last-page toast appears. The method returns false in every
        // case.
        if (end) {
            TS.Ls("已经是最后一页啦~");
        }

        return false;
    }
}
