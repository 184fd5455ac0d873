/*
 * Screen for adding a game role: the user picks an area from a bottom-sheet picker, types a game
 * ID, and submits both to the view model. initView builds the picker dialog and asks the view
 * model for the area list. The view model answers through obtainArea, which fills the picker and
 * keeps the raw items in mList. submit maps the chosen area name back to an item id through mList
 * before calling bindGameRole. The result comes back through obtainBindResult, which on success
 * notifies listeners over the bus and closes the screen.
 */
package com.evtedor.gamelife.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.groble.BusProvider;
import com.evtedor.gamelife.model.event.RoleRefreshEvent;
import com.evtedor.gamelife.net.response.AreaResponse;
import com.evtedor.gamelife.net.response.GameRuneResponse;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.viewmodel.RoleAddFragViewModel;
import com.evtedor.gamelife.viewmodel.view.IRoleAddFragment;
import com.evtedor.gamelife.widget.EasyGoToolBar;
import com.evtedor.gamelife.widget.dialog.SelectView;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加角色
 */

public class RoleAddPlayActivityFrag extends BaseFragment<IRoleAddFragment, RoleAddFragViewModel> implements IRoleAddFragment {
    @BindView(R.id.toolbar)
    EasyGoToolBar toolbar;
    @BindView(R.id.tv_country)
    TextView                         tvCountry;
    @BindView(R.id.rl_area)
    RelativeLayout                   rlArea;
    @BindView(R.id.tv_service)
    TextView                         tvService;
    @BindView(R.id.rl_service)
    RelativeLayout                   rlService;
    @BindView(R.id.rl_role_name)
    RelativeLayout                   rlRoleName;
    @BindView(R.id.bt_submit)
    Button                           btSubmit;
    @BindView(R.id.et_input)
    EditText                         et_input;
    /**
     * These picker views come from the dialog's own inflated layout, not from the bound fragment
     * layout, so they are only non-null after initView has run.
     */
    private                          DialogPlus                     dialog;
    TextView mCancelPicker;
    TextView mConfirmAddress;
    SelectView pickerContainer;
    /**
     * Filled by obtainArea; submit searches it by name to find the id that belongs to the area
     * shown in tvService.
     */
    public List<AreaResponse.ItemBean> mList;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The dialog is built once here and reused; each showPicker call only shows it and
        // replaces its button listeners.
        View contentView = View.inflate(mContext, R.layout.item_picker_add_address, null);
        ViewHolder viewHolder = new ViewHolder(contentView);
        mCancelPicker = (TextView) contentView.findViewById(R.id.cancel);
        mConfirmAddress = (TextView) contentView.findViewById(R.id.confirm);
        pickerContainer = (SelectView) contentView.findViewById(R.id.pickerContainer);
        dialog = DialogPlus.newDialog(mContext)
                .setContentHolder(viewHolder)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        // Asynchronous: the picker stays empty until obtainArea receives a response with code 200.
        getViewModel().getArea();
    }

    @OnClick({R.id.bt_submit, R.id.rl_service})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.rl_service:
                showPicker();
                break;
            case R.id.bt_submit:
              submit();
                break;
        }
    }

    private void submit() {
        // tvService is only written by the picker's confirm button, so an empty value means the
        // user never confirmed an area.
        String area = tvService.getText().toString().trim();
        if (TextUtils.isEmpty(area)) {
            TS.Ss("请选择区域");
            return;
        }
        String roleName = et_input.getText().toString().trim();
        if (TextUtils.isEmpty(roleName)) {
            TS.Ss("请输入您的游戏ID");
            return;
        }
        String id = "";
        // The loop has no break, so the last item with a matching name wins. For example, with
        // names A, B, B and area B, the third item's id is used. If no name matches, id stays
        // empty and is still passed to bindGameRole.
        for (int i = 0; i < mList.size(); i++) {
            if (area.equals(mList.get(i).getName())) {
                id = mList.get(i).getId();
            }
        }
        getViewModel().bindGameRole(id,roleName);
    }

    private void showPicker() {
        try {
            dialog.show();
            // The listeners are reassigned on every show; each new listener replaces the previous
            // one, so the handlers do not accumulate.
            mCancelPicker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            mConfirmAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the picker's current selection into tvService, which is the text
                    // submit later reads as the area.
                    tvService.setText(pickerContainer.getSelectedAddress());
                    dialog.dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.frag_role_add;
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
    public Class<RoleAddFragViewModel> getViewModelClass() {
        return RoleAddFragViewModel.class;
    }

    @Override
    public void obtainArea(AreaResponse data) {
        // Only a 200 response with a non-null item list updates the picker. The names are added in
        // the same order as mList, but submit matches by name rather than by position.
        if (data.getCode() == 200 && data.getItem() != null) {
            ArrayList<String> list = new ArrayList<>();
            mList = data.getItem();
            for (int i = 0; i < data.getItem().size(); i++) {
                list.add(data.getItem().get(i).getName());
            }
            pickerContainer.setUpView(list);
        }
    }

    @Override
    public void obtainBindResult(GameRuneResponse homeType) {
        try {
            if (homeType != null && homeType.getCode() == 200 && homeType.getItem() != null) {
                TS.Ss("绑定成功");
                // The event is posted before closeView so that subscribers can refresh their role
                // lists. A failed response does nothing here.
                BusProvider.getInstance().post(new RoleRefreshEvent());
                closeView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
