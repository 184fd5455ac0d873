/*
 * Asks the server for the area list and binds a game role, passing each answer to the attached
 * view. Both requests report back through JsonCallback. Every callback checks getView() before
 * using it, because the view can detach before the answer arrives. Failures are shown as a toast
 * and are not passed to the view.
 */
package com.evtedor.gamelife.viewmodel;

import android.support.annotation.NonNull;

import com.qualario.comments.frame.AbstractViewModel;
import com.evtedor.gamelife.net.callback.JsonCallback;
import com.evtedor.gamelife.net.response.AreaResponse;
import com.evtedor.gamelife.net.response.GameRuneResponse;
import com.evtedor.gamelife.util.ApiUtils;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.viewmodel.view.IBangheroReloFragment;

import ricky.oknet.utils.Cons;

/**
 * Role binding (the bind-role sheet over the main screen).
 */
public class BangHeroReloViewModel extends AbstractViewModel<IBangheroReloFragment> {

    @Override
    public void onBindView(@NonNull IBangheroReloFragment view) {
        super.onBindView(view);
    }

    /**
     * Loads the areas for the picker. On failure only a toast is shown.
     */
    public void getArea() {
        // The answer goes to the view unchanged, even when it is null, so the picker has to handle
        // a null response itself.
        ApiUtils.Instance.getApi().FindAreaList().execute(new JsonCallback<AreaResponse>() {
            @Override
            public void onSuccess(boolean isFromServer, AreaResponse areaResponse) {
                if (getView() != null) {
                    getView().obtainArea(areaResponse);
                }
            }

            @Override
            public void onFailure(Cons.Error error, int errorType, String message) {
                TS.Ls(message == null ? "" : message);
            }
        });
    }

    /**
     * Binds the role with the game id keyword in the area, together with the QQ number.
     */
    public void bindGameRole(String areaid, String keyword, String qq) {
        // areaid and keyword are sent unchanged, so the caller must pass the area chosen from the
        // list loaded by getArea.
        ApiUtils.Instance.getApi().BindGameRole(areaid, keyword, qq).execute(new JsonCallback<GameRuneResponse>() {
            @Override
            public void onSuccess(boolean isCheck, GameRuneResponse dataBean) {
                // Only a non-null answer with code 200 reaches the view, and only while the view
                // is attached.
                if (dataBean != null && dataBean.getCode() == 200 && getView() != null) {
                    getView().obtainBindResult(dataBean);
                } else {
                    // Every other case shows the server's msg as a toast, or an empty toast when
                    // the answer is null.
                    TS.Ls(dataBean == null ? "" : dataBean.getMsg());
                }
            }

            @Override
            public void onFailure(Cons.Error error, int errorType, String message) {
                TS.Ls(message);
            }
        });
    }
}
