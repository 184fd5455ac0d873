/*
 * Requests the list of watch records and deletes records by id, forwarding each response to the
 * bound view. The list is forwarded only when its code is 200, while a delete response is
 * forwarded whatever its code.
 */
package com.evtedor.gamelife.viewmodel;

import android.support.annotation.NonNull;

import com.qualario.comments.frame.AbstractViewModel;
import com.evtedor.gamelife.net.callback.JsonCallback;
import com.evtedor.gamelife.net.response.BaseBean;
import com.evtedor.gamelife.net.response.LookRecordBean;
import com.evtedor.gamelife.util.ApiUtils;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.viewmodel.view.IPalycordFragment;

import ricky.oknet.utils.Cons;

/**
 * 列表页
 */

public  class PlayrecordViewModel extends AbstractViewModel<IPalycordFragment> {
    @Override
    public void onBindView(@NonNull IPalycordFragment view) {
        super.onBindView(view);
    }
    /*
     * 获取 观看记录
     */
  public void getPlayRecords( ){
     ApiUtils.Instance.getApi().FindList().execute(new JsonCallback<LookRecordBean>() {
         @Override
         public void onSuccess(boolean isCheck, LookRecordBean dataBean) {
            // All three conditions must hold; a 200 response with no bound view still falls to the
            // else branch and shows the message.
            if (dataBean!=null&&dataBean.getCode()==200&&getView()!=null) {
                getView().obtain(dataBean);
            }else{
                TS.Ls(dataBean == null ? "" : dataBean.getMsg());
            }
         }

         @Override
         public void onFailure(Cons.Error error, int errorType, String message) {
             // The message is shown as received, without the empty-string fallback used by delete.
             TS.Ls(message);
         }
     });
  }
 /**
  * The ids string is passed to the API unchanged.
  */
 public void delete( String ids){
     ApiUtils.Instance.getApi().Delete(ids).execute(new JsonCallback<BaseBean>() {
         @Override public void onSuccess(boolean isFromServer, BaseBean data) {
             if (getView()!=null) {
                 // The response reaches delect even when its code is not 200, so the view has to
                 // check the result itself.
                 getView().delect(data);
             }
         }

         @Override public void onFailure(Cons.Error error, int errorType, String message) {
             TS.Ls(message == null?"":message);
         }
     });
  }
}
