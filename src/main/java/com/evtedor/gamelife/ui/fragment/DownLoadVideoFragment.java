/*
 * Shows downloaded videos on two pager pages, completed and in progress, under a sliding tab
 * strip, with a storage bar above them and an edit mode for the page on screen. Both pages are
 * DownVideoFinishFrag instances that differ only in the title passed to them. The toolbar's right
 * button switches between 编辑 and 取消, which shows or hides a bottom bar and calls selectItem on the
 * current page to show or hide checkboxes. The bottom bar's select-all and delete views reach that
 * same page through onclick. Any change in the pager's scroll state leaves edit mode on both
 * pages. The starting page comes from the host activity's "PAGE" intent extra.
 */
package com.evtedor.gamelife.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.util.normal.FileSizeUtil;
import com.evtedor.gamelife.widget.EasyGoToolBar;

import java.util.ArrayList;

public class DownLoadVideoFragment extends BaseFragment {
    @BindView(R.id.tv_has_size)
    TextView tv_has_size;
    @BindView(R.id.tv_null_size)
    TextView tv_null_size;
    @BindView(R.id.toolbar)
    EasyGoToolBar toolbar;
    @BindView(R.id.tv_del)
    TextView tv_del;
    @BindView(R.id.tv_select_all)
    TextView tv_select_all;
    @BindView(R.id.viewpagertab)
    SlidingTabLayout viewpagertab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_bom_select)
    LinearLayout ll_bom_select;

    /**
     * mFragments and mTitles share indexes, and the adapter reads both by position, so they must
     * stay the same length.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {"已完成", "下载中"};
    private MyPagerAdapter mAdapter;
    private Animation mHideAnimation;
    private Animation mShowAnimation;
    @Override
    protected int getLayoutId() {
        return R.layout.frag_download_frg;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The page compares this title with "已完成" to decide whether it lists completed or
        // unfinished downloads.
        mFragments.add(DownVideoFinishFrag.getInstance(mTitles[0]));
        mFragments.add(DownVideoFinishFrag.getInstance(mTitles[1]));
        // With two pages, a limit of 2 keeps the off-screen page alive, so the loop over
        // mFragments in the scroll listener can call into both.
        viewpager.setOffscreenPageLimit(2);
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(mAdapter);
        long room = FileSizeUtil.getAvailableMemory(mContext);
        long total = FileSizeUtil.getTotalMemorySize(mContext);
        // Integer percent of free space, truncated. For example, 30 GB free of 120 GB gives freePercent
        // 25 and usedPercent 75. A multiplication by 100 happens in long before the division, so only
        // the final result is rounded down.
        long freePercent=100 * room / total;
        long usedPercent=100 -freePercent;
        tv_has_size.setText("总空间" + FileSizeUtil.formatFileSize(total,true) + ",可用空间" +  FileSizeUtil.formatFileSize(room,true));
        // Width 0 with a weight makes LinearLayout split the row by weight: the used segment gets
        // usedPercent and the free segment gets freePercent. The 75/25 case therefore draws a bar
        // split three to one.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, usedPercent);
        tv_has_size.setLayoutParams(lp);
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT,freePercent);
        tv_null_size.setLayoutParams(lps);
        // Called after setAdapter, so the strip can take its tab labels from the adapter's
        // getPageTitle.
        viewpagertab.setViewPager(viewpager);
        toolbar.setRightButtonText("编辑");
        toolbar.setRightButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's own text is the mode flag: "编辑" means edit mode is currently off.
                if (toolbar.getRightButtonText().equals("编辑")) {
                    // Each animation is loaded on first use and then reused.
                    if (mShowAnimation == null) {
                        mShowAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_botton_in);
                    }
                    ll_bom_select.startAnimation(mShowAnimation);
                    toolbar.setRightButtonText("取消");
                    // After the bar is shown, the current page shows its checkboxes with all items
                    // unchecked, and the label offers 全选 again.
                    ll_bom_select.setVisibility(View.VISIBLE);
                    tv_select_all.setText("全选");
                    ((DownVideoFinishFrag) mFragments.get(viewpager.getCurrentItem())).selectItem(true,false);

                } else {
                    if (mHideAnimation == null) {
                        mHideAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_botton_out);
                    }
                    ll_bom_select.startAnimation(mHideAnimation);
                    toolbar.setRightButtonText("编辑");
                    ll_bom_select.setVisibility(View.GONE);
                    ((DownVideoFinishFrag) mFragments.get(viewpager.getCurrentItem())).selectItem(false,false);
                }
            }
        });
        // Only scroll state changes trigger a reset. The bottom bar acts on whichever page is
        // current, so a swipe ends edit mode everywhere. The select-all label is not reset here;
        // it is set to "全选" the next time 编辑 is pressed.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                    toolbar.setRightButtonText("编辑");
                    ll_bom_select.setVisibility(View.GONE);
                    // Every element of mFragments is a DownVideoFinishFrag, which is what makes
                    // the casts in this file valid.
                    for (int i=0;i<mFragments.size();i++){
                        ((DownVideoFinishFrag) mFragments.get(i)).selectItem(false,false);
                    }
            }
        });
        Intent intent = getActivity().getIntent();
        // Without an intent or a "PAGE" extra, the pager opens on page 0, the completed list.
        int pageIndex = 0;
        if (intent != null) {
            pageIndex = intent.getIntExtra("PAGE", 0);
        }
        viewpager.setCurrentItem(pageIndex);
    }

    @OnClick({R.id.tv_select_all, R.id.tv_del})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all:
                // The label text holds the select-all state: "全选" means the next press checks
                // everything on the current page.
                if (tv_select_all.getText().toString().trim().equals("全选")) {
                    tv_select_all.setText("取消全选");
                    ((DownVideoFinishFrag) mFragments.get(viewpager.getCurrentItem())).selectItem(true,true);
                } else {
                    tv_select_all.setText("全选");
                    ((DownVideoFinishFrag) mFragments.get(viewpager.getCurrentItem())).selectItem(true,false);
                }
                break;
            case R.id.tv_del:
                // mAdapter is set only in initView, so a delete press before setup does nothing.
                if (mAdapter != null) {
                    ((DownVideoFinishFrag) mFragments.get(viewpager.getCurrentItem())).deleteChecked();
                }
                break;
        }
    }

    @Override
    protected View getStatusTargetView() {
        // No view is given for status overlays on this container.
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

    @Override
    @Nullable
    public Class getViewModelClass() {
        return null;
    }

    /**
     * Position 0 maps to the completed page and position 1 to the in-progress page, in both
     * getItem and getPageTitle.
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
}
