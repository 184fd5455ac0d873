/*
 * Hosts a four-tab record screen for one player. It shows two native pages built from the intent's
 * id, areaid and qquin, then two WebViewUrlFrg pages whose addresses come from the SYSTEM_SETTING
 * config stored with Hawk. getHtmlUrl picks the config entry for each web page and fills in areaid
 * and qquin. A SlidingTabLayout is then linked to the ViewPager.
 */
package com.evtedor.gamelife.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.orhanobut.hawk.Hawk;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.net.response.GetConfigResponse;
import com.evtedor.gamelife.widget.EasyGoToolBar;

import java.util.ArrayList;

public class PlayRecordDetailFrag extends BaseFragment {
    @BindView(R.id.toolbar)
    EasyGoToolBar toolbar;
    @BindView(R.id.viewpagertab)
    SlidingTabLayout viewpagertab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * One title per page, in the order the pages are added in initView.
     */
    private final String[] mTitles = {
            "综合统计", "最高记录", "神队友", "猪队友"
    };
    private MyPagerAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.frag_play_record_detail;
    }

    @Nullable
    @Override
    public Class getViewModelClass() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // If bean is null, getHtmlUrl returns null and both web pages get an empty address.
        GetConfigResponse bean = Hawk.get("SYSTEM_SETTING");
        // The id is read as an int, with 0 when absent, and passed to the pages as its decimal
        // string, so a missing id becomes "0".
        int lID = getActivity().getIntent().getIntExtra("id", 0);
        String areaid = getActivity().getIntent().getStringExtra("areaid");
        String qquin = getActivity().getIntent().getStringExtra("qquin");
        mFragments.add(PlayComprehensiveStatisticFrag.getInstance(String.valueOf(lID), areaid, qquin));
        mFragments.add(PlayTopRecordFrag.getInstance(String.valueOf(lID), areaid, qquin));
        // Type 1 selects the max_win entry for the first web page; type 2 selects the max_lose
        // entry for the second.
        String lShenGroupUrl = getHtmlUrl(bean, areaid, qquin, 1);
        String lPigGroupUrl = getHtmlUrl(bean, areaid, qquin, 2);
        mFragments.add(WebViewUrlFrg.getInstance(lShenGroupUrl == null ? "" : lShenGroupUrl));
        mFragments.add(WebViewUrlFrg.getInstance(lPigGroupUrl == null ? "" : lPigGroupUrl));

        // A limit of 3 with four pages keeps every page, including both web pages, alive whichever
        // tab is shown.
        viewpager.setOffscreenPageLimit(3);
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(mAdapter);
        //这时候需要将TabLayout和ViewPager进行关联
        viewpagertab.setViewPager(viewpager);
    }

    private String getHtmlUrl(GetConfigResponse bean, String areaid, String qquin, int type) {
        String lHtmlUrl = null;
        // A null or empty config leaves lHtmlUrl null.
        if(null != bean && bean.getItem() != null && bean.getItem().size() != 0){
            for(int i = 0; i < bean.getItem().size(); i++){
                // Keys are matched by substring, and the loop does not stop at a match, so when
                // several keys contain the same text the last one wins.
                if(bean.getItem().get(i).getKeys().contains("max_win") && type == 1){
                    lHtmlUrl = bean.getItem().get(i).getValues();
                }
                if(bean.getItem().get(i).getKeys().contains("max_lose") && type == 2){
                    lHtmlUrl = bean.getItem().get(i).getValues();
                }

            }
            // Placeholders are filled only in a non-empty value. With areaid 3 and qquin abc, a
            // value ending a=value1&q=value2 becomes a=3&q=abc, and every occurrence is replaced.
            if(!TextUtils.isEmpty(lHtmlUrl)){
                lHtmlUrl = lHtmlUrl.replace("value1",areaid);
                lHtmlUrl = lHtmlUrl.replace("value2",qquin);
            }

        }
        return lHtmlUrl;
    }


    @Override
    protected View getStatusTargetView() {
        return null;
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

    //ViewPager的适配器
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
