/*
 * Fetches champion data for a stored player name and a version, then delivers it to the bound
 * IHanbokHeroFragment view. putPlayName must be called before getChampions, because mName is what
 * gets sent.
 */
package com.evtedor.gamelife.viewmodel;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.qualario.comments.frame.AbstractViewModel;
import com.evtedor.gamelife.net.callback.JsonCallback;
import com.evtedor.gamelife.net.response.Champions;
import com.evtedor.gamelife.util.ApiUtils;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.viewmodel.view.IHanbokHeroFragment;

import ricky.oknet.utils.Cons;

public class HanbokHeroFrgViewModel extends AbstractViewModel<IHanbokHeroFragment> {

    private String mName;


    public void  putPlayName(String name){
        mName =name;
    }
    @Override
    public void onBindView(@NonNull IHanbokHeroFragment view) {
        super.onBindView(view);
    }

    public void getChampions( int version, Activity context) {

        // The version is sent as its decimal string, so 7 becomes "7". The context parameter plays
        // no part in the request.
        ApiUtils.Instance.getApi().Champions(mName,String.valueOf(version))
                .execute(new JsonCallback<Champions>() {
                    @Override
                    public void onSuccess(boolean isFromCache, Champions data) {
                        if (getView() != null) {
                            getView().obtainData(data);
                        }
                    }

                    @Override
                    public void onFailure(Cons.Error error, int errorType, String message) {
                        // On failure the message, with null turned into "", goes to TS.Ls, and the
                        // view receives null in place of data.
                        TS.Ls(message == null ? "" : message);
                        if (getView() != null) {
                            getView().obtainData(null);
                        }
                    }

                });
    }
}
