/*
 * Lets the user bind a phone number with an SMS code. The phone number can be prefilled from the
 * host activity's intent. Tapping the code button asks the view model for a code, and
 * isCodeRequested then blocks repeat requests while a 120-second countdown runs on the button.
 * Text watchers on both fields enable the code and submit buttons once the phone has 11 characters
 * and the code has at least 4. The view model answers through obtainCode and phoneBang; a
 * successful bind, like the toolbar back button, hides the keyboard and calls closeView, which
 * pops the fragment stack or finishes the activity.
 */
package com.evtedor.gamelife.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.qualario.comments.util.SystemTool;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.net.response.CodeBean;
import com.evtedor.gamelife.ui.activity.YYContentActivity;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.util.TextWatcher;
import com.evtedor.gamelife.viewmodel.BangPhoneFragViewModel;
import com.evtedor.gamelife.viewmodel.view.IBangPhoneFragment;
import com.evtedor.gamelife.widget.EasyGoToolBar;

public class BandPhoneFragment extends BaseFragment<IBangPhoneFragment, BangPhoneFragViewModel>
        implements IBangPhoneFragment {

   
    @BindView(R.id.toolbar)
    EasyGoToolBar toolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.bt_code)
    TextView btCode;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    /**
     * Set when a code request is sent. It is cleared when the reply is null or the countdown ends.
     * While it is true, the code button ignores taps and the phone watcher keeps the button
     * disabled.
     */
    private boolean isCodeRequested = false;

    /**
     * Countdown length in seconds. It is also the animator's end value, so one animated unit
     * equals one second.
     */
    private int MAX_CIRCLE_VAL = 120;
    private ObjectAnimator codeAnim;

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getActivity().getIntent();
        String phone = "";
        // The phone extra may be absent and give null; TextUtils.isEmpty below covers that case
        // too, so the prefill is then skipped.
        if (intent != null) {
            phone = intent.getStringExtra("phone");
        }
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
            // The watchers are attached only after this point, so the setText above does not run
            // them; that is why the code button is enabled here directly.
            setBtCodeEnable(true);
            SystemTool.getEditFocus(etCode);
        }

        // defindCode and inputMonitor each add a watcher to etPhone, and both run on every edit of
        // the phone field.
        defindCode();
        inputMonitor();
        btCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input_phone = etPhone.getText().toString().trim();
                // The flag is set before the request goes out, so a second tap during the network
                // call cannot send a duplicate request.
                if (TextUtils.isEmpty(input_phone) || isCodeRequested) return;
                isCodeRequested = true;
                getViewModel().getCode(input_phone);
            }
        });
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               submit();
            }
        });
        toolbar.setLeftOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((YYContentActivity) getActivity()).hideKeyboard();
                closeView();
            }
        });
    }

    /**
     * The code is checked for emptiness first, then the untrimmed phone for exactly 11 characters;
     * for example, a 10-digit number shows the wrong-number toast and nothing is sent.
     */
    private void submit() {
        String phonenumber = etPhone.getText().toString();
        String codeNumber = etCode.getText().toString();
        if (TextUtils.isEmpty(codeNumber)) {
            Toast.makeText(mContext, "验证码不能为空", Toast.LENGTH_SHORT).show();
        } else if (phonenumber.length() != 11) {
            Toast.makeText(mContext, "号码不正确", Toast.LENGTH_SHORT).show();
        } else {
            getViewModel().submitBangPhone(phonenumber, codeNumber);
        }

    }

    private void inputMonitor() {
        etPhone.addTextChangedListener(new com.evtedor.gamelife.util.TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Once the phone reaches 11 characters, focus moves to the code field with the
                // cursor at its end, and submit is re-evaluated from the code length. Shorter
                // numbers leave submit as it was.
                if (etPhone.length() == 11) {
                    SystemTool.getEditFocus(etCode);
                    etCode.setSelection(etCode.length());
                    boolean enabled = etCode.length() >= 4;
                    btSubmitEnabled(enabled);
                }
            }
        });

        etCode.addTextChangedListener(new com.evtedor.gamelife.util.TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // With an 11-character phone, a code of "123" disables submit and "1234" enables
                // it. While the phone is not 11 characters long, this watcher does not change
                // submit.
                if (etPhone.length() == 11) {
                    boolean enabled = etCode.length() >= 4;
                    btSubmitEnabled(enabled);
                }
            }
        });
    }

    /**
     * The background and the enabled state change together, so yellow always means clickable and
     * gray means not.
     */
    private void btSubmitEnabled(boolean loginBtnEnable) {
        if (loginBtnEnable) {
            btSubmit.setBackgroundResource(R.drawable.bg_commmon_btn_yellow);
        } else {
            btSubmit.setBackgroundResource(R.drawable.bg_commmon_btn_gray);
        }
        btSubmit.setEnabled(loginBtnEnable);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_bang_phone;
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
    public Class<BangPhoneFragViewModel> getViewModelClass() {
        return BangPhoneFragViewModel.class;
    }

    /**
     * 输入验证码时，手机号码一定要存在 并且按钮不能在计时状态
     */
    private void setBtCodeEnable(boolean enable) {
        // The enabled flag and the colors are set in one place, so the button's look matches
        // whether it accepts taps.
        btCode.setEnabled(enable);
        if (enable) {
            btCode.setTextColor(getResources().getColor(R.color.w1));
            btCode.setBackgroundResource(R.color.Y1);
        } else {
            btCode.setTextColor(getResources().getColor(R.color.G9));
            btCode.setBackgroundResource(R.color.w1);
        }
    }

    private void defindCode() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only at exactly 11 characters with no request pending; 10
                // or 12 characters, or a running countdown, disable it.
                if (s.length() == 11 && !isCodeRequested) {
                    setBtCodeEnable(true);
                } else {
                    setBtCodeEnable(false);
                }
            }
        });
    }

    private void startCountdown() {
        // Animates the fragment's "progress" property toward MAX_CIRCLE_VAL over MAX_CIRCLE_VAL
        // seconds, with linear timing so the label ticks evenly.
        codeAnim = ObjectAnimator.ofFloat(this, "progress", MAX_CIRCLE_VAL);
        codeAnim.setDuration(MAX_CIRCLE_VAL * 1000);
        codeAnim.setStartDelay(0);
        codeAnim.setInterpolator(new LinearInterpolator());
        codeAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Android's Animator also calls onAnimationEnd after cancel, so this also runs
                // when onDestroy cancels the countdown.
                isCodeRequested = false;
                btCode.setText("获取验证码");
            }
        });
        codeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Truncates to whole units and shows the seconds remaining: an animated value of
                // 37.6 gives val 37 and the label "83s", and the end value 120 gives "0s".
                int val = (int) ((Float) animation.getAnimatedValue()).floatValue();
                // The unbinder sets btCode to null, so updates that arrive after unbinding skip
                // the label.
                if (btCode != null)
                    btCode.setText(String.format("%ds", MAX_CIRCLE_VAL - val));
            }
        });
        codeAnim.start();
    }

    @Override
    public void obtainCode(CodeBean codeBean) {
        // A null reply is treated as no code sent: the flag is cleared so the user can tap again,
        // and no countdown starts.
        if (codeBean == null) {
            isCodeRequested = false;
            return;
        }
        startCountdown();
    }

    @Override
    public void phoneBang(CodeBean codeBean) {
        // A response code of 200 counts as a successful bind; any other code shows the wrong-code
        // toast and keeps the screen open.
        if (codeBean.getCode() == 200){
            TS.Ss( "成功绑定");
            ((YYContentActivity) getActivity()).hideKeyboard();
            closeView();
        } else {
            TS.Ss( "验证码不正确");
        }
    }

    @Override
    public void closeView() {
        // gotoBackFragment reports whether it could return to an earlier fragment in the
        // container; when it could not, the whole activity is finished.
        boolean isBack = ((YYContentActivity)getActivity()).mManager.gotoBackFragment(3, R.id.yy_fragment_contain
        );
        if(!isBack){
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so it no longer updates after the fragment is destroyed.
        if (codeAnim != null){
            codeAnim.cancel();
        }
    }
}
