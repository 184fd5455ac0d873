/*
 * Binds the user fragment view through AbstractViewModel. execRequest takes a user id and performs
 * no work.
 */
package com.evtedor.gamelife.viewmodel;

import android.support.annotation.NonNull;

import com.qualario.comments.frame.AbstractViewModel;
import com.evtedor.gamelife.viewmodel.view.IUserFragment;

public class UserFragViewModel extends AbstractViewModel<IUserFragment> {
    @Override
    public void onBindView(@NonNull IUserFragment view) {
        super.onBindView(view);
    }


    public void execRequest(String userId) {

    }

}
