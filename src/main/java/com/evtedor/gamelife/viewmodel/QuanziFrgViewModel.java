/*
 * Works out which game account to use and fetches that account's default champion data for the
 * bound view. An explicit player bean takes priority; otherwise the account list cached in Hawk
 * under "ACCOUNT_JUESE" is searched for the entry marked as default. Nothing is requested when no
 * user id is available.
 */
package com.evtedor.gamelife.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qualario.comments.frame.AbstractViewModel;
import com.orhanobut.hawk.Hawk;
import com.evtedor.gamelife.net.callback.JsonCallback;
import com.evtedor.gamelife.net.response.FindDefaultChampion;
import com.evtedor.gamelife.net.response.GameRuneResponse;
import com.evtedor.gamelife.util.ApiUtils;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.util.User.UserInfo;
import com.evtedor.gamelife.viewmodel.view.IQuanziFragment;

import java.util.List;

import ricky.oknet.utils.Cons;

/**
 * 英雄基础属性
 */
public class QuanziFrgViewModel extends AbstractViewModel<IQuanziFragment> {
    private String mName;

    /**
     * 获取游戏名
     *
     */
    public void putPlayName(String name) {
        mName = name;
    }

    @Override
    public void onBindView(@NonNull IQuanziFragment view) {
        super.onBindView(view);
    }


    /**
     * 获取 FindDefaultChampion
     *
     */
    public void getDefaultChampion(GameRuneResponse.ItemBean playerBean) {
        // Both start empty, so if no cached account is marked default the request is still sent
        // with empty strings.
        String qquid = "" ,areaid= "";
        String  userId = UserInfo.getUserId();
        // Without a user id the method returns before any request, and the view is not notified.
        if (TextUtils.isEmpty(userId)){
            return;
        }
        if (playerBean == null){
            // Hawk returns the given default of null when nothing is stored under this key.
            List<GameRuneResponse.ItemBean>  lGamePlay = Hawk.get("ACCOUNT_JUESE", null);
            if (lGamePlay == null || lGamePlay.size() == 0){
                return;
            }else{
                // The loop does not stop at the first match, so when several entries have
                // isdefault 1 the last one wins.
                for (int i=0; i<lGamePlay.size(); i++){
                    if (lGamePlay.get(i).getIsdefault() == 1){
                        qquid  = lGamePlay.get(i).getQquin();
                        // The area id is turned into a string by concatenation with "".
                        areaid =  lGamePlay.get(i).getAreaid() + "";
                    }
                }
            }
        }else{
            qquid =playerBean.getQquin();
            areaid = playerBean.getAreaid() +"";
        }

        ApiUtils.Instance.getApi().FindDefaultChampion(userId ,  qquid ,  areaid).execute(new JsonCallback<FindDefaultChampion>() {
            @Override public void onSuccess(boolean isFromServer, FindDefaultChampion data) {
                 if (getView() != null)getView().obtainData(data);
            }

            @Override
            public void onFailure(Cons.Error error,int errorType, String message) {
                TS.Ls(message == null ? "" : message);
                if (getView() != null){
                    // Null tells the view that the request failed.
                    getView().obtainData(null);
                }
            }
        });
    }


}
