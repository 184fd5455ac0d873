/*
 * Shows a list of hero analysis entries for a play name, with a popup picker for choosing two
 * heroes and a lane. initView sets up the refresh layout and the list, hands the play name to the
 * view model, and runs the default load: the mid-lane hero list plus the online analysis with "0"
 * in place of both champion ids. Results arrive through the IHanbokOnlineAnalysisFrg callbacks.
 * requestMainData fills the main list, and obtainData fills the popup's hero adapter only while
 * mHeadAdapter is set. On submit, popWindow re-requests with the chosen heroes and lane. onDestroy
 * deletes the Hawk entries keyed "HANBOK_" plus each lane.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrania.rvhelpperlib.utils.DensityUtils;
import com.qualario.comments.widget.refreshlayout.NormalRefreshViewHolder;
import com.qualario.comments.widget.refreshlayout.RefreshLayout;
import com.orhanobut.hawk.Hawk;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.net.response.HanbokAnalsyRes;
import com.evtedor.gamelife.net.response.HanbokHeroHead;
import com.evtedor.gamelife.net.response.TagModel;
import com.evtedor.gamelife.ui.adapter.decoration.DividerItemDecoration;
import com.evtedor.gamelife.ui.adapter.home.HanbokAnalysAdapter;
import com.evtedor.gamelife.ui.adapter.home.HanbokHeadAdapter;
import com.evtedor.gamelife.ui.adapter.home.HanbokTextViewAdapter;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.util.normal.PlayWhere;
import com.evtedor.gamelife.viewmodel.HanbokAnalysisFragViewModel;
import com.evtedor.gamelife.viewmodel.view.IHanbokOnlineAnalysisFrg;

import java.util.List;

/**
 * 韩服数据
 */
public class HanbokAnalysisFrag extends BaseFragment<IHanbokOnlineAnalysisFrg, HanbokAnalysisFragViewModel> implements IHanbokOnlineAnalysisFrg {

