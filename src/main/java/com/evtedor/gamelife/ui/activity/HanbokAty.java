/*
 * Screen with the frag_hanbok layout that reacts to tab-strip events by showing a short toast with
 * the tab index. It sets no view model and no status bar target, and it reads no extras.
 */
package com.evtedor.gamelife.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Toast;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseActivity;

public class HanbokAty extends BaseActivity implements OnTabSelectListener {
    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_hanbok;
    }


    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public Class getViewModelClass() {
        return null;
    }


    /**
     * Both tab callbacks only report the position in a toast, so selecting tab 2 shows a text
     * ending in 2. Nothing else changes.
     */
    @Override
    public void onTabSelect(int position) {
        Toast.makeText(mContext, "onTabSelect&position--->" + position, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTabReselect(int position) {
        Toast.makeText(mContext, "onTabReselect&position--->" + position, Toast.LENGTH_SHORT).show();
    }
}
