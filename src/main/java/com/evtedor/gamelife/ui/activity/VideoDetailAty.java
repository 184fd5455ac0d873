/*
 * Shows the detail screen for one video: a player area with a cover image and play button, a title
 * row with collect, download and share buttons, and a pager of four WebViewFrg tabs built from the
 * video's details. initView reads the movieId and categoryid extras, holds a screen wake lock, and
 * asks the view model to load details, set up the player, watch the network, check collection
 * state and prepare downloads. The view model answers through the IVideoDetailAty methods
 * obtainData, isCollection, setShowview and videoComplete, and owns the VideoPlayView that this
 * activity moves between containers. Lifecycle methods release and retake the wake lock, save the
 * playback record on stop and hand teardown to the view model on destroy.
 */
package com.evtedor.gamelife.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseActivity;
import com.evtedor.gamelife.groble.fragManager.YYFragmentIDS;
import com.evtedor.gamelife.net.response.CollectionResponse;
import com.evtedor.gamelife.net.response.MoviceDetail;
import com.evtedor.gamelife.ui.fragment.WebViewFrg;
import com.evtedor.gamelife.util.Constant;
import com.evtedor.gamelife.util.DensityUtil;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.util.media.MediaUtils;
import com.evtedor.gamelife.util.normal.ViewFindUtils;
import com.evtedor.gamelife.util.pic.ImageUtil;
import com.evtedor.gamelife.util.share.ShareDialog;
import com.evtedor.gamelife.viewmodel.VideoDetailAtyViewModel;
import com.evtedor.gamelife.viewmodel.view.IVideoDetailAty;
import com.evtedor.gamelife.widget.dialog.update.DownVideoDialog;
import com.evtedor.gamelife.widget.video.VideoPlayView;

import java.util.ArrayList;

public class VideoDetailAty extends BaseActivity<IVideoDetailAty, VideoDetailAtyViewModel> implements IVideoDetailAty {
    @BindView(R.id.layout_video) FrameLayout layoutVideo;
    @BindView(R.id.image_play) ImageView imagePlay;
    @BindView(R.id.showview) RelativeLayout showview;
    @BindView(R.id.layout_video2) FrameLayout layoutVideo2;
    @BindView(R.id.close2) ImageView close2;
    @BindView(R.id.image_bg) ImageView image_bg;
    @BindView(R.id.small_layout) RelativeLayout smallLayout;
    @BindView(R.id.viewpager) ViewPager mViewpager;
    @BindView(R.id.tv_play_name) TextView tv_play_name;
    @BindView(R.id.iv_collect) ImageView iv_collect;
    @BindView(R.id.iv_down) ImageView iv_down;
    @BindView(R.id.iv_share) ImageView iv_share;
    @BindView(R.id.ll_contain_view) LinearLayout ll_contain_view;
    @BindView(R.id.rl_back2) RelativeLayout rl_back2;
    /**
     * Share service used by the share dialog, by the SSO result in onActivityResult and by the
     * cleanup in onDestroy.
     */
    private final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
    /**
     * Filled by obtainData; the pager adapter reads it directly, so its size is the number of tabs
     * shown.
     */
    private  ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles in the order obtainData builds fragments; initView replaces the first title when
     * categoryid is "1".
     */
    private String[] mTitles = {"技巧", "符文", "天赋", "装备"};
    private ShareDialog mShareDialog;
    private String mMovieID;
    /**
     * Play URL from the details; empty until obtainData succeeds, and used for history lookups and
     * downloads.
     */
    private String mDefaultUrl = "";
    private MyPagerAdapter mAdapter;
    private DownVideoDialog mDownDialog;
    /**
     * Set when the view model reports a finished download while the download dialog exists;
     * chooses which page the dialog opens.
     */
    private boolean isFinish;

    @Override protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override protected int getLayoutId() {
        return R.layout.aty_video_detail;
    }

    @Override protected View getStatusTargetView() {
        return null;
    }

