/*
 * A feedback form shown inside YYContentActivity. initView pre-fills and hides the phone field
 * when the host activity's intent carries a "phone" extra. It also wires the submit button to
 * feedback() and the toolbar's back action to hiding the keyboard and then closeView. feedback
 * checks the trimmed content and phone and shows a toast for the first one that is empty;
 * otherwise it sends both through the Suggest API call. Code 200 thanks the user and closes the
 * screen, another code shows the server's message, and a failure shows the error message.
 * closeView steps back within the host's fragment container or finishes the activity.
 */
package com.evtedor.gamelife.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.net.callback.JsonCallback;
import com.evtedor.gamelife.net.response.BaseBean;
import com.evtedor.gamelife.ui.activity.YYContentActivity;
import com.evtedor.gamelife.util.ApiUtils;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.widget.EasyGoToolBar;
import com.evtedor.gamelife.widget.materialedittext.MaterialEditText;

import ricky.oknet.utils.Cons;

public class FeedbackFrag extends BaseFragment  {
    //顶部导航
    @BindView(R.id.toolbar)
    EasyGoToolBar toolbar;
    @BindView(R.id.met_input)
    MaterialEditText metInput;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.bt_submit)
    Button bt_submit;

    /**
     * Stores the phone in the fragment arguments under the key "phone".
     */
    public static BaseFragment getInstance(String phone) {
        FeedbackFrag fragment = new FeedbackFrag();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        fragment.setArguments(bundle);
        return fragment;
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
    protected void initView(Bundle savedInstanceState) {
        // The phone is read from the host activity's intent, not from this fragment's arguments.
        Intent intent = getActivity().getIntent();
        String phone = "";
        if (intent != null){
            phone = intent.getStringExtra("phone");
        }
        // TextUtils.isEmpty treats null as empty, so a missing extra, for which getStringExtra
        // returns null, leaves the field visible for input.
        if(!TextUtils.isEmpty(phone)){
            etPhone.setText(phone);
            // The field is hidden but keeps its text, so feedback() still submits the pre-filled
            // number.
            etPhone.setVisibility(View.GONE);
        }else{
            etPhone.setVisibility(View.VISIBLE);
        }


        /**
         * 意见反馈
         */
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedback();
            }
        });

        // Back calls hideKeyboard on the host before leaving. This is the same order as the
        // success path.
        toolbar.setLeftOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((YYContentActivity)getActivity()).hideKeyboard();
                closeView();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_feedback;
    }
    /**
     * 反馈
     */
    public void feedback() {
        // Trimming makes whitespace-only input count as empty; for example "   " becomes "" and
        // triggers the prompt.
        String input_contain = metInput.getText().toString().trim();
        String input_phone = etPhone.getText().toString().trim();
        // Content is checked before phone, so when both are empty only the content prompt appears.
        if(TextUtils.isEmpty(input_contain)){
            TS.Ss("请输入您的反馈内容");
        }else{
            if(TextUtils.isEmpty(input_phone)){
                TS.Ss("请输入您的手机号码");
            }else{
                ApiUtils.Instance
                        .getApi()
                        .Suggest(input_phone,input_contain)
                        .execute(new JsonCallback<BaseBean>() {

                            @Override
                            public void onSuccess(boolean isFromCache, BaseBean dataBean) {
                               // Only code 200 counts as success; a null bean produces no message
                               // at all.
                               if(dataBean != null && dataBean.getCode() == 200){
                                   TS.Ss("感谢您的反馈！");
                                   // The screen may have been left while the request was out.
                                   if (getActivity() != null) {
                                       ((YYContentActivity)getActivity()).hideKeyboard();
                                       closeView();
                                   }
                               }else if(dataBean != null){
                                   // Any other code shows the server-provided message as a long
                                   // toast.
                                   TS.Ls(dataBean.getMsg());

                               }
                            }
                            @Override
                            public void onFailure(Cons.Error error, int errorType, String message) {
                                // Network or parse failures show the callback's message text.
                                TS.Ls(message);
                            }
                        });
            }


        }

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Nullable
    @Override
    public Class getViewModelClass() {
        return null;
    }
    @Override
    public void closeView(){
        // The cast requires the host to be YYContentActivity. A false result means the manager
        // made no back step inside yy_fragment_contain, so the whole activity is finished instead.
        boolean isBack = ((YYContentActivity)getActivity()).mManager.gotoBackFragment(3,R.id.yy_fragment_contain);
        if(!isBack){
            getActivity().finish();
        }
    }
}
