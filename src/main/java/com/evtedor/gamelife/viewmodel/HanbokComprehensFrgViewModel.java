/*
 * Fetches summoner data for the stored player name and hands the parsed SummonerBean to the view,
 * or null after a failure.
 */
package com.evtedor.gamelife.viewmodel;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.qualario.comments.frame.AbstractViewModel;
import com.evtedor.gamelife.net.callback.JsonCallback;
import com.evtedor.gamelife.net.response.SummonerBean;
import com.evtedor.gamelife.util.ApiUtils;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.viewmodel.view.IHanbokComprehensFragment;

import ricky.oknet.utils.Cons;

/**
 * Summoner lookup by the name given to setPlayName, which must be called before getSummoner.
 */
public class HanbokComprehensFrgViewModel extends AbstractViewModel<IHanbokComprehensFragment> {

    private String mPlayName;

    @Override
    public void onBindView(@NonNull IHanbokComprehensFragment view) {
        super.onBindView(view);
    }

    public void setPlayName(String name) {
        this.mPlayName = name;
    }


    public void getSummoner(Activity con) {
            // Uses a plain JsonCallback, so unlike getHeroList no Activity-bound dialog is
            // involved. onSuccess forwards the bean whatever its code, and the view gets null only
            // from onFailure.
            ApiUtils.Instance.getApi().GetSummoner(mPlayName).execute(new JsonCallback<SummonerBean>() {

                @Override
                public void onSuccess(boolean isFromCache, SummonerBean data) {
                    if (getView() != null) {
                        getView().obtainData(data);
                    }
                }

                @Override
                public void onFailure(Cons.Error error, int errorType, String message) {
                    // A null message is replaced with an empty string before TS.Ls gets it, and
                    // the view is still told of the failure through obtainData(null).
                    TS.Ls(message == null ? "" : message);
                    if (getView() != null) {
                        getView().obtainData(null);
                    }
                }
            });

    }
}
