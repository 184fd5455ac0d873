/*
 * Binds an IHanbokFragment view through AbstractViewModel and adds no state or requests of its
 * own.
 */
package com.evtedor.gamelife.viewmodel;

import android.support.annotation.NonNull;

import com.qualario.comments.frame.AbstractViewModel;
import com.evtedor.gamelife.viewmodel.view.IHanbokFragment;

public class HanbokFragViewModel extends AbstractViewModel<IHanbokFragment> {
    @Override
    public void onBindView(@NonNull IHanbokFragment view) {
        super.onBindView(view);
    }
}