    @Override protected void initView(Bundle savedInstanceState) {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Full screen plus no layout limits let the video area extend under the system bars.
        attrs.flags|=WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        PowerManager pm = (PowerManager) this.getSystemService(POWER_SERVICE);
        // A screen-bright wake lock keeps the display on while the video screen is in front.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "liveTAG");
        // Not counted, so the one release at pause frees it however often it was acquired.
        wakeLock.setReferenceCounted(false);

        // onResume acquires again right after this; with reference counting off, the second
        // acquire adds nothing.
        wakeLock.acquire();
        // A missing movieId becomes 0, so details are then requested for "0".
        int id =getIntent().getIntExtra("movieId",0);
        mMovieID = String.valueOf(id);
        // Details load first; obtainData and the other callbacks arrive later through the view
        // interface.
        getViewModel().getVideoDetail(mMovieID,mContext);
        getViewModel().initPlayView(mContext);
        getViewModel().setReactiveNetwork(mContext);
        getViewModel().ExistsCollection();
        getViewModel().initDownloadManager(mContext);
        rl_back2.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                VideoDetailAty.this.finish();
            }
        });
        initShare();
        // isFinish changes only if the dialog already exists, so a download finishing before the
        // dialog is first opened leaves it false.
        getViewModel().setCompleteListener(new VideoDetailAtyViewModel.CompleteListener() {
            @Override public void complete() {
                if(mDownDialog!=null){
                    mDownDialog.setStatue(true);
                    isFinish = true;
                }
            }
        });
        String categoryid  =getIntent().getStringExtra("categoryid");
        // categoryid "1" only renames the first tab; "3" marks a group video, forces landscape and
        // hides the info area; any other value or none keeps the defaults.
        if(!TextUtils.isEmpty(categoryid)&&categoryid.equals("1")){
            mTitles[0] = "思路";
        }else if(!TextUtils.isEmpty(categoryid)&&categoryid.equals("3")){

            getViewModel().isGroupVideo = true;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ll_contain_view.setVisibility(View.GONE);
        }
    }

    public void initShare() {
        mController.getConfig().closeToast();

    }


    /**
     * If the video sat in the small window, that window is emptied and the controller restored;
     * then the player is released, the main container emptied and the cover shown so image_play
     * can start again.
     */
    @Override public void videoComplete(VideoPlayView videoItemView) {

        if (smallLayout.getVisibility() == View.VISIBLE) {
            layoutVideo2.removeAllViews();
            smallLayout.setVisibility(View.GONE);
            videoItemView.setShowContoller(true);
        }
        videoItemView.release();
        layoutVideo.removeAllViews();
        showview.setVisibility(View.VISIBLE);
    }

    /**
     * Moves the player into the main container, first closing the small window if it was showing.
     */
    @Override public void setShowview(VideoPlayView videoItemView) {
        if (smallLayout.getVisibility() == View.VISIBLE) {
            smallLayout.setVisibility(View.GONE);
            layoutVideo2.removeAllViews();
            videoItemView.setShowContoller(true);
        }
        // A View can have only one parent, so addView below would throw while it is still
        // attached; emptying its current parent detaches it.
        if (videoItemView.getParent() != null) {
            ((ViewGroup) videoItemView.getParent()).removeAllViews();
        }
        layoutVideo.removeAllViews();
        layoutVideo.addView(videoItemView);
    }

    @Override public void obtainData(MoviceDetail detail) {
        if(detail != null) {
            // A null getItem() throws inside this block. The catch then shows a toast and leaves
            // the cover visible and the pager without an adapter, and any fragments already added
            // stay in mFragments.
            try {
                mDefaultUrl = detail.getItem().getPlayurl();
                // FIT_XY is set only when a logo URL exists, but loadImg runs either way.
                if(!TextUtils.isEmpty(detail.getItem().getLogourl())){
                    image_bg.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                if(!TextUtils.isEmpty(detail.getItem().getName())) {
                    tv_play_name.setText(detail.getItem().getName());
                }
                ImageUtil.loadImg(image_bg,detail.getItem().getLogourl(), ImageUtil.ImageSize.NODETAIL);
                // With four titles, indexes 0 to 3 each hit one case, adding skill, rune, talent
                // and equipment pages in title order.
                for (int k = 0; k < mTitles.length; k++) {
                    switch (k) {
                        case 0:
                            mFragments.add(WebViewFrg.getInstance(detail.getItem().getSkill()));
                            break;
                        case 1:
                            mFragments.add(WebViewFrg.getInstance(detail.getItem().getRune()));
                            break;
                        case 2:
                            mFragments.add(WebViewFrg.getInstance(detail.getItem().getTalent()));
                            break;
                        case 3:
                            mFragments.add(WebViewFrg.getInstance(detail.getItem().getEquipment()));
                            break;
                    }
                }
                View decorView = getWindow().getDecorView();
                // Same id as the bound mViewpager field, found again from the window's decor view.
                ViewPager vp = ViewFindUtils.find(decorView, R.id.viewpager);
                // Keeps one page on each side of the current tab alive.
                vp.setOffscreenPageLimit(1);
                mAdapter = new MyPagerAdapter(getSupportFragmentManager());
                vp.setAdapter(mAdapter);
                SlidingTabLayout tabLayout_2 = ViewFindUtils.find(decorView, R.id.viewpagertab);
                tabLayout_2.setViewPager(vp);
                // Hides the cover and passes the play URL to the view model's history step, the
                // same steps the play button runs.
                showview.setVisibility(View.GONE);
                getViewModel().getHistory(mContext,mDefaultUrl);
            } catch (Exception e) {
                e.printStackTrace();
                TS.Ls("程序小哥开小差!");
            }
        }
    }

    @Override public void isCollection(CollectionResponse detail) {
        try {
            // A true flag shows the collected icon, false the uncollected one; a null response or
            // item leaves the icon unchanged.
            if(detail != null && detail.getItem()!=null){
                if(detail.getItem().isFlag()){
                    iv_collect.setBackgroundResource(R.mipmap.ic_collect);
                }else
                    iv_collect.setBackgroundResource(R.mipmap.ic_uncollect);

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Lets the player react to the new orientation, then resizes the video container to match it.
     */
    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(getViewModel().getVideoPlayView()!=null) {
            getViewModel().getVideoPlayView().onChanged(newConfig);
        }

        ViewGroup.LayoutParams layoutParams = layoutVideo.getLayoutParams();

        boolean horizetal = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Landscape sizes the container to the full display and hides the info area; for group
        // videos the cover gets the same params so it fills the screen too.
        if (horizetal) {
            int heightPixels = mContext.getResources().getDisplayMetrics().heightPixels;
            int widthPixels = mContext.getResources().getDisplayMetrics().widthPixels;
            layoutParams.width = widthPixels;
            layoutParams.height = heightPixels;
            ll_contain_view.setVisibility(View.GONE);
            if(getViewModel().isGroupVideo){
                showview.setLayoutParams(layoutParams);
                layoutVideo.setLayoutParams(layoutParams);
            }

        } else {
            // Portrait restores full width and a 220 dp height converted by DensityUtil, and shows
            // the info area again.
            layoutParams.height = DensityUtil.dip2px(this,220);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            ll_contain_view.setVisibility(View.VISIBLE);

        }
        // Applied in both branches; for a landscape group video this repeats the call made above.
        layoutVideo.setLayoutParams(layoutParams);


    }
    @OnClick({R.id.iv_share,R.id.iv_collect,R.id.iv_down,R.id.image_play})
    public void    onclick(View view){
        // Share and download pause the player before opening their dialog; the play button resets
        // the shared play time to empty, hides the cover and runs the history step for the current
        // URL.
        switch (view.getId()){
            case R.id.iv_share:
                getViewModel().getVideoPlayView().pause();
                showShareDialog();
                break;
            case R.id.iv_collect:
                getViewModel().Collect();
                break;
            case R.id.iv_down:
                getViewModel().getVideoPlayView().pause();
                showDownDialgo();
                break;
            case R.id.image_play:
                Constant.VIDEO_PALY_TIME = "";
                showview.setVisibility(View.GONE);
                getViewModel().getHistory(mContext,mDefaultUrl);
                break;
        }
    }

    /**
     * The dialog is built once with the title as it reads at that moment, but a new listener is
     * set on every call.
     */
    public void showDownDialgo(){
        if(mDownDialog == null) {
            mDownDialog = new DownVideoDialog(this, getViewModel().mIsLocation,tv_play_name.getText().toString().trim());
        }

        mDownDialog.setOnlickListener(new DownVideoDialog.OnDownClickListener() {
            @Override public void onclick(boolean load) {
                // true downloads mDefaultUrl, passed as both arguments; false closes the dialog
                // and opens the download list, on page 0 once a download finished, otherwise page
                // 1.
                if(load) {
                    getViewModel().download(mContext, mDefaultUrl,mDefaultUrl);
                }else{
                    mDownDialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putInt("PAGE", isFinish?0:1);
                    bundle.putInt(YYContentActivity.FRAGMENT_ACTION_KEY, YYFragmentIDS.YY_DOWNMOVIE);
                    ((BaseActivity) mContext).readyGo(YYContentActivity.class, bundle);
                }

            }
        });
        mDownDialog.show();
    }

    /**
     * Does nothing until details have loaded. The dialog is built once, so it keeps the title,
     * content and URL of the first call; null values become empty strings.
     */
    public void showShareDialog(){
        if(getViewModel().moviceDetail!=null&&getViewModel().moviceDetail.getItem()!=null){
            String title = getViewModel().moviceDetail.getItem().getSharetitle();
            String Content = getViewModel().moviceDetail.getItem().getSharecontent();
            String shareUrl = getViewModel().moviceDetail.getItem().getShareclickurl();

            if(mShareDialog == null) {
                mShareDialog = new ShareDialog(this,title==null?"":title,Content==null?"":Content,shareUrl==null?"":shareUrl,mController);
                mShareDialog.setOnShareStatusChangeListener(new ShareDialog.OnShareStatusChangeListener() {
                    @Override
                    public void shareSuccess(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void shareFailed(SHARE_MEDIA platform) {

                    }
                });


            }
            mShareDialog.show();

        }

    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Runs when the user leaves the screen by their own action, such as Home; OnRestStart is
     * called only while the player is playing.
     */
    @Override protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        if(getViewModel().getVideoPlayView()!=null&&getViewModel().getVideoPlayView().isPlay()) {

            getViewModel().getVideoPlayView().OnRestStart();

        }

    }

    private PowerManager.WakeLock wakeLock ;
    @Override protected void onPause() {
        super.onPause();
        // onResume acquires it again.
        if (wakeLock != null) {
            wakeLock.release();
        }
    }

    /**
     * The player is paused on every resume, so playback does not continue by itself on return; the
     * wake lock released in onPause is taken back.
     */
    @Override protected void onResume() {
        super.onResume();
        if(getViewModel().getVideoPlayView()!=null)
            getViewModel().getVideoPlayView().pause();
        MediaUtils.muteAudioFocus(mContext, false);
        if (wakeLock != null) {
            wakeLock.acquire();
        }

    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share service may have started a login in another app; the handler for this request
        // code gets that result.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        if(ssoHandler != null){
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back in landscape switches to portrait instead of leaving, except for group videos,
        // which initView locks to landscape; there back falls through to the default handling.
        if (  (keyCode == KeyEvent.KEYCODE_BACK)
                && this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE&&!getViewModel().isGroupVideo ) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return super.onKeyUp(keyCode, event);

    }

    /**
     * Runs on every stop, not only when finishing; getEndProgressTime runs before writeRecord
     * reads the shared play time.
     */
    @Override public void onStop() {
        super.onStop();
        getViewModel().getEndProgressTime();
        getViewModel().writeRecord(Constant.VIDEO_PALY_TIME);

    }

    /**
     * Sets the shared play time to a single space, unlike the empty string the play button sets,
     * then clears share listeners, closes an open share dialog and hands teardown to the view
     * model.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        Constant.VIDEO_PALY_TIME = " ";

        mController.getConfig().cleanListeners();

        if (mShareDialog != null && mShareDialog.isShowing()){
            mShareDialog.dismiss();
        }
        getViewModel().destory();
        getViewModel().onDestory(this);
    }

    @Override public Class<VideoDetailAtyViewModel> getViewModelClass() {
        return VideoDetailAtyViewModel.class;
    }

    /**
     * Serves pages and titles by position from the activity's lists; getCount comes from
     * mFragments, so tabs appear only after obtainData has filled it.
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
