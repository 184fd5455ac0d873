/*
 * Loads and deletes the current user's game roles through the API and reports the results to the
 * bound role-manager view. FindGameRole hands the item list to the view on a 200 code, and hands
 * it null on a network failure. DeleteRole needs a logged-in user id and signals success through
 * deleteAfter.
 */
package com.evtedor.gamelife.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qualario.comments.frame.AbstractViewModel;
import com.evtedor.gamelife.net.callback.JsonCallback;
import com.evtedor.gamelife.net.response.FindDefaultChampion;
import com.evtedor.gamelife.net.response.FindGameRole;
import com.evtedor.gamelife.util.ApiUtils;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.util.User.UserInfo;
import com.evtedor.gamelife.viewmodel.view.IRoleManagerFragment;

import ricky.oknet.utils.Cons;

public class RoleManagerFragViewModel extends AbstractViewModel<IRoleManagerFragment> {
    @Override
    public void onBindView(@NonNull IRoleManagerFragment view) {
        super.onBindView(view);
    }

    /**
     * A non-200 response never reaches the view, while a failure calls obtainData with null, so
     * the view must accept null.
     */
    public void FindGameRole(String userid) {
        ApiUtils.Instance.getApi().FindGameRole(userid)
                .execute(new JsonCallback<FindGameRole>() {
                    @Override
                    public void onSuccess(boolean isFromCache, FindGameRole dataBean) {
                        if (dataBean != null && dataBean.getCode() == 200) {
                            if (getView() != null) {
                                getView().obtainData(dataBean.getItem());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Cons.Error error, int errorType, String message) {
                        if (getView() != null) {
                            getView().obtainData(null);
                        }

                    }
                });
    }

    /**
     * Without a user id from UserInfo, no request is sent and nothing is shown. A non-200 reply is
     * silent; only a transport failure shows the fixed delete-failed toast.
     */
    public void DeleteRole(int id) {
        String userId = UserInfo.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            ApiUtils.Instance.getApi().DeleteGameRole(userId, id)
                    .execute(new JsonCallback<FindDefaultChampion>() {
                        @Override
                        public void onSuccess(boolean isFromCache, FindDefaultChampion dataBean) {
                            if (dataBean != null && dataBean.getCode() == 200) {
                                if (getView() != null) {
                                    getView().deleteAfter();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Cons.Error error, int errorType, String message) {
                            TS.Ss("删除失败，请稍后再试");
                        }
                    });
        }
    }
}
