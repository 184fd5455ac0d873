/*
 * Screen for editing a game role. It builds the same bottom-sheet area picker as the add screen
 * and fills it from the list the view model delivers to obtainArea. The submit button opens the
 * picker, and confirming writes the chosen name into tvService. No request is sent from this
 * class; the submit button's only effect is the picker. uploadOss and finishDoIt are empty
 * callbacks required by IRoleEditFragment.
 */
package com.evtedor.gamelife.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.net.response.AreaResponse;
import com.evtedor.gamelife.viewmodel.RoleEditFragViewModel;
import com.evtedor.gamelife.viewmodel.view.IRoleEditFragment;
import com.evtedor.gamelife.widget.dialog.SelectView;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑角色
 */

public class RoleEditFragment extends BaseFragment<IRoleEditFragment, RoleEditFragViewModel> implements IRoleEditFragment {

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
    @BindView(R.id.ll_contain_list)
    LinearLayout                     llContainList;
    /**
     * The picker controls are found in the dialog's inflated layout in initView, so they stay null
     * until initView runs.
     */
    private                          DialogPlus                     dialog;
    TextView mCancelPicker;
    TextView mConfirmAddress;
    SelectView pickerContainer;
    public List<AreaResponse.ItemBean> mList;

    @Override
    protected void initView(Bundle savedInstanceState) {
        View contentView = View.inflate(mContext, R.layout.item_picker_add_address, null);
        ViewHolder viewHolder = new ViewHolder(contentView);
        mCancelPicker = (TextView) contentView.findViewById(R.id.cancel);
        mConfirmAddress = (TextView) contentView.findViewById(R.id.confirm);
        pickerContainer = (SelectView) contentView.findViewById(R.id.pickerContainer);
        // Built once per view creation. showPicker reuses this instance and never rebuilds it.
        dialog = DialogPlus.newDialog(mContext)
                .setContentHolder(viewHolder)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        // Asynchronous: until obtainArea receives a 200 response, the picker has no entries.
        getViewModel().getArea();
    }

    /**
     * Only bt_submit is routed here, and it opens the picker rather than submitting anything.
     */
    @OnClick({R.id.bt_submit})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                showPicker();
                break;
        }
    }

    private void showPicker() {
        try {
            dialog.show();
            mCancelPicker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            mConfirmAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selected name is shown in tvService; nothing else reads it in this
                    // class.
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
        return R.layout.frag_role_edit;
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
    public Class<RoleEditFragViewModel> getViewModelClass() {
        return RoleEditFragViewModel.class;
    }

    @Override
    public void uploadOss() {

    }

    @Override
    public void obtainArea(AreaResponse data) {
        // Ignores responses whose code is not 200 or whose item list is null, leaving the picker
        // unchanged. Otherwise it stores the items in mList and hands their names, in list order,
        // to the picker.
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
    public void finishDoIt() {

    }
}
