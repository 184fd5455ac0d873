/*
 * Lists download records from RxDownload for one of two pages, chosen by the "title" argument: the
 * completed page keeps records whose percent reads exactly "100.00%", and the other page keeps all
 * the rest. loadData fills the list at setup, on pull-to-refresh and on each DownCompleteEvent,
 * replacing whatever the adapter held. The host fragment calls selectItem to enter or leave
 * checkbox mode and deleteChecked to delete checked items through the view model. The view model
 * reports each result back by callback, and the list redraws once all callbacks have arrived. A
 * movie detail event opens VideoDetailAty only while this page is the visible one.
 */
package com.evtedor.gamelife.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.google.common.eventbus.Subscribe;
import com.qualario.comments.widget.refreshlayout.NormalRefreshViewHolder;
import com.qualario.comments.widget.refreshlayout.RefreshLayout;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.model.event.DownCompleteEvent;
import com.evtedor.gamelife.model.event.OnclickMovieDetailEvent;
import com.evtedor.gamelife.net.request.DownloadBean;
import com.evtedor.gamelife.ui.activity.VideoDetailAty;
import com.evtedor.gamelife.ui.adapter.decoration.DividerItemDecoration;
import com.evtedor.gamelife.ui.adapter.downVideo.DownloadAdapter;
import com.evtedor.gamelife.viewmodel.DownVideoFinishFrgViewModel;
import com.evtedor.gamelife.viewmodel.view.IDownVideoFinishFragment;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

import zlc.season.rxdownload.RxDownload;
import zlc.season.rxdownload.entity.DownloadRecord;

