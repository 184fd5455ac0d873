/*
 * Main screen that hosts the tabbed fragments in frg_view and a role-picking panel in
 * frg_fload_view, both driven through the shared CustomFragmentManager. initView sets up the view
 * model, the manager and the home tab. The tab bar's click listener swaps fragments, the Back key
 * walks back through them or exits, and onNewIntent rebuilds the tabs after a login. Whenever the
 * stored ACCOUNT_JUESE list is null or empty, showRoleView(false) slides the role panel in, and an
 * ExitAllotherFragment event slides it out again.
 */
package com.evtedor.gamelife.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import butterknife.BindArray;
import butterknife.BindView;

import com.google.common.eventbus.Subscribe;
import com.qualario.comments.frame.base.BaseAppManager;
import com.qualario.comments.util.SystemTool;
import com.orhanobut.hawk.Hawk;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseActivity;
import com.evtedor.gamelife.groble.fragManager.CustomFragmentManager;
import com.evtedor.gamelife.groble.fragManager.YYFragmentIDS;
import com.evtedor.gamelife.model.event.ExitAllotherFragment;
import com.evtedor.gamelife.net.response.GameRuneResponse;
import com.evtedor.gamelife.util.Constant;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.viewmodel.MainActivityViewModel;
import com.evtedor.gamelife.viewmodel.view.IMainActivity;
import com.evtedor.gamelife.widget.MainButtionView;

import java.util.List;

public class MainAty extends BaseActivity<IMainActivity, MainActivityViewModel> implements IMainActivity {

