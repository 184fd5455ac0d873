package com.evtedor.gamelife.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.widget.EasyGoToolBar;

/**
 * Icon rules (id 22, the question mark of the match detail): the award icons that RecipeViewHolder
 * shows beside a player, each with the rule of PlayMathDetalFrgViewModel that earns it. The toolbar's
 * back is set by BaseFragment.
 */
public class PlayIconRuleFrag extends BaseFragment {

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((EasyGoToolBar) getView().findViewById(R.id.toolbar)).setTitle("图标说明");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_play_icon_rule;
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
    public Class getViewModelClass() {
        return null;
    }
}
