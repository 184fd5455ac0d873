package com.evtedor.gamelife.viewmodel;

import android.support.annotation.NonNull;

import com.orhanobut.hawk.Hawk;
import com.qualario.comments.frame.AbstractViewModel;
import com.evtedor.gamelife.net.callback.JsonCallback;
import com.evtedor.gamelife.net.response.CodeBean;
import com.evtedor.gamelife.util.ApiUtils;
import com.evtedor.gamelife.util.Constant;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.viewmodel.view.IBangPhoneFragment;

import ricky.oknet.utils.Cons;

/**
 * Phone binding: requests the SMS code, then binds the phone.
 */
public class BangPhoneFragViewModel extends AbstractViewModel<IBangPhoneFragment> {

    @Override
    public void onBindView(@NonNull IBangPhoneFragment view) {
        super.onBindView(view);
    }

    /**
     * Sends the code to the phone. The view gets the answer, or null when the request failed.
     */
    public void getCode(String phone) {
        ApiUtils.Instance.getApi().Message(phone).execute(new JsonCallback<CodeBean>() {
            @Override
            public void onSuccess(boolean isFromCache, CodeBean codeBean) {
                if (getView() != null) {
                    getView().obtainCode(codeBean != null && codeBean.getItem() != null ? codeBean : null);
                }
            }

            @Override
            public void onFailure(Cons.Error error, int errorType, String message) {
                TS.Ls(message == null ? "" : message);
                if (getView() != null) {
                    getView().obtainCode(null);
                }
            }
        });
    }

    /**
     * Binds the phone. On code 200 the number is kept under Constant.BANG_PHONE, where the user
     * page reads it; the view gets only non-null answers.
     */
    public void submitBangPhone(final String phone, String code) {
        ApiUtils.Instance.getApi().PhoneBind(phone, code).execute(new JsonCallback<CodeBean>() {
            @Override
            public void onSuccess(boolean isFromCache, CodeBean codeBean) {
                if (codeBean == null) {
                    return;
                }
                if (codeBean.getCode() == 200) {
                    Hawk.put(Constant.BANG_PHONE, phone);
                }
                if (getView() != null) {
                    getView().phoneBang(codeBean);
                }
            }

            @Override
            public void onFailure(Cons.Error error, int errorType, String message) {
                TS.Ls(message == null ? "" : message);
            }
        });
    }
}
