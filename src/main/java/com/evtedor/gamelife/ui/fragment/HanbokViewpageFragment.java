/*
 * Hosts a player's detail screen: a header with head image, player name and team, above a tabbed
 * ViewPager of four child fragments that all get the same player name. initView reads the name
 * from the host activity's intent and creates the statistics, hero, friend and rune fragments in
 * the order of mTitles. It then links the SlidingTabLayout to the pager. The header is filled
 * later by onPlayInfoEvent when a HandokPlayInfoEvent is delivered. The back button asks
 * YYContentActivity's fragment manager to go back and finishes the activity when it cannot.
 */
package com.evtedor.gamelife.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.common.eventbus.Subscribe;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.model.event.HandokPlayInfoEvent;
import com.evtedor.gamelife.ui.activity.YYContentActivity;
import com.evtedor.gamelife.util.pic.ImageUtil;

import java.util.ArrayList;

public class HanbokViewpageFragment extends BaseFragment {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_playname)
    TextView tv_playname;
    @BindView(R.id.tv_teamname)
    TextView tv_teamname;
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.viewpagertab)
    SlidingTabLayout viewpagertab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;


    /**
     * Tab titles are looked up by page position, so they must stay in the same order and count as
     * mFragments.
     */
    private String[] mTitles = {"综合统计", "英雄", "基友", "符文"};

    public static BaseFragment getInstance(String title) {
        HanbokViewpageFragment fragment = new HanbokViewpageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("playName", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getActivity().getIntent();
        String playName = "";
        if (intent != null) {
            // getStringExtra yields null when the extra is absent, and that null is passed on to
            // each child fragment's factory.
            playName =  intent.getStringExtra("playName");
        }
        mFragments.add(HanbokComprehensiveStaticFrag.getInstance(playName));
        mFragments.add(HanbokHeroFrag.getInstance(playName));
        mFragments.add(HanbokFriendFrag.getInstance(playName));
        mFragments.add(HanbokRuneFrag.getInstance(playName));
        // The head keeps this image until onPlayInfoEvent loads the player's logo.
        ImageUtil.loadImgHead(ivHead, " ");
        // With four pages, a limit of 3 keeps every other page in range of whichever page is
        // current. The pager therefore keeps all four child fragments alive instead of recreating
        // them when tabs change.
        viewpager.setOffscreenPageLimit(3);
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(mAdapter);
        viewpagertab.setViewPager(viewpager);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the host to be YYContentActivity. When gotoBackFragment
                // returns false, the activity is finished instead.
                boolean isBack = ((YYContentActivity) getActivity()).mManager
                        .gotoBackFragment(3, R.id
                                .yy_fragment_contain);
                if (!isBack) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Guava EventBus calls this for each posted HandokPlayInfoEvent once the fragment is
     * registered on that bus. A null logo URL is loaded as an empty string, and an empty name or
     * team name leaves the current text unchanged.
     */
    @Subscribe
    public void onPlayInfoEvent(HandokPlayInfoEvent event) {
        if (event != null && event.playerBean != null) {
            String playName = event.playerBean.getPlayername();
            String playTeamName = event.playerBean.getTeamname();
            String playHead = event.playerBean.getLogourl();
            if (playHead == null) {
                playHead = "";
            }
            ImageUtil.loadImgHead(ivHead, playHead);
            if (!TextUtils.isEmpty(playName)) {
                tv_playname.setText(playName);
            }
            if (!TextUtils.isEmpty(playTeamName)) {
                tv_teamname.setText(playTeamName);
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_hanbok_viewpage;
    }

    @Nullable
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

    @Nullable
    @Override
    public Class getViewModelClass() {
        return null;
    }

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
            // The pager asks only for positions below getCount, so mTitles needs at least as many
            // entries as mFragments.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
