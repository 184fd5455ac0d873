/*
 * A view model bound to an IContentActivity view. Binding only passes the view to the base class
 * and keeps no state of its own.
 */
package com.evtedor.gamelife.viewmodel;

import android.support.annotation.NonNull;

import com.qualario.comments.frame.AbstractViewModel;
import com.evtedor.gamelife.viewmodel.view.IContentActivity;

public class YYContentAtyViewModel extends AbstractViewModel<IContentActivity> {

    @Override
    public void onBindView(@NonNull IContentActivity view) {
        super.onBindView(view);
    }
}
