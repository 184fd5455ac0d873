/*
 * Shows the heroes of one category in a seven-column grid and opens a video detail screen when one
 * is tapped. initView reads the category id from the hosting activity's intent, sets up the
 * refresh header and the grid with its adapter, and only then requests the hero list, so the
 * adapter exists when the response arrives. Both the success and the failure callbacks end in
 * setList, which stops the refresh animation and either fills the adapter or shows a toast.
 */
package com.evtedor.gamelife.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.qualario.comments.widget.refreshlayout.NormalRefreshViewHolder;
import com.qualario.comments.widget.refreshlayout.RefreshLayout;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.net.callback.JsonCallback;
import com.evtedor.gamelife.net.response.AllHeroResponse;
import com.evtedor.gamelife.ui.activity.VideoDetailAty;
import com.evtedor.gamelife.ui.adapter.decoration.DividerItemDecoration;
import com.evtedor.gamelife.ui.adapter.home.AllHeroAdapter;
import com.evtedor.gamelife.util.ApiUtils;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.widget.EasyGoToolBar;

import java.util.List;

import ricky.oknet.utils.Cons;

public class AllHeroFragment extends BaseFragment {
    @BindView(R.id.rcy_list)
    RecyclerView rcyView;
    @BindView(R.id.rl_refresh)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.toolbar)
    EasyGoToolBar toolbar;
    private AllHeroAdapter mAdapter;
    /**
     * Becomes null when the intent has no "categoryid" extra, since getStringExtra returns null
     * then; that value is sent in the request and placed in the detail bundle as is.
     */
    String categoryid = "";

    @Override
    protected int getLayoutId() {
        return R.layout.frag_all_hero;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            categoryid = intent.getStringExtra("categoryid");
        }
        // Both setups must run before getAllHero so that setList finds mAdapter assigned.
        initRefreshLayout();
        initRecycleView();
        getAllHero(categoryid);
    }

    private void initRefreshLayout() {
        NormalRefreshViewHolder refreshViewHolder = new NormalRefreshViewHolder(mContext, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    private void initRecycleView() {
        rcyView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // Seven columns per row.
        rcyView.setLayoutManager(new GridLayoutManager(mContext, 7));

        mAdapter = new AllHeroAdapter(rcyView, mContext);
        rcyView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AllHeroAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the adapter's current list at click time, so the position indexes whatever
                // setList last installed; the detail screen receives the movie id together with
                // the same category id.
                List<AllHeroResponse.ItemBean> data = mAdapter.getData();
                if (data != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("movieId", data.get(position).getMovieid());
                    bundle.putString("categoryid", categoryid);
                    readyGo(VideoDetailAty.class, bundle);
                }
            }
        });
    }

    /**
     * 获取所有英雄详情接口
     *
     * @param categoryid
     */
    private void getAllHero(String categoryid) {
        ApiUtils.Instance.getApi().FindMovieCategoryHero(categoryid)
                .execute(new JsonCallback<AllHeroResponse>() {
                    @Override
                    public void onSuccess(boolean isFromCache, AllHeroResponse dataBean) {
                        // Only code 200 counts as success; any other code passes the server's
                        // message to setList with no response, so the list is left unchanged.
                        if (dataBean.getCode() == 200) {
                            setList(dataBean, "");
                        } else {
                            setList(null, dataBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Cons.Error error, int errorType, String message) {
                        // Callback failures take the same path, with the callback's message shown
                        // as a toast.
                        setList(null, message);
                    }
                });
    }

    public void setList(AllHeroResponse response, String msg) {
        // Null once the view binder has unbound, for example when the response arrives after the
        // view is gone; otherwise refreshing is ended in every outcome.
        if (mRefreshLayout != null) {
            mRefreshLayout.endRefreshing();
        }
        // Success needs a response, a non-null item list and code 200. Example: code 200 with a
        // null item list arrives with msg "", so the else branch toasts response.getMsg(); code
        // 404 with message "x" arrives as (null, "x") and toasts "x"; if that message is empty,
        // response is null as well and no toast appears.
        if (response != null && response.getItem() != null && response.getCode() == 200) {
            mAdapter.setData(response.getItem());
            mAdapter.notifyDataSetChanged();
        } else {
            if (TextUtils.isEmpty(msg)) {
                if (response != null)
                    TS.Ls(response.getMsg());
            } else
                TS.Ls(msg);
        }
    }

    /**
     * The visibility hooks do nothing; the hero list is requested only once, from initView.
     */
    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Nullable
    @Override
    public Class getViewModelClass() {
        return null;
    }
}
