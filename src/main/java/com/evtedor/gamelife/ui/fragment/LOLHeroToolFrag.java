/*
 * Shows a three-column grid of images loaded page by page through LolToolFrgViewModel, with
 * pull-to-refresh and load-more, and opens a full-screen popup pager when an item is tapped.
 * initView requests page 1, and every reply comes back in setList. setList replaces the adapter
 * data on page 1, appends it on later pages, and advances mCurrentPage until the reported total is
 * passed. A tap copies each item's logo URL into mImageUrls, popWindow builds the popup once, and
 * intiImageViewPage rebuilds one PhotoView per URL for MyAdapter. mCurrent is shared by the tap,
 * the page listener and the share button.
 */
package com.evtedor.gamelife.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qualario.comments.widget.refreshlayout.NormalRefreshViewHolder;
import com.qualario.comments.widget.refreshlayout.RefreshLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.net.response.GoodsResponse;
import com.evtedor.gamelife.ui.activity.YYContentActivity;
import com.evtedor.gamelife.ui.adapter.decoration.DividerItemDecoration;
import com.evtedor.gamelife.ui.adapter.home.LolToolAdapter;
import com.evtedor.gamelife.util.DensityUtil;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.util.pic.ImageUtil;
import com.evtedor.gamelife.util.share.ShareDialog;
import com.evtedor.gamelife.viewmodel.LolToolFrgViewModel;
import com.evtedor.gamelife.viewmodel.view.ILolToolFragment;
import com.evtedor.gamelife.widget.EasyGoToolBar;
import com.evtedor.gamelife.widget.Photoview.PhotoView;
import com.evtedor.gamelife.widget.normal.ImageShowViewPager;

import java.util.ArrayList;
import java.util.List;

