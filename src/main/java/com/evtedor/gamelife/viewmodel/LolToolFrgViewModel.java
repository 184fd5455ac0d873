/*
 * Requests one page of goods/tools entries and passes the result to the bound ILolToolFragment
 * through setList. On code 200 the view gets the data with an empty message; otherwise it gets
 * null with the server or network message.
 */
package com.evtedor.gamelife.viewmodel;

import android.support.annotation.NonNull;

import com.qualario.comments.frame.AbstractViewModel;
import com.evtedor.gamelife.net.callback.JsonCallback;
import com.evtedor.gamelife.net.response.GoodsResponse;
import com.evtedor.gamelife.util.ApiUtils;
import com.evtedor.gamelife.viewmodel.view.ILolToolFragment;

import ricky.oknet.utils.Cons;

public class LolToolFrgViewModel extends AbstractViewModel<ILolToolFragment> {

    @Override
    public void onBindView(@NonNull ILolToolFragment view) {
        super.onBindView(view);
    }


    /**
     * 英雄王者装备技能模块
     * @param currentpage
     */
    public void HeroImgPageRequest(int currentpage) {

        // Asks for 10 entries per page; currentpage is passed through unchanged.
        ApiUtils.Instance.getApi().GoodsTools(currentpage, 10).execute(new JsonCallback<GoodsResponse>() {
            @Override
            public void onSuccess(boolean isFromCache, GoodsResponse dataBean) {
                if(dataBean.getCode()==200) {
                    if(null!=getView())
                        getView().setList(dataBean,"");
                }else {
                    if(null!=getView())
                        getView().setList(null,dataBean.getMsg());
                }
            }

            @Override
            public void onFailure(Cons.Error error, int errorType, String message) {
                // Network failures take the same null-data path as a non-200 code, so the view
                // handles both kinds of error alike.
                if(null!=getView())
                    getView().setList(null,message);
            }
        });
    }


}