    @BindView(R.id.tab_button)
    MainButtionView mTabButton;
    @BindView(R.id.frg_fload_view)
    FrameLayout frg_fload_view;
    @BindArray(R.array.tabList)
    public String[] tabList;
    private AlertDialog.Builder conflictBuilder;
    private boolean isConflictDialogShow;
    public boolean isConflict = false;
    private boolean isAccountRemovedDialogShow;
    private FragmentManager fragmentManager;
    private CustomFragmentManager mManager;
    private FragmentManager frg_mng = getSupportFragmentManager();

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
     */
    public static void startAtyForPush(Context ctx, int index) {
        Intent intent1 = new Intent(ctx, MainAty.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent1);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    /**
     * 主页面加载完成调用
     *
     * @param savedInstanceState
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        try {
            // A restored state flagged account_removed or isConflict finishes this instance and
            // starts a fresh MainAty, returning before any of the setup below.
            if (savedInstanceState != null && savedInstanceState.getBoolean("account_removed", false)) {
                finish();
                startActivity(new Intent(MainAty.this, MainAty.class));
                return;
            } else if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
                finish();
                startActivity(new Intent(MainAty.this, MainAty.class));
                return;
            }
            getViewModel().initData();
            // From API 23 on, if the app is not exempt from battery optimization, the system
            // prompt to exempt this package is opened.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 通过系统检测当前app是否在系统的白名单里
                String packageName = getPackageName();
                PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
                if (pm.isIgnoringBatteryOptimizations(packageName)) {}
                else {
                    // 若不在白名单里，则跳转到对应的系统页面，使得用户手动添加
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + packageName));
                    startActivity(intent);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The manager must be set before showRoleView or onNewIntent use it. Stack 2 is cleared
        // and the home tab added, so initView opens on home.
        mManager = CustomFragmentManager.getInstance(this);
        mManager.initFragmentManager(2, getSupportFragmentManager());
        mManager.deleteAllFragment(2);
        mManager.addFragment(R.id.frg_view, YYFragmentIDS.YY_MAIN_HOME);
        mTabButton.setEventListen(onEventClick);
        // With no saved roles, or an empty list, the role panel opens at once.
        List<GameRuneResponse.ItemBean> lGamePlay = Hawk.get("ACCOUNT_JUESE", null);
        if (lGamePlay == null || lGamePlay.size() == 0) {
            showRoleView(false);
        }
        getViewModel().getAppVersion(this);
        getViewModel().GetConfig();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // A sign-in from the login screen makes the tabs again, so each reads the new account and role.
        if (intent.getBooleanExtra(Constant.LOGIN_TO_MAIN, false)) {
            mManager.deleteAllFragment(2);
            mManager.addFragment(R.id.frg_view, YYFragmentIDS.YY_MAIN_HOME);
            mTabButton.setCurrentBtnState(YYFragmentIDS.YY_MAIN_HOME);
        }
        //没有角色时显示角色选择
        List<GameRuneResponse.ItemBean> lGamePlay = Hawk.get("ACCOUNT_JUESE", null);
        if (lGamePlay == null || lGamePlay.size() == 0) {
            showRoleView(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SystemTool.hideKeyBoard(this);
        // Stack 2 is bound again to the current support FragmentManager on each resume.
        mManager.initFragmentManager(2, getSupportFragmentManager());
    }

    private long exitTime;

    /**
     * On the home tab, Back needs two presses within 2000 ms to exit. exitTime starts at 0, so a
     * first press shows a hint and records the time. A second press at t+1500 clears the fragments
     * and the app manager and kills the process, while one at t+2500 only shows the hint again. On
     * other tabs, Back pops stack 2 and, if that worked, syncs the tab bar to the new current tab.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mManager.mcurrentAction() == YYFragmentIDS.YY_MAIN_HOME) {
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    TS.Ss("再按一次退出");
                    exitTime = System.currentTimeMillis();
                } else {
                    mManager.clearAllFmArrayMain();
                    BaseAppManager.Instance.clear();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            } else {
                boolean lGoBake = mManager.gotoBackFragment(2, R.id.frg_view);
                if (lGoBake) {
                    mTabButton.setCurrentBtnState(mManager.mcurrentAction());
                }

            }
        }
        return false;
    }

    /**
     * Tapping the current tab only calls setShowHidenEnd. Tapping another tab first replaces the
     * fragment in frg_view, then calls it.
     */
    MainButtionView.EventClick onEventClick = new MainButtionView.EventClick() {
        @Override
        public void onEventClick(int event) {
            int lAction = mManager.mcurrentAction();
            if (lAction == event) {
                mTabButton.setShowHidenEnd();
            } else {
                mManager.replaceFragment(R.id.frg_view, event, null);
                mTabButton.setShowHidenEnd();
            }

        }

    };

    @Override
    public void updateTitleBar(boolean haveNewMessage) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_main;
    }


    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public Class<MainActivityViewModel> getViewModelClass() {
        return MainActivityViewModel.class;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The event always closes the role panel; its content is not read.
     */
    @Subscribe
    public void ExitAllotherFragment(ExitAllotherFragment event) {
        //隐藏fragment
        showRoleView(true);
    }

    private Animation mShowAnimation;
    private Animation mHideAnimation;

    /**
     * With close false, this adds the YY_ADD_ROLE fragment and slides the panel up into view. With
     * close true, it steps back from that fragment, slides the panel out and hides it. Each
     * animation is loaded on first use and then reused.
     */
    public void showRoleView(boolean close) {
        if (!close) {
            mManager.addSingleFragment(R.id.frg_fload_view, YYFragmentIDS.YY_ADD_ROLE);
            if (mShowAnimation == null) {
                mShowAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_botton_in);
            }
            frg_fload_view.startAnimation(mShowAnimation);
            frg_fload_view.setVisibility(View.VISIBLE);
        } else {
            mManager.gotoBackFragment(YYFragmentIDS.YY_ADD_ROLE, R.id.frg_fload_view);
            if (mHideAnimation == null) {
                mHideAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_botton_out);
            }
            frg_fload_view.startAnimation(mHideAnimation);
            frg_fload_view.setVisibility(View.GONE);
        }
    }

    /**
     * 跳转到登录页面
     */
    public void toLoginChange() {
        readyGo(LoginNormalAty.class);
    }
}
