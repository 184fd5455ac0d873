/*
 * Login screen whose image button starts a QQ sign-in through UMLogin and which waits for a
 * LoginSuccessEvent to move on. A tap calls login on the shared UMLogin, and the activity forwards
 * its activity results to the same object so the sign-in can complete. The subscribed handler then
 * opens MainAty with the LOGIN_TO_MAIN extra and finishes. On destroy it logs out of UMLogin.
 */
package com.evtedor.gamelife.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.common.eventbus.Subscribe;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseActivity;
import com.evtedor.gamelife.model.event.LoginSuccessEvent;
import com.evtedor.gamelife.util.Constant;
import com.evtedor.gamelife.util.login.UMLogin;
import com.evtedor.gamelife.viewmodel.LoginNormalAtyViewModel;
import com.evtedor.gamelife.viewmodel.view.ILoginNormalAty;

/**
 * Description: 登录和注册页面
 */
public class LoginNormalAty extends BaseActivity<ILoginNormalAty, LoginNormalAtyViewModel> implements ILoginNormalAty {

    @BindView(R.id.iv_login)
    ImageView ivLogin;
    @BindView(R.id.view_tv)
    TextView viewTv;

    /**
     * Created on the first tap and then kept; every tap starts a QQ login.
     */
    private UMLogin mUMLogin;

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Lets the layout extend past the screen bounds, behind the system bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        ivLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUMLogin == null)
                    mUMLogin = UMLogin.getInstance();
                mUMLogin.login(mContext, SHARE_MEDIA.QQ, " ");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_login_normal;
    }


    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public Class<LoginNormalAtyViewModel> getViewModelClass() {
        return LoginNormalAtyViewModel.class;
    }

    @Override
    public void login() {

    }

    @Override
    public void thirdLogin() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The instance is fetched here if it is still null, so the result is never handed to a
        // null reference, whichever path ran first.
        if (mUMLogin == null) {
            mUMLogin = UMLogin.getInstance();
        }
        mUMLogin.onActivityResult(mContext, requestCode, resultCode, data);
    }

    /**
     * A null event is ignored. Any other event, whatever its content, opens MainAty with
     * LOGIN_TO_MAIN set to true, which MainAty checks in onNewIntent to rebuild its tabs.
     */
    @Subscribe
    public void UmLogin(LoginSuccessEvent event) {
        if (event != null) {
            Intent intent = new Intent(this, MainAty.class);
            intent.putExtra(Constant.LOGIN_TO_MAIN, true);
            startActivity(intent);
            overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // logout runs before super.onDestroy, on the instance fetched here if none was created
        // earlier.
        if (mUMLogin == null) {
            mUMLogin = UMLogin.getInstance();
        }
        mUMLogin.logout();
        super.onDestroy();

    }
}
