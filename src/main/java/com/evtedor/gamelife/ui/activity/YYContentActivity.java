/*
 * Hosts a stack of fragments in one container through the app-wide CustomFragmentManager, passing
 * 3 to each manager call that takes a group number. The first fragment's id comes from the
 * FRAGMENT_ACTION_KEY int extra. The back key and backPre pop the manager's back stack and finish
 * the activity when nothing is left. Activity results go to the manager's current fragment. The
 * activity joins the app's activity group as "YYContentActivity" in initView and leaves it in
 * onDestroy.
 */
package com.evtedor.gamelife.ui.activity;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evtedor.gamelife.PassengerApp;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseActivity;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.groble.fragManager.CustomFragmentManager;
import com.evtedor.gamelife.viewmodel.YYContentAtyViewModel;
import com.evtedor.gamelife.viewmodel.view.IContentActivity;

/**
 * @PackageName : com.evtedor.gamelife.ui.activity
 * @FileName : YYContentActivity.java
 * @Description :  Fragment管理的Activity
 */


public class YYContentActivity extends BaseActivity<IContentActivity,YYContentAtyViewModel>   implements  IContentActivity {

    /**
     * Key of the int extra that getFragmentId reads to choose the first fragment; it yields 0 when
     * the extra is absent.
     */
    public static final String FRAGMENT_ACTION_KEY ="FragmentActionKey";

    public static final String FRAGMENT_ACTION_BUNDLE = "FragmentActionBundle";

    /**
     * Taken from the application in initView, so one manager is shared with other screens; every
     * other method assumes initView has already run.
     */
    public CustomFragmentManager mManager;

    public static final int CAMERA_WITH_DATA = 1; //拍照
    public static final int PHOTO_PICKED_WITH_DATA = 2; //相册

    @Override
    protected int getLayoutId() {
        return R.layout.yy_public_no_bottom;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mManager = ((PassengerApp) getApplication()).getFragmentManager();
        //通知extmManager初始化Fragment的id
        mManager.initFragmentManager(3,getSupportFragmentManager());
        // The manager is initialised with this activity's support fragment manager before the
        // first fragment is added to the container.
        mManager.addFragment(R.id.yy_fragment_contain,getFragmentId());
        //添加Activity到管理组
        PassengerApp.getsInstance().joinActivityGroup("YYContentActivity", this);
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }



    @Override
    public Class<YYContentAtyViewModel> getViewModelClass() {
        return YYContentAtyViewModel.class;
    }


    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {}



    @Override
    public void onDestroy() {
        super.onDestroy();

        PassengerApp.getsInstance().exitActivityGroup("YYContentActivity");
    }


    @Override
    //监听Back键的点击
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            //如果没有Back了，就finish掉
            boolean isBack = mManager.gotoBackFragment(3,R.id.yy_fragment_contain);
            // gotoBackFragment reports whether an earlier fragment could be shown; false means the
            // stack is used up, so the activity closes. The method returns false for every key.
            if(!isBack){
                finish();
            }
        }
        return false;
    }

    /**
     * 用作栈式回退，先判定是否在本Activity，如果否，就finish掉
     */

    public void backPre() {
        // Only the top activity of the top task is checked. If it is this class, the fragment
        // stack is popped as with the back key. If it is any other activity, isBack stays false
        // and this activity finishes.
        boolean isBack = false;
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        String currentActivity = cn.getClassName();

        if(currentActivity.equals("com.evtedor.gamelife.ui.activity.YYContentActivity")){
            isBack = mManager.gotoBackFragment(3,R.id.yy_fragment_contain);
        }
        //如果没有Back了，就finish掉
        if(!isBack){
            finish();
        }

    }



    public void hideKeyboard() {
        InputMethodManager lImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of the view that currently has focus to hide the soft keyboard.
        lImm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes on to whichever fragment the manager reports as current, so a fragment
        // that started a camera or gallery request receives it.
        BaseFragment lSyCameraFrg = mManager.mCurrentFragment(3);
        lSyCameraFrg.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Each time the activity returns to the foreground, the shared manager is given this
     * activity's support fragment manager again, as in initView.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //通知extmManager初始化Fragment的id
        mManager.initFragmentManager(3,getSupportFragmentManager());
    }

    public void replaceFragment(int FragmentId, final Bundle bundle) {
        // Swaps the container's fragment for the given id and passes the bundle along.
        mManager.replaceFragment(R.id.yy_fragment_contain,FragmentId,bundle);
    }

    public void clearFragmentTopView() {
        mManager.clearBackFragment(3);
    }

    public void clearFragmentView() {
        mManager.clearBackFragmentAll(3);
    }

    public int getFragmentId(){
        Intent runIntent=getIntent();
        return runIntent.getIntExtra(FRAGMENT_ACTION_KEY,0);
    }
}