    @BindView(R.id.rl_open_all)
    RelativeLayout rlOpenAll;
    @BindView(R.id.rcy_list)
    RecyclerView rcyView;
    @BindView(R.id.rl_refresh)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.iv_arr)
    ImageView iv_arr;
    @BindView(R.id.view_tv)
    TextView view_tv;
    @BindView(R.id.tv_introduct)
    TextView tv_introduct;
    /**
     * Adapter of the main list; popWindow also reads its first item to seed the hero picker.
     */
    private HanbokAnalysAdapter mAdapter;
    private int mCurrentPage = 1;
    private boolean end = false;
    private int mType = 7;
    /**
     * Set each time popWindow opens and cleared when submit dismisses the popup; it stays set if
     * the popup is closed another way.
     */
    private HanbokHeadAdapter mHeadAdapter = null;

    /**
     * Stores the title under "playName", which initView reads back with "" as the default.
     */
    public static BaseFragment getInstance(String title) {
        HanbokAnalysisFrag fragment = new HanbokAnalysisFrag();
        Bundle bundle = new Bundle();
        bundle.putString("playName", title);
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
    protected void initView(Bundle savedInstanceState) {
        // getArguments() must be non-null here, so the fragment is expected to come from
        // getInstance.
        String playName = getArguments().getString("playName", "");
        // The refresh layout and list adapter must exist before loadData, because results land in
        // mAdapter through requestMainData.
        initRefreshLayout();
        initRecycleView();
        getViewModel().putPlayName(playName);
        mType = 7;
        loadData();
        rlOpenAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow(rlOpenAll, mContext);
            }
        });
    }

    /**
     * 初始化下拉刷新列表
     */
    private void initRefreshLayout() {
        NormalRefreshViewHolder refreshViewHolder = new NormalRefreshViewHolder(mContext, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * 初始化推荐
     */
    private void initRecycleView() {
        rcyView.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds dividers between the rows of the vertical list.
        rcyView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mAdapter = new HanbokAnalysAdapter(rcyView, mContext);
        rcyView.setAdapter(mAdapter);
    }


    /**
     * 加载中路的默认数据
     */
    private void loadData() {
        // Both requests use the mid lane; the second call is the same one submit makes later with
        // real champion ids.
        getViewModel().getHeroList(PlayWhere.MID, getActivity());
        getViewModel().GetHeroOnline("0", "0", PlayWhere.MID);
    }

    /**
     * 弹窗数据处理
     *
     * @param view
     * @param context
     */
    private void popWindow(View view, Context context) {

        // A fresh popup layout is inflated on every open, so picker state does not carry over
        // between openings.
        View popuView = View.inflate(context, R.layout.view_hanbok_analysis_popwindow, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popuView.setLayoutParams(layoutParams);
        RecyclerView rcy_more_hero = (RecyclerView) popuView.findViewById(R.id.rcy_more_hero);
        RecyclerView rcy_mounth = (RecyclerView) popuView.findViewById(R.id.rcy_mounth);
        TextView tv_where = (TextView) popuView.findViewById(R.id.tv_where);

        HanbokAnalsyRes.ItemBean lItemBean = null;
        //这里取第一个数据中的玩的位置进行初始化
        if(mAdapter.getData() != null && mAdapter.getData().size() > 0 ){
            lItemBean = mAdapter.getData().get(0);
        }

        //处理英雄
        mHeadAdapter = getViewModel().recycleInitHead(getActivity(), rcy_more_hero, popuView,lItemBean);

        //处理分路
        final HanbokTextViewAdapter lTabAdapter = getViewModel().recycleInit(getActivity(), rcy_mounth, tv_where, tv_introduct);

        Button bt_submit = (Button) popuView.findViewById(R.id.bt_submit);
        // Full-screen, and focusable through the last argument.
        PopupWindow popupWindow = new PopupWindow(popuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If either adapter is null, the click does nothing.
                if(mHeadAdapter != null && lTabAdapter != null){
                    //获取当前设置的英雄
                    List<HanbokHeroHead.ItemBean> lHeadList = mHeadAdapter.getData();
                    // At least two heroes are required and only the first two are read; fewer than
                    // two shows a prompt and leaves the popup open.
                    if(lHeadList != null && lHeadList.size() >= 2){
                        //获取当前设置的位置
                        List<TagModel> lTab = lTabAdapter.getData();
                        String hero1 = "";
                        String hero2 = "";
                        //设置英雄
                        if(lHeadList != null&& lHeadList.size() > 0){
                            // An entry of type 1 fills hero1 and any other type fills hero2. For
                            // example, types [2,1] with ids a and b give hero1=b and hero2=a. If
                            // both are type 1, hero1 takes the second id and hero2 stays "".
                            if(lHeadList.get(0).getType() == 1){
                                hero1 = lHeadList.get(0).getChampionid();
                            }else{
                                hero2 = lHeadList.get(0).getChampionid();
                            }
                            if(lHeadList.get(1).getType() == 1){
                                hero1 = lHeadList.get(1).getChampionid();
                            }else{
                                hero2 = lHeadList.get(1).getChampionid();
                            }
                        }
                        //设置位置
                        PlayWhere position = getViewModel().translationWhere(lTab);
                        //按所选英雄和位置重新请求
                        getViewModel().GetHeroOnline(hero1, hero2, position);

                        //页面控制处理
                        if (popupWindow != null && popupWindow.isShowing()) {
                            // Clearing first means later obtainData results no longer target the
                            // adapter of a closed popup.
                            mHeadAdapter = null;
                            popupWindow.dismiss();
                        }
                    }else{
                        //英雄没有点击两个
                        TS.Ss("请选择英雄");
                        return;
                    }
                }

            }
        });
        // An empty background drawable is set together with outside-touchable so that a touch
        // outside the popup dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // The popup is anchored below rlOpenAll with no offset, since dip2px of 0 is 0.
        popupWindow.showAsDropDown(view, 0, DensityUtils.dip2px(context, 0));
    }

    /**
     * A retry reruns the same default mid-lane load as initView.
     */
    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        mType = 7;
        loadData();
    }


    /**
     * 展示英雄
     */
    @Override
    public void obtainData(List<HanbokHeroHead.ItemBean> data) {
        // Hero results are dropped unless a popup currently holds mHeadAdapter; null (a failed
        // load) leaves the popup's list as it is.
        if (mHeadAdapter != null && data != null) {
            //noinspection unchecked
            mHeadAdapter.setData(data);
            mHeadAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 展示数据
     */
    @Override
    public void requestMainData(List<HanbokAnalsyRes.ItemBean> data) {
        // Any exception while updating the views is printed and swallowed, so this callback never
        // throws.
        try {
            mRefreshLayout.endRefreshing();
            // Only null shows the empty view; an empty list shows the data view with no rows.
            if (data == null) {
                showEmptyView();
            } else {
                showDataView();
                //noinspection unchecked
                mAdapter.setData(data);
                mAdapter.notifyDataSetChanged();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    @Nullable
    public Class<HanbokAnalysisFragViewModel> getViewModelClass() {
        // Names the view model class that getViewModel() calls in this fragment rely on.
        return HanbokAnalysisFragViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_hanbok_analys;
    }


    @Override
    protected View getStatusTargetView() {
        // The refresh layout is the view that the show-empty and show-data status changes target.
        return mRefreshLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the cached entry for each of the five lanes, so none of them outlives this
        // fragment.
        Hawk.remove("HANBOK_"+ PlayWhere.MID);
        Hawk.remove("HANBOK_"+PlayWhere.TOP);
        Hawk.remove("HANBOK_"+PlayWhere.ADC);
        Hawk.remove("HANBOK_"+PlayWhere.JUNGLE);
        Hawk.remove("HANBOK_"+PlayWhere.SUPPORT);
    }
}
