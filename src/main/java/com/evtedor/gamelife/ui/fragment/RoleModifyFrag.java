/*
 * Edits one game role: the user picks an area from a bottom dialog, enters a game id and supplies
 * an image, and submit sends these with the role id to the view model. initView builds the area
 * dialog once and asks the view model for areas, which come back through obtainArea to fill both
 * the picker and mList. A chosen image is previewed and handed to the view model for compression,
 * and the path returned by getPath is read at submit time.
 */
package com.evtedor.gamelife.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.util.User.UserInfo;
import com.evtedor.gamelife.util.head.HeadSelectUtil;
import com.evtedor.gamelife.util.pic.ImageUtil;
import com.evtedor.gamelife.viewmodel.RoleEditFragViewModel;
import com.evtedor.gamelife.viewmodel.view.IRoleEditFragment;
import com.evtedor.gamelife.widget.EasyGoToolBar;
import com.evtedor.gamelife.widget.dialog.SelectView;
import com.evtedor.gamelife.widget.materialedittext.MaterialEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 角色编辑
 */

public class RoleModifyFrag extends BaseFragment<IRoleEditFragment, RoleEditFragViewModel> implements IRoleEditFragment {

    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.toolbar)
    EasyGoToolBar toolbar;
    @BindView(R.id.met_input)
    MaterialEditText metInput;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.rl_role_name)
    RelativeLayout rlRoleName;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;
    @BindView(R.id.ll_contain_list)
    LinearLayout llContainList;
    @BindView(R.id.iv_take_photo)
    ImageView iv_take_photo;
    private int mMainID;
    private HeadSelectUtil mHeadSelectUtil;
    /**
     * Area items from the last successful obtainArea, in the same order as the picker's names;
     * submit maps the chosen name back to an id here.
     */
    public List<AreaResponse.ItemBean> mList;
    private String mLogoUrl;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Role id passed under "ID" by the manager screen's edit button; getInt gives 0 when the
        // key is absent, but the arguments bundle itself must be set.
        mMainID = getArguments().getInt("ID");
        View contentView = View.inflate(mContext, R.layout.item_picker_add_address, null);
        ViewHolder holder = new ViewHolder(contentView);
        mCancelPicker = (TextView) contentView.findViewById(R.id.cancel);
        mConfirmAddress = (TextView) contentView.findViewById(R.id.confirm);
        pickerContainer = (SelectView) contentView.findViewById(R.id.pickerContainer);
        // Built once here and reused by every showPicker call.
        dialog = DialogPlus.newDialog(mContext)
                .setContentHolder(holder)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        getViewModel().getArea();
        getViewModel().initDialog(mContext);
    }

    @OnClick({R.id.bt_submit, R.id.rl_service, R.id.iv_take_photo})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.bt_submit://提交
                submit();
                break;
            case R.id.rl_service://区域选择
                showPicker();
                break;
            case R.id.iv_take_photo://头像
                takePhoto();
                break;
        }
    }

    public void takePhoto() {
        Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
        // whether show camera
        intent.putExtra("show_camera", true);
        // max select image amount
        intent.putExtra("max_select_count", 1);
        // select mode
        intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
        // REQUEST_IMAGE is matched in onActivityResult to pick out this result.
        startActivityForResult(intent, REQUEST_IMAGE);
    }


    /**
     * Checks run in the order area, game id, then image, and the first failure shows its message
     * and stops.
     */
    private void submit() {
        String area = tvService.getText().toString().trim();
        if (TextUtils.isEmpty(area)) {
            TS.Ss("请选择区域");
        } else {
            String name = metInput.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                TS.Ss("请输入您的游戏ID");
            } else {
                String areaId = "";
                // Looks up the id by the displayed name: with an item named A whose id is 3,
                // choosing A gives "3". A name with no match leaves an empty id, and with
                // duplicate names the last match wins.
                for (int i = 0; i < mList.size(); i++) {
                    if (area.equals(mList.get(i).getName())) {
                        areaId = mList.get(i).getId();

                    }
                }
                // Taken from the view model rather than from the picked file path, so the image
                // check depends on what the view model holds at this moment.
                mLogoUrl = getViewModel().getPath();
                if (TextUtils.isEmpty(mLogoUrl)) {
                    TS.Ss("请添加审核图片");
                } else {
                    getViewModel().updateGameRole(areaId, name, UserInfo.getUserId(), String.valueOf(mMainID), mLogoUrl);
                }
            }
        }
    }

    TextView mCancelPicker;
    TextView mConfirmAddress;
    SelectView pickerContainer;
    private DialogPlus dialog;

    private void showPicker() {
        try {
            dialog.show();
            // Listeners are set again on each show; setOnClickListener replaces the previous one,
            // so they do not stack.
            mCancelPicker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            mConfirmAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chosen name goes into tvService, which submit later matches against
                    // mList.
                    tvService.setText(pickerContainer.getSelectedAddress());
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final int REQUEST_IMAGE = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null intent ends here without changing the preview.
        if (requestCode == REQUEST_IMAGE && data != null) {
            List<String> path = data.getStringArrayListExtra("select_result");
            if (path != null) {
                // Only the first path is used, matching the single-image limit set in takePhoto.
                if (path.size() != 0 && path.get(0) != null) {
                    String url = path.get(0);
                    if (!TextUtils.isEmpty(url)) {
                        File file = new File(url);
                        ImageUtil.loadImg(iv_take_photo, file);
                    }

                    getViewModel().compress(url, getActivity());
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_role_modify;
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
    public Class<RoleEditFragViewModel> getViewModelClass() {
        return RoleEditFragViewModel.class;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog the view model left open, after the base teardown.
        getViewModel().dismissProgress(getActivity());
    }

    @Override
    public void obtainArea(AreaResponse data) {
        // Only a code of 200 with a non-null item list updates the picker; otherwise mList keeps
        // its earlier value, which may be null.
        if (data.getCode() == 200) {
            if (data.getItem() != null) {
                ArrayList<String> list = new ArrayList<String>();
                mList = data.getItem();
                for (int i = 0; i < data.getItem().size(); i++) {
                    list.add(data.getItem().get(i).getName());
                }
                // Names are added in item order, so picker position i corresponds to mList entry
                // i.
                pickerContainer.setUpView(list);
            }
        }

    }

    @Override
    public void uploadOss() {
        // Starts the image upload through the view model, passing the activity.
        getViewModel().imgUpload(getActivity());
    }

    @Override
    public void finishDoIt() {
        // Closes this screen when the view model reports the edit is finished.
        closeView();
    }


}
