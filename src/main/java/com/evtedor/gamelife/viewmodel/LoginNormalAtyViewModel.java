/*
 * View model for the normal login screen; it only forwards view binding to AbstractViewModel and
 * adds no behaviour.
 */
package com.evtedor.gamelife.viewmodel;

import android.support.annotation.NonNull;

import com.qualario.comments.frame.AbstractViewModel;
import com.evtedor.gamelife.viewmodel.view.ILoginNormalAty;

public class LoginNormalAtyViewModel extends AbstractViewModel<ILoginNormalAty> {

    @Override
    public void onBindView(@NonNull ILoginNormalAty view) {
        super.onBindView(view);
    }
}
