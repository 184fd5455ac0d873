/*
 * Start-up screen that records screen sizes for later layout code and then, after a 100 ms delay,
 * replaces itself with the next screen. initView stores the measurements in Constant and calls
 * sendHandler, which reads a stored flag and the app's login state to pick a message code. The
 * Handler turns that code into a call to readyGoKill, which starts the target, plays the zoom
 * transition and finishes this activity so Back does not return here.
 */
package com.evtedor.gamelife.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.orhanobut.hawk.Hawk;
import com.evtedor.gamelife.PassengerApp;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseActivity;
import com.evtedor.gamelife.util.Constant;
import com.evtedor.gamelife.util.DensityUtil;
import com.evtedor.gamelife.viewmodel.LaunchAtyViewModel;
import com.evtedor.gamelife.viewmodel.view.ILaunchAty;

/**
 * Description: 启动页
 */
public class LaunchAty extends BaseActivity<ILaunchAty, LaunchAtyViewModel> implements ILaunchAty {
    /**
     * Message codes for mHandler; each maps to one target screen in handleMessage.
     */
    private final int GO_HOME = 100;
    private final int GO_GUIDE = 200;
    private final int GO_AUTO_LOGIN = 300;
    boolean isFirst = true;

    /**
     * Calling finish() after startActivity removes the launch screen from the back stack.
     */
    public void readyGoKill(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
        overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
        finish();
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Stores the screen's width in pixels, e.g. 1080 on a 360dp-wide screen at density 3.0.
        Constant.SCREEMWITH = metric.widthPixels;
        Constant.SCREEMWITH_BANNER = DensityUtil.dip2px(this, 145);
        sendHandler();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.aty_launch;
    }


    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public Class<LaunchAtyViewModel> getViewModelClass() {
        return LaunchAtyViewModel.class;
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes other than these three are ignored, which leaves the launch screen open.
            switch (msg.what) {
                case GO_HOME:
                    readyGoKill(MainAty.class);
                    break;
                case GO_GUIDE:
                    readyGoKill(MainAty.class);
                    break;
                case GO_AUTO_LOGIN:
                    readyGoKill(LoginNormalAty.class);
                    break;
            }
        }
    };


    private void sendHandler() {
        // Hawk returns true when the key was never stored, so a fresh install takes the else
        // branch: logged-in users get GO_HOME and others get GO_AUTO_LOGIN. A stored false sends
        // GO_GUIDE.
        isFirst = Hawk.get(Constant.ISFIRST, true);
        if (!isFirst) {
            mHandler.sendEmptyMessageDelayed(GO_GUIDE, 100);
        } else {
            //已登录进主页面,未登录进登录页面
            if (PassengerApp.getsInstance().isLogin) {
                mHandler.sendEmptyMessageDelayed(GO_HOME, 100);
            } else {
                mHandler.sendEmptyMessageDelayed(GO_AUTO_LOGIN, 100);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler = null;
    }


}
