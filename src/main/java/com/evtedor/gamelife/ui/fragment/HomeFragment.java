/*
 * Shows the home screen: a header with the bound role's name and head image, and a tab strip over
 * a ViewPager with one HomeTypeFragment page per category. initView fills the header from the role
 * list stored in Hawk and then starts the view model's getFindCatory request. initTypeTitle, the
 * IHomeFragment callback, takes a HomeType, caches it in Hawk, rebuilds mTitles and mFragments,
 * and attaches a new adapter to the pager. MyPagerAdapter reads those two fields by position, so
 * they must be kept the same length. notifyBangHero and nitifyView update the header later from a
 * role's name and logo url.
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
import com.evtedor.gamelife.net.response.HomeType;
import com.evtedor.gamelife.ui.activity.MainAty;
import com.evtedor.gamelife.util.Constant;
import com.evtedor.gamelife.util.normal.ViewFindUtils;
import com.evtedor.gamelife.util.pic.ImageUtil;
import com.evtedor.gamelife.viewmodel.HomeFragmentViewModel;
import com.evtedor.gamelife.viewmodel.view.IHomeFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<IHomeFragment, HomeFragmentViewModel> implements IHomeFragment {

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.iv_head)
    ImageView iv_head;

    public static BaseFragment getInstance(String title) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initTypeTitle(HomeType homeType) {
        try {
            // A null argument falls back to the HomeType that an earlier call stored in Hawk.
            if(homeType==null){
                HomeType cached=Hawk.get(Constant.HOME_TITLE,null);
                if(cached!=null){
                    homeType=cached;
                }
            }
            // The value in use is always written back, so a later call with null can reuse it.
            Hawk.put(Constant.HOME_TITLE,homeType);
            mTitles=null;
            // mTitles is sized to the item count and filled in the same loop as mFragments, so
            // position k gives both the title and the page. For example, three items give three
            // tabs whose pages get the three category ids.
            mTitles=new String[homeType.getItem().size()];
            mFragments.clear();
            for (int k = 0; k < homeType.getItem().size(); k++) {
                mTitles[k]=homeType.getItem().get(k).getName();
                mFragments.add(HomeTypeFragment.getInstance(homeType.getItem().get(k).getCategoryid()));
            }
            // The pager and tab strip are found in the activity's decor view, not in this
            // fragment's root view.
            View decorView =  getActivity().getWindow().getDecorView();
            ViewPager vp = ViewFindUtils.find(decorView, R.id.viewpager);
            // Up to three pages on each side of the current one stay alive, so nearby tabs are not
            // recreated when switched.
            vp.setOffscreenPageLimit(3);
            mAdapter=null;
            // A new adapter makes the pager read the new page count and titles. It uses the
            // activity's fragment manager.
            mAdapter=  new MyPagerAdapter(getActivity().getSupportFragmentManager());
            vp.setAdapter(mAdapter);
            SlidingTabLayout tabLayout = ViewFindUtils.find(decorView, R.id.viewpagertab);
            // setViewPager builds the tabs from the adapter's page titles, so it must come after
            // setAdapter.
            tabLayout.setViewPager(vp);
        } catch (Exception e) {
            // An exception anywhere in the rebuild is only printed and is not rethrown.
            e.printStackTrace();
        }

    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The head image is loaded with a one-space url. nitifyView later loads the role's logo if
        // one is present.
        ImageUtil.loadImgHead(iv_head, " ");

        //绑定的角色
        List<GameRuneResponse.ItemBean> lGamePlay= Hawk.get("ACCOUNT_JUESE",null);
        // With no bound role, the value text shows a prompt. Its click opens the role view while
        // that prompt text is displayed, and the login change once a role's name replaced it.
        if(lGamePlay==null||lGamePlay.size()==0){
            tv_value.setText("请绑定角色");
            // A view holds one click listener, so whichever of this one and the bound onclick
            // listener is set last is the one that runs.
            tv_value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(tv_value.getText().toString().equals("请绑定角色")){
                        ((MainAty)getActivity()).showRoleView(false);
                    }else{
                        ((MainAty)getActivity()).toLoginChange();
                    }
                }
            });

        }else{
            // Only the first stored role is shown in the header.
            nitifyView(lGamePlay.get(0));
        }
        getViewModel().getFindCatory();
    }

    @Subscribe
    public void notifyBangHero(BnagHeroReloEvent bangHeroReloEvent){
        // Events that are null or carry no player are ignored. Because of @Subscribe, this runs
        // only while the object is registered with an EventBus.
        if(bangHeroReloEvent!=null&&bangHeroReloEvent.playerBean!=null) {
            nitifyView(bangHeroReloEvent.playerBean);
        }

    }
    /**
     * An empty name or logo url leaves the current text or image as it is, so a role missing one
     * of them keeps the old value for that part.
     */
    public  void  nitifyView(GameRuneResponse.ItemBean bean){
        if(!TextUtils.isEmpty(bean.getName())){
            tv_value.setText(bean.getName());
        }
        if(!TextUtils.isEmpty(bean.getLogourl())){
            ImageUtil.loadImgHead(iv_head,bean.getLogourl());
        }
    }

    /**
     * Both ids share one branch. A tap on either view calls toLoginChange, which requires the host
     * activity to be MainAty or the cast throws.
     */
    @OnClick({ R.id.iv_head,R.id.tv_value})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
            case R.id.tv_value:
                 ((MainAty)getActivity()).toLoginChange();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_home;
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
    public Class<HomeFragmentViewModel> getViewModelClass() {
        return HomeFragmentViewModel.class;
    }


    private MyPagerAdapter mAdapter;
    private String[] mTitles ;

    /**
     * The adapter reads the outer mFragments and mTitles at call time, which is why initTypeTitle
     * replaces the adapter after rebuilding them.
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

    /**
     * 通过反射清空子FragmentManager
     */
    @Override
    public void onDetach() {
        // super.onDetach runs first so the normal detach completes before the field is cleared. A
        // support library without the field makes detach throw a RuntimeException.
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
}
