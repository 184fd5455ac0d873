/*
 * Requests rune data for a given player name and passes the response to the bound
 * IHanbokRuneFragment view. Unlike the other view models, the name is an argument and is not
 * stored.
 */
package com.evtedor.gamelife.viewmodel;

import android.support.annotation.NonNull;

import com.qualario.comments.frame.AbstractViewModel;
import com.evtedor.gamelife.net.callback.JsonCallback;
import com.evtedor.gamelife.net.response.HanbokRuneResponse;
import com.evtedor.gamelife.util.ApiUtils;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.viewmodel.view.IHanbokRuneFragment;

import ricky.oknet.utils.Cons;

public class HanbokRuneFrgViewModel extends AbstractViewModel<IHanbokRuneFragment> {

    @Override
    public void onBindView(@NonNull IHanbokRuneFragment view) {
        super.onBindView(view);
    }

    /**
     * 获取符文数据
     */
    public void getRunes(String name) {

        // The name goes out exactly as given, and each call starts a separate request.
        ApiUtils.Instance.getApi().FindRune(name)
                .execute(new JsonCallback<HanbokRuneResponse>() {
                    @Override
                    public void onSuccess(boolean isFromCache, HanbokRuneResponse data) {
                        if (getView() != null) {
                            getView().obtainData(data);
                        }
                    }

                    @Override
                    public void onFailure(Cons.Error error, int errorType, String message) {
                        // A null message becomes "" before TS.Ls. The view then receives null,
                        // which marks the load as failed.
                        TS.Ls(message == null ? "" : message);
                        if (getView() != null) {
                            getView().obtainData(null);
                        }
                    }

                });
    }
}
