/*
 * Loads the home category titles and hands them to the bound IHomeFragment view through
 * initTypeTitle. A valid response with code 200 passes the data. Any other response, or a failure,
 * passes null so the view can handle a missing category list.
 */
package com.evtedor.gamelife.viewmodel;

import android.content.Context;
import android.support.annotation.NonNull;

import com.qualario.comments.frame.AbstractViewModel;
import com.evtedor.gamelife.net.callback.JsonCallback;
import com.evtedor.gamelife.net.response.HomeType;
import com.evtedor.gamelife.util.ApiUtils;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.viewmodel.view.IHomeFragment;

import ricky.oknet.utils.Cons;

public class HomeFragmentViewModel extends AbstractViewModel<IHomeFragment> {
    @Override
    public void onBindView(@NonNull IHomeFragment view) {
        super.onBindView(view);
    }

    /**
     * 获取分类
     */
    public void getFindCatory() {
        try {
            // The arguments 1 and "1" are fixed for every call.
            ApiUtils.Instance.getApi().FindCategory(1,"1")
                .execute(new JsonCallback<HomeType>() {
                    @Override
                    public void onSuccess(boolean isFromCache, HomeType dataBean) {
                        // A non-200 code counts as a failure even when the body arrived. In that
                        // case the view gets null and the server's message goes to TS.Ls.
                        if (dataBean!=null&&dataBean.getCode() == 200 && getView()!=null) {
                            getView().initTypeTitle(dataBean);
                        }else {
                            if (getView() != null) {
                                getView().initTypeTitle(null);
                            }
                            // A null body leaves no message to read, so an empty string is passed
                            // instead.
                            TS.Ls(dataBean == null ? "" : dataBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Cons.Error error, int errorType, String message) {
                        if (getView() != null) {
                            getView().initTypeTitle(null);
                        }
                        TS.Ls(message);
                    }
                });
        }catch (Exception e){
            // This catch covers only exceptions thrown while building or starting the request.
            // Errors that arrive later come through onFailure.
            e.printStackTrace();

        }

    }
    public void initLoacation(Context context) {
    }

    public void getAdav() {
    }

}
