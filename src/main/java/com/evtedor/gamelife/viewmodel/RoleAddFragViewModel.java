/*
 * Loads the server area list and binds a game role by area and keyword, passing results to the
 * bound view. getArea forwards the area response whatever its code, and on failure only shows the
 * message without notifying the view. bindGameRole forwards only successful responses and
 * otherwise shows the server's message.
 */
package com.evtedor.gamelife.viewmodel;

import android.support.annotation.NonNull;

import com.qualario.comments.frame.AbstractViewModel;
import com.evtedor.gamelife.net.callback.JsonCallback;
import com.evtedor.gamelife.net.response.AreaResponse;
import com.evtedor.gamelife.net.response.GameRuneResponse;
import com.evtedor.gamelife.util.ApiUtils;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.viewmodel.view.IRoleAddFragment;

import ricky.oknet.utils.Cons;

/**
 * 添加角色
 */
public class RoleAddFragViewModel extends AbstractViewModel<IRoleAddFragment>   {

    @Override
    public void onBindView(@NonNull IRoleAddFragment view) {
        super.onBindView(view);
    }

    /**
     * 获取 BindGameRole
     *
     */
    public void  getArea(){
        // The area list request takes no parameters and its result goes to obtainArea.
        ApiUtils.Instance.getApi().FindAreaList().execute(new JsonCallback<AreaResponse>() {
            @Override
            public void onSuccess(boolean isFromServer, AreaResponse data) {
                if ( getView() != null){
                    getView().obtainArea(data);
                }
            }

            @Override
            public void onFailure(Cons.Error error,int errorType, String message) {
                // A null message becomes an empty string, and the view is not told about the
                // failure.
                TS.Ls(message == null?"":message);
            }
        });
    }


    /*
     * 绑定角色（不带QQ号）
     */
    public void bindGameRole( String areaid, String  keyword){
        // Only the area and the keyword are sent; no QQ number is part of this request.
        ApiUtils.Instance.getApi().BindGameRoleNullQQ(areaid ,  keyword).execute(new JsonCallback<GameRuneResponse>() {
            @Override
            public void onSuccess(boolean isCheck, GameRuneResponse dataBean) {
                // obtainBindResult runs only for a non-null body with code 200 and a bound view. If
                // the code is 200 but no view is bound, the else branch still shows the message.
                if (dataBean!=null&&dataBean.getCode()==200&&getView()!=null) {
                    getView().obtainBindResult(dataBean);
                }else{
                    TS.Ls(dataBean == null ? "" : dataBean.getMsg());
                }
            }
            @Override
            public void onFailure(Cons.Error error, int errorType, String message) {
                // On a transport failure the message is shown as received, and obtainBindResult is
                // not called.
                TS.Ls(message);
            }
        });
    }

}
