/*
 * Collects a game area, a game ID and a QQ number and binds them as a game role through
 * BangHeroReloViewModel. At start it builds a bottom DialogPlus holding a SelectView picker and
 * requests the area list. obtainArea fills the picker and keeps the raw items in mList, which
 * submit uses to turn the chosen area name back into its id. Closing the screen, or a successful
 * bind, posts ExitAllotherFragment on the event bus. A successful bind also posts a
 * BnagHeroReloEvent for each default role that LoginUtils.JoinPlayAcount returns.
 */
package com.evtedor.gamelife.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.groble.BusProvider;
import com.evtedor.gamelife.model.event.BnagHeroReloEvent;
import com.evtedor.gamelife.model.event.ExitAllotherFragment;
import com.evtedor.gamelife.net.response.AreaResponse;
import com.evtedor.gamelife.net.response.GameRuneResponse;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.util.TextWatcher;
import com.evtedor.gamelife.util.login.LoginUtils;
import com.evtedor.gamelife.viewmodel.BangHeroReloViewModel;
import com.evtedor.gamelife.viewmodel.view.IBangheroReloFragment;
import com.evtedor.gamelife.widget.dialog.SelectView;

import java.util.ArrayList;
import java.util.List;

public class BangHeroReloFragment extends BaseFragment<IBangheroReloFragment , BangHeroReloViewModel>
        implements IBangheroReloFragment   {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_hero)
    RelativeLayout rlHero;
    @BindView(R.id.et_game_id)
    EditText etGameId;
    @BindView(R.id.et_game_qq)
    EditText et_game_qq;
    @BindView(R.id.btn_role)
    Button btnRole;
    @BindView(R.id.tv_area_name)
    TextView tv_area_name;

    /**
     * Latest game ID text, refreshed on each edit by textWatcher.
     */
    private String gameId;
    TextView mCancelPicker;
    TextView mConfirmAddress;
    SelectView pickerContainer;
    @BindView(R.id.iv_bg_view)
    ImageView iv_bg_view;

    private com.orhanobut.dialogplus.DialogPlus dialog;
    /**
     * Area items from the last successful obtainArea. It is null until then, and while it is null
     * submit sends nothing.
     */
    public List<AreaResponse.ItemBean> mList;

    /**
     * Creates the fragment and stores the given title under "title" in its arguments.
     */
    public static BaseFragment getInstance(String title) {
        BangHeroReloFragment fragment = new BangHeroReloFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

        /**
         * 初始化控件
         */
        @Override
        protected void initView(Bundle savedInstanceState) {
            // The picker dialog is built once here and reused by each showPicker call;
            // pickerContainer stays empty until obtainArea fills it.
            View contentView = View.inflate(mContext, R.layout.item_picker_add_address, null);
            ViewHolder holder = new ViewHolder(contentView);
            mCancelPicker = (TextView) contentView.findViewById(R.id.cancel);
            mConfirmAddress = (TextView) contentView.findViewById(R.id.confirm);
            pickerContainer = (SelectView) contentView.findViewById(R.id.pickerContainer);
            dialog = DialogPlus.newDialog(mContext)
                    .setContentHolder(holder)
                    .setCancelable(true).setGravity(Gravity.BOTTOM)
                    .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT).create();
            // The area request is made only after pickerContainer exists, because obtainArea
            // writes into it.
            getViewModel().getArea();
            etGameId.addTextChangedListener(textWatcher);
        }


        @Override
        public void onDetach() {
            super.onDetach();
        }

    @OnClick({R.id.iv_close, R.id.rl_hero, R.id.btn_role,R.id.iv_bg_view})
    public void onclick(View view){
        // The close icon posts the exit event, the area row opens the picker, and the role button
        // submits.
        switch (view.getId()) {
            case R.id.iv_close:
                BusProvider.getInstance().post(new ExitAllotherFragment(true));
                break;
            case R.id.rl_hero:
                showPicker();
                break;
            case R.id.btn_role:
                submit();
                break;
        }

    }

    /**
     * Checks the area, then the game ID, then the QQ number; the first empty one stops with a
     * toast.
     */
    private void submit() {
        String area = tv_area_name.getText().toString().trim();
        if (TextUtils.isEmpty(area)){
            TS.Ss( "请选择区域");
            return;
        }
        String name=etGameId.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
           TS.Ss( "请输入您的游戏ID");
           return;
        }
        String qq_num = et_game_qq.getText().toString().trim();
        if (TextUtils.isEmpty(qq_num)){
            TS.Ss( "请输入您的QQ号码");
            return;
        }

        String areaId="";
        if (mList !=null){
            // The loop does not break, so if names repeat, the last matching item's id wins; if
            // nothing matches, areaId keeps its initial value.
            for (int i=0 ;i<mList.size(); i++){
                if (area.equals(mList.get(i).getName())){
                    areaId =mList.get(i).getId();
                }
            }
            // bindGameRole is reached only after the area list has loaded.
            getViewModel().bindGameRole(areaId,name,qq_num );
        }


    }

    private void showPicker() {
            try {
                dialog.show();
                //取消选择
                mCancelPicker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    } });
                mConfirmAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The selected name goes into the area label, which submit later reads
                        // back and matches against the names in mList.
                        tv_area_name.setText(pickerContainer.getSelectedAddress());
                        dialog.dismiss();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        //状态监听
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //改变之前
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //内容改变中
            gameId = etGameId.getText().toString();
            try {
                if (!TextUtils.isEmpty(gameId)) {
                    btnRole.setBackgroundResource(R.drawable.bg_commmon_btn_yellow);
                } else {
                    btnRole.setBackgroundResource(R.drawable.bg_solid_gray);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            //内容改变之后

        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.frag_plalyrecord;
    }

    /**
     * 重写状态栏
     */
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
    public Class<BangHeroReloViewModel> getViewModelClass() {
        return BangHeroReloViewModel.class;
    }


    @Override
    public void obtainBindResult(GameRuneResponse homeType){
        try {
            // Anything but a non-null response with code 200 and a non-null item list is ignored
            // without feedback, as is any exception thrown below.
            if (homeType != null && homeType.getCode() == 200) {
                if (homeType.getItem() != null) {
                    TS.Ss("绑定成功");
                    List<GameRuneResponse.ItemBean> lGamePlay = new ArrayList<>();
                    // The items are copied into a new list before being handed to
                    // LoginUtils.JoinPlayAcount.
                    for (int i = 0 ;i<homeType.getItem().size(); i++){
                        lGamePlay.add(homeType.getItem().get(i));
                    }
                    List<GameRuneResponse.ItemBean> list = LoginUtils.JoinPlayAcount(lGamePlay);
                    if (list != null){
                        for (int i=0 ;i<list.size(); i++){
                            // One event is posted for each item whose isdefault is 1, so two
                            // defaults give two events and no default gives none.
                            if (list.get(i).getIsdefault() ==1){
                                BusProvider.getInstance().post(new BnagHeroReloEvent(list.get(i)));
                            }
                        }
                    }
                    // The exit event follows any default-role events and is posted even when
                    // JoinPlayAcount returns null.
                    BusProvider.getInstance().post(new ExitAllotherFragment(true));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void obtainArea(AreaResponse data) {
        // Only code 200 with a non-null item list updates anything; mList and the picker labels
        // come from the same list in the same order, so a label's position matches its item.
        if (data.getCode() == 200){
            if (data.getItem() != null){
                ArrayList<String> list = new ArrayList<>();
                mList = data.getItem();
                for (int i=0 ;i<data.getItem().size();i++){
                    list.add(data.getItem().get(i).getName());
                }
                pickerContainer.setUpView(list);
            }
        }
    }

}
