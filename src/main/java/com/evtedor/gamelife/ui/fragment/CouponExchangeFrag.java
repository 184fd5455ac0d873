/*
 * Runs a points-to-coupon exchange screen: the user picks an amount from two radio groups, picks
 * an area from a bottom-sheet picker, and presses pay to send the user id and amount to the view
 * model. initView starts the point and area requests, wires the radio groups and the toggle, and
 * builds the picker dialog. obtainArea fills the picker with area names and keeps the item list
 * for pay. The two radio group listeners share the isCheck flag and the mCheckNum field, which
 * holds the chosen amount that pay sends.
 */
package com.evtedor.gamelife.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.net.response.AreaResponse;
import com.evtedor.gamelife.net.response.GetPointTaskResponse;
import com.evtedor.gamelife.util.User.UserInfo;
import com.evtedor.gamelife.viewmodel.CouponExchangeFragViewModel;
import com.evtedor.gamelife.viewmodel.view.ICouponExchangeAty;
import com.evtedor.gamelife.widget.EasyGoToolBar;
import com.evtedor.gamelife.widget.dialog.SelectView;

import java.util.ArrayList;
import java.util.List;

public class CouponExchangeFrag extends BaseFragment<ICouponExchangeAty, CouponExchangeFragViewModel> implements ICouponExchangeAty{

