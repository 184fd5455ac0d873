/*
 * Bottom sheet dialog for choosing a payment method and showing the amount due. newInstance stores
 * the order number and amount in the arguments bundle. onCreateDialog builds the window and calls
 * initView, which wires the three method rows and the pay button and renders the amount from those
 * arguments. Tapping a row sets payType, and the pay button runs startPay, which dismisses the
 * dialog once a type is set. The back key dismisses and notifies the optional dismiss listener.
 */
package com.evtedor.gamelife.util.pay;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.util.StringUtil;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.widget.CommonButton;

/**
 * 支付选择dialog
 */
public class NativePayDialogFragment extends DialogFragment {

    /**
     * Optional; only the back-key path calls it, after dismiss.
     */
    private OnDialogDismissListener onDialogDismissListener;

    public interface OnDialogDismissListener {
        void onDialogDismiss();
    }

    private static final String ORDERINFO = "order";
    private static final String DETAIL_ORDERINFO = "detail";
    private static final String ORDERNO = "orderno";
    private static final String AMOUNT = "amount";
    private static final String DES = "des";
    private static final String TYPE = "type";

    private double amount;
    private String des;
    private String orderNo;
    /**
     * Defaults to "wx", so pressing pay without tapping a row uses that value.
     */
    private String payType = "wx";

    /**
     * Static, so every newInstance call replaces it for all instances.
     */
    private static Context mContext;

    public static final int TYPE_ORDER = 1;
    public static final int TYPE_DETAIL = 2;

    private CheckBox unionpay_cb;
    private RelativeLayout unionpay_rl;

    /**
     * Values go into the arguments bundle rather than fields so they are restored if the system
     * recreates the fragment; initView reads them back.
     */
    public static NativePayDialogFragment newInstance(Context context, String orderNo, double amount) {
        NativePayDialogFragment payDialogFragment = new NativePayDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ORDERNO, orderNo);
        bundle.putDouble(AMOUNT, amount);
        payDialogFragment.setArguments(bundle);
        mContext = context;
        return payDialogFragment;
    }

    /**
     * 开始支付
     */
    private void startPay() {

        // With no type a toast asks the user to choose; with a type present the dialog is
        // dismissed.
        if (TextUtils.isEmpty(payType)) {
            TS.Ss(getString(R.string.cn_please_select_paytype));
        } else {
            if (payType == "alipay") {

            } else if (payType == "wx") {

            }

            dismiss();
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Anchors the window to the bottom at full width with zero offsets, blocks dismissal by
        // touching outside and routes keys through onKeyListener; initView must run here because
        // it needs the inflated root.
        Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.frag_paydialog, null);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        dialogWindow.setAttributes(lp);
        dialog.setContentView(rootView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(onKeyListener);
        initView(rootView);
        return dialog;
    }

    public void setOnDialogDismiss(OnDialogDismissListener onDialogDismiss) {
        this.onDialogDismissListener = onDialogDismiss;
    }

    RelativeLayout weixinpay_rl;
    RelativeLayout alipay_rl;
    CheckBox weipay_cb;
    CheckBox alipaycb;
    CommonButton paynow_bt;
    TextView total_pay_amount;

    private void initView(View rootView) {
        weixinpay_rl = (RelativeLayout) rootView.findViewById(R.id.weixinpay_rl);
        alipay_rl = (RelativeLayout) rootView.findViewById(R.id.alipay_rl);
        unionpay_rl = (RelativeLayout) rootView.findViewById(R.id.unionpay_rl);
        paynow_bt = (CommonButton) rootView.findViewById(R.id.paynow_bt);
        alipaycb = (CheckBox) rootView.findViewById(R.id.alipaycb);
        weipay_cb = (CheckBox) rootView.findViewById(R.id.weipay_cb);
        unionpay_cb = (CheckBox) rootView.findViewById(R.id.unionpaycb);
        total_pay_amount = (TextView) rootView.findViewById(R.id.total_pay_amount);
        // Each row handler sets payType and checks only its own box, so exactly one of the three
        // boxes is checked after any tap.
        weixinpay_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "wx";
                weipay_cb.setChecked(true);
                alipaycb.setChecked(false);
                unionpay_cb.setChecked(false);
            }
        });
        alipay_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "alipay";
                weipay_cb.setChecked(false);
                alipaycb.setChecked(true);
                unionpay_cb.setChecked(false);
            }
        });

        unionpay_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "unionpay";
                weipay_cb.setChecked(false);
                alipaycb.setChecked(false);
                unionpay_cb.setChecked(true);
            }
        });
        paynow_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPay();
            }
        });
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderNo = bundle.getString(ORDERNO);
            amount = bundle.getDouble(AMOUNT);
            // Clamps the amount to at least 0.01: 0 or 0.005 both become 0.01, while 12.5 passes
            // through; the value is formatted by getMoneyTwo, prefixed with the yuan sign, wrapped
            // by StringUtil.strToRed and rendered as HTML.
            if (amount <= 0.01) {
                amount = 0.01;
            }
            total_pay_amount.setText(Html.fromHtml("需要支付 " + StringUtil.strToRed("\u00a5" + StringUtil.getMoneyTwo(amount) + "元")));
        }

    }

    public DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Only the first back event (repeat count 0) dismisses and notifies; returning true
            // consumes it so the dialog's own back handling does not run. Other keys return false
            // and keep default handling.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                dismiss();
                if (onDialogDismissListener != null) {
                    onDialogDismissListener.onDialogDismiss();
                }
                return true;
            }
            return false;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // An arg1 of 1 means success and anything else means failure; the toast text starts
            // with the arg1 value itself, so a success message reads "1支付成功！".
            if (msg.arg1 == 1) {
                TS.Ls(msg.arg1 + "支付成功！");
            } else {
                TS.Ls(msg.arg1 + "支付失败！");
            }

        }
    };
}