public class LOLHeroToolFrag
        extends BaseFragment<ILolToolFragment, LolToolFrgViewModel>
        implements ILolToolFragment, RefreshLayout.RefreshLayoutDelegate, ViewPager.OnPageChangeListener
{

    @BindView(R.id.toolbar)
    EasyGoToolBar toolbar;
    @BindView(R.id.rcy_list)
    RecyclerView rcyView;
    @BindView(R.id.rl_refresh)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.ll_mian)
    LinearLayout ll_mian;
    private ImageShowViewPager mainHomePager;

    /**
     * 页码总数字
     **/
    private TextView pageNumber;

    private LolToolAdapter mAdapter;
    /**
     * Logo URLs of the adapter's items in adapter order, so an index here matches an index into
     * the adapter data and into mImageViews.
     */
    private List<String> mImageUrls;
    /**
     * 开始图片指针
     **/
    private int mCurrent;
    /**
     * One page view per URL, replaced with a new array each time the popup opens; MyAdapter reads
     * it.
     */
    private PhotoView[] mImageViews;
    private int mType = 0;

    /**
     * 当前请求的页码
     **/
    private int mCurrentPage = 1;
    /**
     * Set by setList once mCurrentPage has passed the reported total; it stops load-more requests
     * and further adding of data until a refresh clears it.
     */
    private boolean end = false;
    private PopupWindow mPopupWindow = null;

    /**
     * Umeng social service shared by the share dialog, the SSO result hook in onActivityResult and
     * the listener cleanup in onDestroy.
     */
    private final UMSocialService mController = UMServiceFactory.getUMSocialService
            ("com.umeng.share");
    private ShareDialog dialog;

    public static BaseFragment getInstance(String title) {
        LOLHeroToolFrag fragment = new LOLHeroToolFrag();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The back action casts mContext to YYContentActivity, so this fragment must be hosted by
        // that activity or the tap throws ClassCastException.
        toolbar.setLeftOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((YYContentActivity)mContext).backPre();
            }
        });
        // Requests page 1; its reply reaches setList, which fills the adapter created in
        // initRecycleView.
        getViewModel().HeroImgPageRequest(mCurrentPage);
        initRefreshLayout();
        initRecycleView();
        mController.getConfig().closeToast();
    }

    private void initRefreshLayout() {
        NormalRefreshViewHolder refreshViewHolder = new NormalRefreshViewHolder
                (mContext, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // With this fragment as delegate, pulling down calls onRefreshLayoutBeginRefreshing and
        // reaching the bottom calls onRefreshLayoutBeginLoadingMore.
        mRefreshLayout.setDelegate(this);
    }

    private void initRecycleView() {
        rcyView.setLayoutManager
                (new GridLayoutManager(mContext, 3));
        rcyView.addItemDecoration(new DividerItemDecoration(mContext,
                1));
        mAdapter = new LolToolAdapter(rcyView, mContext);
        // A tap passes the adapter's whole current list, so the popup pages through every loaded
        // image, not only the tapped one.
        mAdapter.setOnItemClickListener(new LolToolAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<GoodsResponse.ItemBean> data = mAdapter.getData();
                if (data != null) {
                    showPopWindow(position, data);
                }
            }
        });
        rcyView.setAdapter(mAdapter);
    }


    private void showPopWindow(int position, List<GoodsResponse.ItemBean> data) {
        // Stored before the pager is built so intiImageViewPage opens it on the tapped item;
        // tapping the third tile gives 2 and the pager starts on its third page.
        mCurrent = position;
        if (mImageUrls == null) {
            mImageUrls = new ArrayList<>();
        }
        // The URL list is refilled from the adapter's current items on each opening.
        mImageUrls.clear();
        for (int i = 0; i < data.size(); i++) {
            mImageUrls.add(data.get(i).getLogourl());
        }
        popWindow(mContext, position, data);
    }

    /****
     * 显示图片
     *
     * @param context
     * @param current
     */
    private void popWindow(Context context, int current, final List<GoodsResponse.ItemBean>
            data) {
        // The popup is built only once; later taps reopen the same window with its pages rebuilt.
        if (mPopupWindow != null) {
            mPopupWindow.showAtLocation(ll_mian, Gravity.CENTER, 0, 0);
            intiImageViewPage();
        } else {

            // First opening: inflates the layout, finds the pager, the counter and two buttons,
            // and keeps the pager and counter in fields for later rebuilds.
            View popupView = View.inflate(context, R.layout
                    .view_lol_tool_popwindow, null);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout
                    .LayoutParams(RelativeLayout
                    .LayoutParams.MATCH_PARENT, RelativeLayout
                    .LayoutParams.MATCH_PARENT);
            popupView.setLayoutParams(layoutParams);

            // Full-screen window; the last argument makes it focusable, so it takes key input such
            // as back while shown.
            mPopupWindow = new PopupWindow(popupView, LinearLayout
                    .LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, true);
            mainHomePager = (ImageShowViewPager) popupView
                    .findViewById(R.id
                            .main_home_Pager);
            TextView tv_left_dismiss = (TextView) popupView.findViewById(R.id
                    .tv_left_dismiss);
            ImageView iv_sharefuly = (ImageView) popupView.findViewById(R.id
                    .iv_sharefuly);
            tv_left_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });
            iv_sharefuly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares from the adapter's list at mCurrent, which the page listener keeps in
                    // step with the image on screen.
                    showShareDialog(mAdapter.getData());
                }
            });
            pageNumber = (TextView) popupView.findViewById(R.id
                    .page_number);
            // A background, here one with no bitmap, is set together with outside touch so a touch
            // outside the window can dismiss it.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable
                    (context.getResources(), (Bitmap) null));
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setTouchable(true);
            mPopupWindow.showAtLocation(ll_mian, Gravity.CENTER, 0, 0);
            intiImageViewPage();
        }

    }

    /**
     * 图片展示页
     **/
    private void intiImageViewPage() {
        // 存放照片的imageview数组
        mImageViews = new PhotoView[mImageUrls.size()];
        // The counter starts at page 1; onPageSelected rewrites it when the pager moves to another
        // page.
        pageNumber.setText("1/" + mImageUrls.size());
        // 依次创建imageview并初始化参数，加入到数组中
        for (int i = 0; i < mImageViews.length; i++) {
            PhotoView lImageBanner = new PhotoView(mContext);
            // Each page is sized from 288 by 522 dp through DensityUtil.dip2px.
            lImageBanner.setLayoutParams(new ViewGroup.LayoutParams(
                    DensityUtil.dip2px(mContext,
                            288.0F), DensityUtil.dip2px
                    (mContext,
                            522.0F)));
            lImageBanner.setAdjustViewBounds(true);
            lImageBanner.setScaleType(ImageView.ScaleType.CENTER);
            ImageUtil.loadFullImage(lImageBanner,
                    mImageUrls.get(i));
            mImageViews[i] = lImageBanner;
        }
        // 设置适配器和监听器
        mainHomePager.setAdapter(new MyAdapter());
        mainHomePager.setOnPageChangeListener(this);
        // 设置viewpager的初始界面为点击的那张
        mainHomePager.setCurrentItem(mCurrent, true);
    }

    public class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Zero until intiImageViewPage has filled mImageViews.
            return mImageViews == null ? 0 :
                    mImageViews.length;
        }
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's key object is its own view, since instantiateItem returns it.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object
                object) {
            // Removes the page's view so instantiateItem can add the same instance again without
            // it having two parents; a reopening may have rebuilt mImageViews by then.
            container.removeView((View) object);

        }

        /**
         * 这个方法用来实例化页卡。
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Hands out the view prebuilt for this position instead of creating one, capping its
            // zoom at three times.
            PhotoView lView = mImageViews[position];
            lView.setMaxScale(3.0F);
            container.addView(lView);
            return lView;
        }
    }

    /**
     * Does nothing if the list is null or empty. The dialog is built on each call from the item at
     * mCurrent, the image on screen.
     */
    public void showShareDialog(List<GoodsResponse.ItemBean> data) {
        if (data == null || data.size()==0){
            return;
        }
        // mCurrent indexes data here, so data must be the same list the popup pages were built
        // from.
        String title = data.get(mCurrent).getSharetitle();
        String content = data.get(mCurrent).getSharecontent();
        String shareUrl = data.get(mCurrent).getShareclickurl();
        String logoUrl = data.get(mCurrent).getLogourl();
        dialog = new ShareDialog(getActivity(),
                title, content, shareUrl, mController,logoUrl);

        // Both share outcomes are ignored.
        dialog.setOnShareStatusChangeListener(new ShareDialog.OnShareStatusChangeListener() {
            @Override
            public void shareSuccess(SHARE_MEDIA platform) {
            }

            @Override
            public void shareFailed(SHARE_MEDIA platform) {
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops listeners held by the shared Umeng config and closes the last share dialog if it
        // is still on screen.
        mController.getConfig().cleanListeners();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands results to the Umeng SSO handler registered for this request code, if any, so an
        // authorization started while sharing can complete.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
    /****
     * 图片翻页监听
     **/

    @Override
    public void onPageScrolled(int position, float positionOffset, int
            positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The position is zero-based, so the first page shows 1/n; mCurrent follows it so sharing
        // uses the visible image.
        pageNumber.setText((position + 1) + "/" + mImageUrls.size());
        mCurrent = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    @Override
    protected int getLayoutId() {
        return R.layout.frag_lol_hero_tool;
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
    public Class<LolToolFrgViewModel> getViewModelClass() {
        return LolToolFrgViewModel.class;
    }

    @Override
    public void setList(GoodsResponse response, String msg) {
        // Both indicators are ended first, whether the reply succeeded or not, so a failed request
        // does not leave the refresh or load-more indicator running.
        if (mRefreshLayout != null) {
            mRefreshLayout.endRefreshing();
            mRefreshLayout.endLoadingMore();
        }
        // Success needs a response with a non-null item list and code 200; otherwise the caller's
        // msg is shown, or the response's own msg when msg is empty, nothing if both are missing,
        // and the method returns.
        if (response != null && response.getItem() != null && response.getCode() == 200) {
        } else {
            if (TextUtils.isEmpty(msg)) {
                if (response != null) {
                    TS.Ls(response.getMsg());
                }
            } else {
                TS.Ls(msg);
            }
            if (response != null && response.getItem() != null && response.getCode() == 200) {
            } else {
                return;
            }
        }
        // Page 1 replaces the list, as after a refresh; later pages append to it.
        if (!end) {
            if (mCurrentPage == 1) {
                mAdapter.setData(response.getItem());
            } else {
                mAdapter.AddData(response.getItem());
            }
        }
        // Worked example with a total of 3: replies for pages 1, 2 and 3 move mCurrentPage to 2, 3
        // and 4; the reply to the page 4 request is still added, then sets end because 4 exceeds
        // 3.
        if (mCurrentPage <= response.getTotal()) {
            mCurrentPage++;
        } else {
            end = true;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshLayoutBeginRefreshing(RefreshLayout refreshLayout) {
        // Refresh restarts paging: page 1 is requested again and end is cleared, so setList
        // replaces the list and load-more works again.
        mCurrentPage = 1;
        end = false;
        getViewModel().HeroImgPageRequest(mCurrentPage);
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(RefreshLayout refreshLayout) {
        // Once end is set, no further page is requested. A request returns true, so no other
        // load-more starts until setList ends this one.
        if (!end) {
            getViewModel().HeroImgPageRequest(mCurrentPage);
            return true;
        }
        return false;
    }

}