    @BindView(R.id.toolbar)
    EasyGoToolBar toolbar;
    @BindView(R.id.view_coupon_pic)
    ImageView viewCouponPic;
    @BindView(R.id.tv_coupon_poins)
    TextView tvCouponPoins;
    @BindView(R.id.rl_hand)
    RelativeLayout rlHand;
    @BindView(R.id.view_zhanghao)
    TextView viewZhanghao;
    @BindView(R.id.et_input_qq)
    EditText etInputQq;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.view_area)
    TextView viewArea;
    @BindView(R.id.rl_open_all)
    LinearLayout rlOpenAll;
    @BindView(R.id.iv_coupon_100)
    RadioButton ivCoupon100;
    @BindView(R.id.iv_coupon_200)
    RadioButton ivCoupon200;
    @BindView(R.id.iv_coupon_103)
    RadioButton ivCoupon103;
    @BindView(R.id.rg_coupon0)
    RadioGroup rgCoupon0;
    @BindView(R.id.iv_coupon_500)
    RadioButton ivCoupon500;
    @BindView(R.id.iv_coupon_1000)
    RadioButton ivCoupon1000;
    @BindView(R.id.iv_coupon_10001)
    RadioButton ivCoupon10001;
    @BindView(R.id.rg_coupon)
    RadioGroup rgCoupon;
    @BindView(R.id.tv_coupons)
    TextView tvCoupons;
    @BindView(R.id.ctv_coupon_dui)
    CheckedTextView ctvCouponDui;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.bt_pay)
    Button btPay;
    /**
     * Bottom-sheet dialog and its cancel, confirm and picker views, built once in
     * selectAreaInfoInit and reused on every area tap.
     */
    private DialogPlus dialog;
    TextView mCancelPicker;    TextView mConfirmAddress;
    SelectView pickerContainer;
    /**
     * Chosen coupon amount; it stays 0 until a matching radio button is picked, and then holds
     * 100, 200, 500 or 1000.
     */
    private int mCheckNum;
    /**
     * Stores the title under the "title" argument key so it survives fragment recreation.
     */
    public static BaseFragment getInstance(String title) {
        CouponExchangeFrag fragment = new CouponExchangeFrag();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both requests are fired on every view init; their results come back through
        // obtainCouponPoint and obtainArea.
        getViewModel().getPoinTask();
        selectAreaInfoInit();
        // When this group changes, ivCoupon10001 is checked while isCheck is true, so any listener
        // fired by that call returns at once and leaves mCheckNum alone. Only the ids for 100 and
        // 200 set the amount; for example, picking iv_coupon_200 sets mCheckNum to 200, while any
        // other id keeps the previous value.
        rgCoupon0.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
               if(!isCheck){
                   isCheck = true;
                   ivCoupon10001.setChecked(true);
                   isCheck = false;
                   if (checkedId == R.id.iv_coupon_100) {
                       mCheckNum = 100;

                   } else if (checkedId == R.id.iv_coupon_200) {
                       mCheckNum = 200;
                   }
               }
            }
        });

        // Mirror of the first group: it checks ivCoupon103 under the same guard and maps
        // iv_coupon_500 and iv_coupon_1000 to 500 and 1000.
        rgCoupon.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(!isCheck){
                    isCheck = true;
                    ivCoupon103.setChecked(true);
                    isCheck = false;
                    if (checkedId == R.id.iv_coupon_500) {
                        mCheckNum = 500;
                    } else if (checkedId == R.id.iv_coupon_1000) {
                        mCheckNum = 1000;
                    }
                }
            }
        });

        // Flips the checked state by hand and swaps the label to match the new state; nothing else
        // reads this state in the code shown.
        ctvCouponDui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ctvCouponDui.isChecked()) {
                    ctvCouponDui.setChecked(false);
                    ctvCouponDui.setText("确定使用");
                } else {
                    ctvCouponDui.setChecked(true);
                    ctvCouponDui.setText("不使用");
                }
            }
        });
    }

    private void selectAreaInfoInit() {
        // The picker views are looked up here, before the area request at the end, so
        // pickerContainer exists when obtainArea fills it.
        View contentView = View.inflate(mContext, R.layout.item_picker_add_address, null);
        ViewHolder holder = new ViewHolder(contentView);
        mCancelPicker = (TextView) contentView.findViewById(R.id.cancel);
        mConfirmAddress = (TextView) contentView.findViewById(R.id.confirm);
        pickerContainer = (SelectView) contentView.findViewById(R.id.pickerContainer);
        // Anchored to the bottom at full width, and dismissable by tapping outside.
        dialog = DialogPlus.newDialog(mContext)
                .setContentHolder(holder)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)  // or any custom width ie: 300
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)  // or any custom height ie: 300
                .create();
        mCancelPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mConfirmAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the picker's current selection into tvArea, which pay later reads back as
                // text.
                tvArea.setText(pickerContainer.getSelectedAddress());
                dialog.dismiss();
            }
        });
        // Issued last, after the dialog and its listeners are fully set up.
        getViewModel().getArea();
    }

    /**
     * Set only while a listener checks a button in code, so that nested checked-change events are
     * ignored.
     */
    private boolean isCheck;
    @Override
    public void obtainCouponPoint(GetPointTaskResponse data) {
    }
    private void showPicker() {
        try{
            // Any exception from showing the dialog is printed and swallowed, so a tap never
            // crashes the screen.
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void obtainArea(AreaResponse data) {
        // Only a 200 code with a non-null item list updates the picker; for example, items named A
        // and B give the picker the list [A, B], in the same order.
        if(data.getCode() == 200&& data.getItem()!= null){
            ArrayList<String> list = new ArrayList<>();
            mList = data.getItem();
            for (int i = 0; i < data.getItem().size(); i++) {
                list.add(data.getItem().get(i).getName());
            }
            pickerContainer.setUpView(list);
        }
    }

    /**
     * Null until the first successful area response.
     */
    public List<AreaResponse.ItemBean> mList;
    @OnClick({R.id.tv_area, R.id.bt_pay})
    public void onclick(View view){
        // Both ids are wired by the binder through debouncing listeners; any other view id is
        // ignored.
        switch (view.getId()){
            case R.id.tv_area:
                showPicker();
                break;
            case R.id.bt_pay:
                pay();
                break;
            default:
                break;
        }
    }

    private void pay() {
        String area = tvArea.getText().toString().trim();
        if(mList != null){
            for (int i = 0; i < mList.size(); i++) {
                if(area.equals(mList.get(i).getName())){
                    mList.get(i).getId();
                }
            }
        }
        // Sends mCheckNum as a decimal string: picking the 500 button and pressing pay sends
        // "500", and pressing pay with nothing picked sends "0".
        getViewModel().PointToCoupon(UserInfo.getUserId(), String.valueOf(mCheckNum));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frag_coupon_exchange;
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
    public Class<CouponExchangeFragViewModel> getViewModelClass() {
        return CouponExchangeFragViewModel.class;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view returned by the base onCreateView.
        ButterKnife.bind(this,view);
        return view;
    }
}
