/*
 * Serves the IHanbokTypeFrag view with two player lists, a name search and a helper that splits a
 * list into pages of three. getPlayStar and PlayerHotSearch both fill the view through obtainData.
 * searchPlayer reports a found username through resultSearch and otherwise passes the server
 * message to TS.Ss.
 */
package com.evtedor.gamelife.viewmodel;

import android.support.annotation.NonNull;

import com.qualario.comments.frame.AbstractViewModel;
import com.evtedor.gamelife.net.callback.JsonCallback;
import com.evtedor.gamelife.net.response.HanbokSearchName;
import com.evtedor.gamelife.net.response.HanbokType;
import com.evtedor.gamelife.util.ApiUtils;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.viewmodel.view.IHanbokTypeFrag;

import java.util.ArrayList;
import java.util.List;

import ricky.oknet.utils.Cons;

public class HanbokTypeFragViewModel extends AbstractViewModel<IHanbokTypeFrag> {
    @Override
    public void onBindView(@NonNull IHanbokTypeFrag view) {
        super.onBindView(view);

    }
    /**
     * 实力大神接口回调
     */
    public void getPlayStar() {

        // Both this request and PlayerHotSearch() deliver through obtainData. On failure only the
        // message is shown.
        ApiUtils.Instance.getApi().PlayerStar()
                .execute(new JsonCallback<HanbokType>() {
                    @Override
                    public void onSuccess(boolean isFromCache, HanbokType dataBean) {
                        if (getView() != null) {
                            getView().obtainData(dataBean);
                        }
                    }

                    @Override
                    public void onFailure(Cons.Error error, int errorType, String message) {
                        // The view is not called here, so it receives nothing when a request
                        // fails.
                        TS.Ss(message);
                    }

                });
    }
    /**
     * 热搜大神接口回调
     */
    public void PlayerHotSearch() {

        ApiUtils.Instance.getApi().PlayerHotSearch()
                .execute(new JsonCallback<HanbokType>() {
                    @Override
                    public void onSuccess(boolean isFromCache, HanbokType dataBean) {
                        if (getView() != null) {
                            getView().obtainData(dataBean);
                        }
                    }

                    @Override
                    public void onFailure(Cons.Error error, int errorType, String message) {
                        TS.Ss(message);
                    }

                });
    }

    /**
     * 分离项目,每次分离3个
     */
    public List<HanbokType.ItemBean> obtain3Data(List<HanbokType.ItemBean> listData,int index){
        List<HanbokType.ItemBean> res = listData;
        // Rounds the page count up, so 7 items give 2 full pages plus 1, which makes 3.
        int count = listData.size()/3;
        int remainder = listData.size()%3;
        if(remainder !=0){
            count+=1;
        }
        List<HanbokType.ItemBean> returnRes=null;
        // The index is 1-based. Index 0, a negative index or one above the page count returns null
        // instead of a list. An empty list has count 0, so it always returns null.
        if(index <= count && index>0){
            returnRes = new ArrayList<>();
            // Each bound check lets the last page be short. With 7 items and index 3 the start is
            // 6, only item 6 exists, and one element is returned.
            if(res.size() > (index-1)*3){
                returnRes.add(res.get((index-1)*3));
            }
            if(res.size()>(index-1)*3+1){
                returnRes.add(res.get((index-1)*3+1));
            }
            if(res.size()>(index-1)*3+2){
                returnRes.add(res.get((index-1)*3+2));
            }
        }
        return returnRes;
    }

    /**
     * 按名称搜索玩家
     */
    public void searchPlayer(String name) {

        ApiUtils.Instance.getApi().Search(name)
                .execute(new JsonCallback<HanbokSearchName>() {
                    @Override
                    public void onSuccess(boolean isFromCache, HanbokSearchName dataBean) {
                        // A match needs a bound view, code 200, an item and a non-null username.
                        // Any other case passes dataBean's message to TS.Ss.
                        if (getView() != null&&dataBean.getCode()==200 && dataBean.getItem()!=null&&dataBean.getItem().getUsername()!=null) {
                            getView().resultSearch(dataBean.getItem().getUsername());
                        }else {
                            TS.Ss(dataBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Cons.Error error, int errorType, String message) {
                        TS.Ss(message);
                    }

                });
    }
}