public class DownVideoFinishFrag extends BaseFragment<IDownVideoFinishFragment, DownVideoFinishFrgViewModel> implements
        IDownVideoFinishFragment, RefreshLayout.RefreshLayoutDelegate {

    @BindView(R.id.rcy_list)
    RecyclerView rcyView;
    @BindView(R.id.rl_refresh)
    RefreshLayout mRefreshLayout;
    private DownloadAdapter mAdapter;
    private int mCurrentPage = 1;
    private boolean end = false;
    private int mType = 0;
    private boolean isComplete = false;
    /**
     * mAllDelectNum counts the items checked when a delete starts, and mCurrentDelectNum counts
     * the delete callbacks received so far.
     */
    private int mCurrentDelectNum = 0;
    private int mAllDelectNum = 0;
    /**
     * The title is stored in the arguments, where initView reads it to choose the completed or
     * in-progress list.
     */
    public static BaseFragment getInstance(String title) {
        DownVideoFinishFrag fragment = new DownVideoFinishFrag();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.frag_down_load;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getArguments() is non-null only if the fragment was made through getInstance; an exact
        // match with "已完成" selects the completed list.
        if (getArguments().getString("title", "").equals("已完成")) {
            isComplete = true;
        }
        initRefreshLayout();
        initRecycleView();
        loadData();
        getViewModel().init(mContext);
    }
    private void initRefreshLayout() {
        NormalRefreshViewHolder refreshViewHolder = new NormalRefreshViewHolder(mContext, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setDelegate(this);
    }

    private void initRecycleView() {
        rcyView.setLayoutManager(new LinearLayoutManager(mContext));
        rcyView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mAdapter = new DownloadAdapter();
        rcyView.setAdapter(mAdapter);
        mAdapter.setContext(mContext);
    }

    /**
     * The outcomes are: (false, either) turns checkbox mode off and unchecks everything; (true,
     * true) turns it on with every item checked; (true, false) turns it on with every item
     * unchecked. One notifyDataSetChanged redraws the list after all the loops.
     */
    public  void selectItem(boolean isSelect,boolean selectAll){
        if(mAdapter!=null){
            List<DownloadBean> lDownLoad = mAdapter.getData();
         if(lDownLoad!=null&&isSelect==false){
             for (int i=0;i<lDownLoad.size();i++){
                 lDownLoad.get(i).setCheck(false);
             }
         }

            if(lDownLoad!=null){
                for (int i=0;i<lDownLoad.size();i++){
                    lDownLoad.get(i).setSelect(isSelect);
                }
            }

            if(lDownLoad!=null&&isSelect==true&&selectAll==true){
                for (int i=0;i<lDownLoad.size();i++){
                    lDownLoad.get(i).setCheck(true);
                }
            }else if(lDownLoad!=null&&isSelect==true&&selectAll==false){
                for (int i=0;i<lDownLoad.size();i++){
                    lDownLoad.get(i).setCheck(false);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    public void deleteChecked() {
        // The counters are reset on every call. The counting loop finishes before any delete
        // request is made, so the total is final even if a callback fires synchronously.
        mCurrentDelectNum=0;
        mAllDelectNum=0;
        if (mAdapter != null) {
            final List<DownloadBean> lDownLoad = mAdapter.getData();
            if (lDownLoad != null) {
                for (int i = 0; i <lDownLoad.size() ; i++) {
                    if (lDownLoad.get(i).isCheck()){
                        mAllDelectNum++;
                    }
                }
                for (int i = 0; i < lDownLoad.size(); i++) {
                    if (lDownLoad.get(i).isCheck()){
                        // When nothing is checked, no request is sent and no callback arrives, so
                        // the list is left unchanged.
                        getViewModel().delect(lDownLoad.get(i),new DownVideoFinishFrgViewModel.OnItemClickListener() {
                            @Override
                            public void onItemClick(DownloadBean bean, String id) {
                                mCurrentDelectNum=mCurrentDelectNum+1;
                                // Removes a deleted item (code "00") from the list that getData
                                // returned; a failed one stays. The redraw waits until every
                                // checked item has reported back.
                                if ("00".equals(id)) lDownLoad.remove(bean);
                                // For example, with three checked items, mAllDelectNum is 3 and
                                // only the third callback redraws. After that redraw, an empty
                                // list shows the empty view and a non-empty list shows the data
                                // view.
                                if(mAllDelectNum==mCurrentDelectNum){
                                    mAdapter.notifyDataSetChanged();
                                    if(mAdapter.getData()!=null&&mAdapter.getData().size()>=1){
                                        showDataView();
                                    }else{
                                        mVaryViewHelper.showEmptyView("暂无缓存视频",
                                                "视频缓存后无网也可以观看", R.mipmap.ic_down_empty);
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    private void loadData() {
        // The emitted record list is filtered by map and then passed to subscribe, which swaps it
        // into the adapter.
        RxDownload.getInstance().context(mContext).getTotalDownloadRecords()
                .map(new Func1<List<DownloadRecord>, List<DownloadBean>>() {
                    @Override
                    public List<DownloadBean> call(List<DownloadRecord> downloadRecords) {
                        List<DownloadBean> result = new ArrayList<>();
                        for (DownloadRecord each : downloadRecords) {
                            // The match is an exact string comparison with "100.00%", so any other
                            // text counts as unfinished.
                            if (isComplete&&each.getStatus().getPercent().equals("100.00%")) {
                                DownloadBean bean = new DownloadBean();
                                bean.setComplete(true);
                                bean.mRecord = each;
                                result.add(bean);
                            }
                            if (!isComplete&&!each.getStatus().getPercent().equals("100.00%")) {
                                DownloadBean bean = new DownloadBean();
                                bean.mRecord = each;
                                result.add(bean);
                            }
                        }
                        // The empty view or the data view is chosen here, from the filtered count,
                        // before the adapter receives the new list.
                        if (result.size() == 0) {
                            mVaryViewHelper.showEmptyView("暂无缓存视频", "视频缓存后无网也可以观看", R.mipmap.ic_down_empty);
                        } else {
                            showDataView();
                        }
                        return result;
                    }
                })
                .subscribe(new Action1<List<DownloadBean>>() {
                    @Override
                    public void call(List<DownloadBean> downloadBeen) {
                        // Clearing first makes each reload replace the list rather than append to
                        // it.
                        mAdapter.clearData();
                        mAdapter.addAll(downloadBeen);
                        // This stops the pull indicator whether the load came from a refresh
                        // gesture or from another caller.
                        mRefreshLayout.endRefreshing();
                    }
                });
    }

    @Subscribe
    public void completeAdd(DownCompleteEvent event) {
        // A finished download moves a record between the two pages, so each page reloads its full
        // list.
        loadData();
    }

    @Subscribe
    public void OnclickMovieDetail(OnclickMovieDetailEvent event) {
        // Null events and empty ids are ignored. A non-empty id must parse as an int, or parseInt
        // throws NumberFormatException. Both pages receive the event; only the page shown opens it.
        if (event == null || TextUtils.isEmpty(event.movieId) || !getUserVisibleHint()) {
            return;
        }

        getViewModel().read(event.url);

        Bundle bundle = new Bundle();
        // The string id is passed on as an int extra under "movieId".
        bundle.putInt("movieId", Integer.parseInt(event.movieId));
        readyGo(VideoDetailAty.class, bundle);
    }


    @Override
    protected View getStatusTargetView() {
        // Status overlays such as the empty view are drawn over the refresh layout.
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
    public Class<DownVideoFinishFrgViewModel> getViewModelClass() {
        return DownVideoFinishFrgViewModel.class;
    }

    @Override
    public void onRefreshLayoutBeginRefreshing(RefreshLayout refreshLayout) {
        // A refresh reloads every record from scratch; there is no paging.
        loadData();
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(RefreshLayout refreshLayout) {
        // Load-more does nothing and returns false, because loadData always fetches every record
        // in one pass.
        return false;
    }

}
