/*
 * Hosts four child fragments in a ViewPager with a sliding tab strip, and shows the bound game
 * role's name and avatar in the title bar. initView builds the pages, the adapter and the tabs. It
 * then reads a stored role list from Hawk: the first entry fills the title bar through nitifyView,
 * and an empty or missing list instead shows a bind prompt in tv_value. Role events received by
 * notifyBangHero go through the same nitifyView path. Taps on the head image or the value text go
 * to onclick, which sends the hosting activity to its login change.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.common.eventbus.Subscribe;
import com.orhanobut.hawk.Hawk;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.model.event.BnagHeroReloEvent;
import com.evtedor.gamelife.net.response.GameRuneResponse;
import com.evtedor.gamelife.ui.activity.MainAty;
import com.evtedor.gamelife.util.pic.ImageUtil;
import com.evtedor.gamelife.viewmodel.HanbokFragViewModel;
import com.evtedor.gamelife.viewmodel.view.IHanbokFragment;

import java.util.ArrayList;
import java.util.List;

public class HanbokFragment extends BaseFragment<IHanbokFragment, HanbokFragViewModel> implements IHanbokFragment {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_value)
    TextView tv_value;

    @BindView(R.id.viewpagertab)
    SlidingTabLayout viewpagertab;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.iv_head)
    ImageView iv_head;

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * getPageTitle indexes this array by pager position, so its order and length must match the
     * fragments added in initView. A fifth fragment without a fifth title would throw an
     * out-of-bounds error.
     */
    private final String[] mTitles = {"统计数据", "对线分析", "英雄统计", "明星选手"};

    private MyPagerAdapter mAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Both views start hidden. nitifyView only fills them and does not show them again.
        iv_head.setVisibility(View.GONE);

        tv_value.setVisibility(View.GONE);

        tv_title.setText("韩服数据");
        mFragments.add(HanbokDataStatisticsFrag.getInstance("1"));
        mFragments.add(HanbokAnalysisFrag.getInstance("2"));
        mFragments.add(HanbokHeroStatisticsFrag.getInstance("2"));
        mFragments.add(HanbokTypeFrag.getInstance(1));

        // With four pages, a limit of 3 keeps every page alive from any position, so no tab is
        // destroyed and rebuilt while swiping.
        viewpager.setOffscreenPageLimit(3);

        mAdapter = new MyPagerAdapter(getChildFragmentManager());

        viewpager.setAdapter(mAdapter);

        // The tab strip builds its tabs from the pager's adapter, so the adapter must be set
        // before this call.
        viewpagertab.setViewPager(viewpager);


        // The null default means a missing key falls into the else branch, the same as an empty
        // list.
        List<GameRuneResponse.ItemBean> lGamePlay = Hawk.get("ACCOUNT_JUESE",null);

        if (lGamePlay != null && lGamePlay.size() != 0 ) {
            nitifyView(lGamePlay.get(0));
        } else {
            tv_value.setText("请绑定角色");
            // This listener replaces the debounced one set during binding. While no role is bound,
            // a tap opens the role view instead of calling onclick.
            tv_value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The text check makes the tap do nothing once nitifyView has put a role name
                    // in its place.
                    if ("请绑定角色".equals(tv_value.getText().toString()))
                        ((MainAty) getActivity()).showRoleView(false);
                }
            });
        }



    }

    @Subscribe
    public void notifyBangHero(BnagHeroReloEvent event) {
        // Events without a player are ignored, and the title bar keeps its current content.
        if (event != null && event.playerBean != null) {
            nitifyView(event.playerBean);
        }
    }

    /**
     * An empty name or logo URL leaves that view's previous content unchanged rather than clearing
     * it.
     */
    public void nitifyView(GameRuneResponse.ItemBean data) {

        if (!TextUtils.isEmpty(data.getName())) {
            tv_value.setText(data.getName());
        }

        if (!TextUtils.isEmpty(data.getLogourl())) {
            ImageUtil.loadImgHead(iv_head, data.getLogourl());
        }

    }


    /**
     * Both ids lead to the same action. The cast requires the hosting activity to be MainAty,
     * otherwise it throws.
     */
    @OnClick({R.id.iv_head, R.id.tv_value})
    public void onclick(View view) {

        switch (view.getId()) {

            case R.id.iv_head:
            case R.id.tv_value:
                ((MainAty) getActivity()).toLoginChange();

                break;

        }

    }


    /**
     * The adapter hands out the prebuilt instances from mFragments, so the count and titles come
     * from the outer fields.
     */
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

    @Override
    protected int getLayoutId() {
        return R.layout.frag_home_hanbok;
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

    @Nullable
    @Override
    public Class<HanbokFragViewModel> getViewModelClass() {
        return HanbokFragViewModel.class;
    }

}
