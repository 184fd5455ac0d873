/*
 * Shows one category's movies as a two-column grid, with a pull-to-refresh header holding
 * recommended items and page-by-page loading. The category id comes from the arguments. Page 1 is
 * requested when the fragment first becomes visible or on pull-to-refresh, and load-more requests
 * the current page. Each response reaches setList, which stops the indicators and, when page 1
 * fails, falls back to the Hawk cache. It then replaces or appends the list and either advances
 * mCurrentPage or sets end. mCurrentPage and end are shared by setList and both request paths, and
 * they decide which page is requested next.
 */
package com.evtedor.gamelife.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.qualario.comments.widget.refreshlayout.NormalRefreshViewHolder;
import com.qualario.comments.widget.refreshlayout.RefreshLayout;
import com.orhanobut.hawk.Hawk;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.net.response.RecommentMovie;
import com.evtedor.gamelife.ui.activity.VideoDetailAty;
import com.evtedor.gamelife.ui.adapter.decoration.DividerItemDecoration;
import com.evtedor.gamelife.ui.adapter.home.HomeMarPro1Adapter;
import com.evtedor.gamelife.util.Constant;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.viewmodel.HomeTypeFrgViewModel;
import com.evtedor.gamelife.viewmodel.view.IHomeTypeFragment;
import com.evtedor.gamelife.widget.homeView.ViewRecomentHero;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeTypeFragment extends BaseFragment<IHomeTypeFragment, HomeTypeFrgViewModel> implements IHomeTypeFragment, RefreshLayout.RefreshLayoutDelegate {
    @BindView(R.id.rl_refresh)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.rcy_list)
    RecyclerView rcyView;

    /**
     * Category id, which stays 0 when no arguments were set.
     */
    private int mType = 0;
    /**
     * Next page to request, starting at 1. setList advances it after each usable response.
     */
    private int mCurrentPage = 1;
    private HomeMarPro1Adapter mAdapter;
    private ViewRecomentHero mRecHero;
    /**
     * Once set, later responses add no rows and load-more stops; only a refresh clears it.
     */
    private boolean end = false;

    public static BaseFragment getInstance(int categoryId) {
        HomeTypeFragment fragment = new HomeTypeFragment();
        Bundle bundle = new Bundle();
        // Stored under "type", which initView reads back into mType.
        bundle.putInt("type", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        //获取传递参数
        Bundle arguments = getArguments();
        // mType must be read before initRefreshLayout, because the header view is built with it.
        if (arguments != null) {
            mType = arguments.getInt("type");
        }
        initRefreshLayout();
        initRecycleView();
    }

    private void initRefreshLayout() {
        NormalRefreshViewHolder refreshViewHolder = new NormalRefreshViewHolder(mContext, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setDelegate(this);
        mRecHero = new ViewRecomentHero(mContext, mType);
        mRefreshLayout.setCustomHeaderView(mRecHero, true);
    }

    private void initRecycleView() {
        // A grid with two items per row.
        rcyView.setLayoutManager(new GridLayoutManager(mContext, 2));
        rcyView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mAdapter = new HomeMarPro1Adapter(rcyView, mContext);
        mAdapter.setOnItemClickListener(new HomeMarPro1Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<RecommentMovie.ItemBean.MovielistBean> data = mAdapter.getData();

                // The tapped row's movie id and this category id, as a string, are passed to
                // VideoDetailAty.
                if (data != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("movieId", data.get(position).getMovieid());
                    bundle.putString("categoryid", String.valueOf(mType));
                    readyGo(VideoDetailAty.class, bundle);
                }
            }
        });
        rcyView.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_type;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onFirstUserVisible() {
        // Page 1 is requested, since mCurrentPage starts at 1.
        getViewModel().HomePageRequest(mCurrentPage, mType);
    }

    @Override
    protected void onUserVisible() {
        //显示页面重新刷新数据
        if (mAdapter != null) {
            // Rebinds the rows already loaded, without a new request.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onUserInvisible() {

    }

    @Nullable
    @Override
    public Class<HomeTypeFrgViewModel> getViewModelClass() {
        return HomeTypeFrgViewModel.class;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 通过反射清空子FragmentManager
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void setList(RecommentMovie homePages, String msg) {
        if (mRefreshLayout != null) {
            // Both indicators are stopped whichever request this response answers.
            mRefreshLayout.endRefreshing();
            mRefreshLayout.endLoadingMore();
        }
        // On failure, the passed message is shown, or the server's message if none was passed. For
        // page 1 the cached page for this category is then used instead. Only when that cache is
        // also unusable, or a later page failed, does nothing change.
        if(homePages==null||homePages.getItem()==null||homePages.getCode()!=200){
            if(TextUtils.isEmpty(msg)){
                if(homePages!=null){
                    TS.Ls(homePages.getMsg());
                }
            }else{
                TS.Ls(msg);
            }
           //错误没有的数据，使用旧的数据
            Map<String,RecommentMovie> map=Hawk.get(Constant.HOME_TYPE_CONTAIN,null);
           // The cache is used only for a page 1 failure, and only when it holds at least one
           // entry.
           if(mCurrentPage==1&&map!=null&&map.size()>0){
               homePages=map.get(String.valueOf(mType));
           }
           if(homePages!=null&&homePages.getItem()!=null&&homePages.getCode()==200){
           }else {
               return;
           }
        }
        if (!end) {
            // Page 1 replaces the list and header and is cached under this category's key.
            if (mCurrentPage == 1) {
                // The empty HashMap default lets the first write create the cache map.
                Map<String,RecommentMovie> map=Hawk.get(Constant.HOME_TYPE_CONTAIN,new HashMap<String,RecommentMovie>());
                map.put(String.valueOf(mType),homePages);
                Hawk.put(Constant.HOME_TYPE_CONTAIN,map);
                // The header gets the response's header list, and the grid gets its movie list.
                mRecHero.setData(homePages.getItem().getHeaderlist());
                mAdapter.setData(homePages.getItem().getMovielist());
            } else {
                mAdapter.AddData(homePages.getItem().getMovielist());
            }
        }
        // With a total of 3, responses for pages 1 to 3 move mCurrentPage to 4. The response to
        // page 4 is still added and then sets end, so later load-more calls return false.
        if (mCurrentPage <= homePages.getTotal()) {
            mCurrentPage++;
        } else {
            end = true;
        }
        // The grid is redrawn even when end was already set and no rows were added.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshLayoutBeginRefreshing(RefreshLayout refreshLayout) {
        // Resetting the page and end before the request lets a list that had reached its end load
        // pages again.
        mCurrentPage = 1;
        end = false;
        getViewModel().HomePageRequest(mCurrentPage, mType);
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(RefreshLayout refreshLayout) {
        // Load-more issues a request only while end is unset, and then returns true, so no other
        // load-more starts until setList ends this one.
        if (!end) {
            getViewModel().HomePageRequest(mCurrentPage, mType);
            return true;
        }
        return false;
    }
}
