/*
 * Hosts a two-tab pager for one match. It reads gameid, areaid and qquin from the host activity's
 * intent, builds a detail page and a comparison page with them, and links a SlidingTabLayout to
 * the ViewPager. The back label and the question icon both cast the host to YYContentActivity, the
 * first to go back and the second to open the rule screen. mFragments and mTitles are matched by
 * position, so they must keep the same length.
 */
package com.evtedor.gamelife.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.groble.fragManager.YYFragmentIDS;
import com.evtedor.gamelife.ui.activity.YYContentActivity;

import java.util.ArrayList;

public class PlayMatchDetaiViewPagelFrag extends BaseFragment {
    @BindView(R.id.viewpagertab)
    SlidingTabLayout viewpagertab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_left_back)
    TextView tv_left_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_question)
    ImageView iv_question;
    /**
     * Filled once in initView; the adapter serves these same instances by index.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles by page index: 0 for PlayMathDetailFrag, 1 for PlayDataCompareFrag.
     */
    private final String[] mTitles = {
            "比赛详情", "数据对比"
    };
    private MyPagerAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.frag_play_match_detailvp;
    }

    @Nullable
    @Override
    public Class getViewModelClass() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((YYContentActivity)mContext).backPre();
            }
        });
        iv_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The screen id goes both into the bundle under "FragmentActionKey" and into the
                // replaceFragment argument; keep the two equal.
                bundle.putInt("FragmentActionKey", YYFragmentIDS.YY_PLAY_ICON_RULE);
                ((YYContentActivity)getActivity()).replaceFragment(YYFragmentIDS.YY_PLAY_ICON_RULE, bundle);
            }
        });
        // getStringExtra gives null for an absent extra, and that null is passed on into both
        // pages' arguments.
        String gameid = getActivity().getIntent().getStringExtra("gameid");
        String areaid = getActivity().getIntent().getStringExtra("areaid");
        String qquin = getActivity().getIntent().getStringExtra("qquin");
        mFragments.add(PlayMathDetailFrag.getInstance(gameid, areaid, qquin));
        mFragments.add(PlayDataCompareFrag.getInstance(gameid, areaid, qquin));
        // With two pages, a limit of 1 keeps the other page alive, so both stay loaded while
        // switching tabs.
        viewpager.setOffscreenPageLimit(1);
        // The child fragment manager is used because the pages are nested inside this fragment.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        // The tab layout linked next reads the page count and titles from this adapter, so the
        // adapter must be set before the link is made.
        viewpager.setAdapter(mAdapter);
        //这时候需要将TabLayout和ViewPager进行关联
        viewpagertab.setViewPager(viewpager);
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
            // Indexes mTitles directly, so a page count larger than mTitles would throw
            // ArrayIndexOutOfBoundsException.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
