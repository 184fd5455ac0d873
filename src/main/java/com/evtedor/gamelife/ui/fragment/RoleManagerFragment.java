/*
 * Shows the signed-in user's game roles: the role flagged as default fills the header views and
 * every other role becomes a row with its own delete action. Loading starts in initView and is
 * repeated on a refresh event or after a deletion, and each result comes back through obtainData,
 * which rebuilds the rows. The header role's id is remembered so the edit button can pass it on.
 */
package com.evtedor.gamelife.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.eventbus.Subscribe;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.model.event.RoleRefreshEvent;
import com.evtedor.gamelife.net.response.FindGameRole;
import com.evtedor.gamelife.ui.activity.YYContentActivity;
import com.evtedor.gamelife.util.User.UserInfo;
import com.evtedor.gamelife.util.pic.ImageUtil;
import com.evtedor.gamelife.viewmodel.RoleManagerFragViewModel;
import com.evtedor.gamelife.viewmodel.view.IRoleManagerFragment;
import com.evtedor.gamelife.widget.normal.RoleManagerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 角色管理
 */

public class RoleManagerFragment extends BaseFragment<IRoleManagerFragment, RoleManagerFragViewModel> implements IRoleManagerFragment {
    @BindView(R.id.ll_contain_list)
    LinearLayout llContainList;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_play_name)
    TextView tv_play_name;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.iv_edit)
    ImageView iv_edit;
    /**
     * Id of the last default role shown in the header; stays 0 until one arrives and is sent to
     * the edit screen.
     */
    private int mMainID;
    @Override
    protected void initView(Bundle savedInstanceState) {
        String lUserId = UserInfo.getUserId();
        // With no stored user id nothing is requested and the list stays empty.
        if (!TextUtils.isEmpty(lUserId)) {
            getViewModel().FindGameRole(lUserId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_role_manager;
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

    @Override
    @Nullable
    public Class<RoleManagerFragViewModel> getViewModelClass() {
        return RoleManagerFragViewModel.class;
    }

    /**
     * Each text or image is updated only when the new value is non-empty, so a blank value keeps
     * what the header showed before. If several roles are flagged default, each call overwrites
     * mMainID and the last one in the list wins.
     */
    private void designMainPlay(FindGameRole.ItemBean data) {
        if (data != null) {
            mMainID = data.getId();
            if (!TextUtils.isEmpty(data.getLogourl())) {
                ImageUtil.loadImgHead(ivHead, data.getLogourl());
            }
            if (!TextUtils.isEmpty(data.getName())) {
                tv_play_name.setText(data.getName());
            }
            if (!TextUtils.isEmpty(data.getAreaname())) {
                tv_desc.setText(data.getAreaname());
            }
        }
    }

    @Override
    public void obtainData(List<FindGameRole.ItemBean> data) {
        // A null result returns early, so rows from an earlier load stay on screen; an empty one
        // clears them.
        if (data != null) {
            // Splits the result: for isdefault values [0, 1, 0], item 1 goes to the header and
            // items 0 and 2 become rows 0 and 1.
            List<FindGameRole.ItemBean> list = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getIsdefault() == 1) {
                    designMainPlay(data.get(i));
                } else {
                    list.add(data.get(i));
                }
            }
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Clearing first makes a reload replace the rows instead of appending to them.
            llContainList.removeAllViews();
            for (int k = 0; k < list.size(); k++) {
                FindGameRole.ItemBean role = list.get(k);
                // Copied to a final local so each row's listener deletes its own role, not
                // whichever role the loop saw last.
                final int id = role.getId();
                RoleManagerItem view = new RoleManagerItem(getActivity(), k);
                view.setData(role, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getViewModel().DeleteRole(id);
                    }
                });
                llContainList.addView(view, layoutParams);
            }
        }
    }

    /**
     * Both targets reach here through the binder's debounced listeners; the cast to
     * YYContentActivity requires the fragment to be hosted by that activity.
     */
    @OnClick({R.id.iv_edit, R.id.rl_add_paly})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit://编辑
                Bundle bundle1 = new Bundle();
                // RoleModifyFrag reads this same "ID" key from its arguments to know which role to
                // update.
                bundle1.putInt("ID", mMainID);
                ((YYContentActivity) mContext).
                        replaceFragment(14, bundle1);
                break;
            case R.id.rl_add_paly://添加角色
                Bundle bundle = new Bundle();
                ((YYContentActivity) mContext).replaceFragment(15, bundle);
                break;
        }
    }

    @Subscribe
    public void Refresh(RoleRefreshEvent event) {
        if (event != null) {
            String lUserId = UserInfo.getUserId();
            if (!TextUtils.isEmpty(lUserId)) {
                getViewModel().FindGameRole(lUserId);
            }
        }
    }

    @Override
    public void deleteAfter() {
        String lUserId = UserInfo.getUserId();
        if (!TextUtils.isEmpty(lUserId)) {
            getViewModel().FindGameRole(lUserId);
        }
    }
}
