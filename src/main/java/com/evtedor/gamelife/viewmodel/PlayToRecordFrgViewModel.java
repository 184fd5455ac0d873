/*
 * Loads a player's ranked record for the area and id stored by putPlayName and passes it to the
 * bound view, or passes null after showing the error message. putPlayName has to run before
 * GetUserRecord, since the fields start as null.
 */
package com.evtedor.gamelife.viewmodel;

import android.support.annotation.NonNull;

import com.qualario.comments.frame.AbstractViewModel;
import com.evtedor.gamelife.net.callback.JsonCallback;
import com.evtedor.gamelife.net.response.GetUserRecord;
import com.evtedor.gamelife.util.ApiUtils;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.viewmodel.view.IPlayTopRecord;

import ricky.oknet.utils.Cons;

/**
 * 排位战绩
 */
public class PlayToRecordFrgViewModel extends AbstractViewModel<IPlayTopRecord> {
    /**
     * Both values are written only by putPlayName and read when the request is built.
     */
    private String areaid, qquin;

    /**
     * 获取游戏代码 以及区域
     *
     */
    public void putPlayName(String areaid, String qquin) {
        this.areaid = areaid;
        this.qquin = qquin;
    }

    @Override
    public void onBindView(@NonNull IPlayTopRecord view) {
        super.onBindView(view);
    }


    /**
     * 获取 GetUserRecord
     *
     */
    public void GetUserRecord() {
        // The request uses whatever values are stored at the time of the call.
        ApiUtils.Instance.getApi().GetUserRecord(areaid, qquin).execute(new JsonCallback<GetUserRecord>() {
            @Override public void onSuccess(boolean isFromServer, GetUserRecord data) {
                if (getView() != null) {
                    getView().obtainData(data);
                }
            }
            @Override
            public void onFailure(Cons.Error error,int errorType, String message) {
                TS.Ls(message == null ? "" : message);
                if (getView() != null){
                    // Null signals the failed load to the view.
                    getView().obtainData(null);
                }
            }
        });
    }

}
