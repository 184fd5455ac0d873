/*
 * Loads match data for one player name and passes it to the bound IHanbokFriendFragment view.
 * setPlayName stores the name and getMatches sends it with FindMatchs. The view receives
 * obtainData with the response and true on success, or with null and false on failure.
 */
package com.evtedor.gamelife.viewmodel;

import android.support.annotation.NonNull;

import com.qualario.comments.frame.AbstractViewModel;
import com.evtedor.gamelife.net.callback.JsonCallback;
import com.evtedor.gamelife.net.response.HankodFriendRes;
import com.evtedor.gamelife.util.ApiUtils;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.viewmodel.view.IHanbokFriendFragment;

import ricky.oknet.utils.Cons;

public class HanbokFriendFrgViewModel extends AbstractViewModel<IHanbokFriendFragment>{
    private String mPlayName;
    @Override
    public void onBindView(@NonNull IHanbokFriendFragment view) {
        super.onBindView(view);
    }

    /**
     * Call this before getMatches, which sends mPlayName exactly as stored here.
     */
    public void setPlayName(String playName){
        mPlayName = playName;
    }
    public void getMatches() {
        ApiUtils.Instance.getApi().FindMatchs(mPlayName)
                .execute(new JsonCallback<HankodFriendRes>() {
                    @Override
                    public void onSuccess(boolean isFromCache, HankodFriendRes data) {
                        if (getView() != null) {
                            getView().obtainData(data,true);
                        }
                    }

                    @Override
                    public void onFailure(Cons.Error error, int errorType, String message) {
                        // A null message is replaced by an empty string before it reaches TS.Ls.
                        // The view is checked each time because it may be unbound before the reply
                        // arrives.
                        TS.Ls(message == null ? "" : message);
                        if (getView() != null) {
                            getView().obtainData(null,false);
                        }
                    }

                });
    }
}
