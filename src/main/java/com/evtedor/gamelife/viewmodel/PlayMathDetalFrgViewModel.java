/*
 * Fetches one match's detail over the API and, for the winning and losing player lists separately,
 * marks each player who holds that side's highest value in each of seven stats before handing the
 * object to the bound view. Each side is scanned twice: once to find the maxima, then again to set
 * flags on every player who equals them. On failure the message is shown and the view gets null.
 * originData skips the network and pushes a placeholder match with five empty players per side.
 */
package com.evtedor.gamelife.viewmodel;

import android.support.annotation.NonNull;

import com.qualario.comments.frame.AbstractViewModel;
import com.evtedor.gamelife.net.callback.JsonCallback;
import com.evtedor.gamelife.net.response.GameDetail;
import com.evtedor.gamelife.util.ApiUtils;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.viewmodel.view.IPlayMathDetailFrag;

import java.util.ArrayList;
import java.util.List;

import ricky.oknet.utils.Cons;

/**
 * 游戏详情
 */
public class PlayMathDetalFrgViewModel extends AbstractViewModel<IPlayMathDetailFrag> {
    private String mName;

    /**
     * 获取游戏名
     *
     */
    public void putPlayName(String name) {
        mName = name;
    }

    @Override
    public void onBindView(@NonNull IPlayMathDetailFrag view) {
        super.onBindView(view);
    }


    /**
     * 获取 GameDetail
     *
     */
    public void GetGameDetail(String gameid,String areaid,String qquin) {
        // The request runs through execute with a callback, so the result is not returned here but
        // arrives later in onSuccess or onFailure.
        ApiUtils.Instance.getApi().GameDetail(gameid, areaid,qquin).execute(new JsonCallback<GameDetail>() {
            @Override public void onSuccess(boolean isFromServer, GameDetail data) {
                // Success goes through translationData, which alone forwards the data to the view;
                // when data or its item is null the view is not called at all.
                translationData(data);
            }
            @Override
            public void onFailure(Cons.Error error,int errorType, String message) {
                // A null message is replaced with an empty string before being shown.
                TS.Ls(message == null ? "" : message);
                if (getView() != null){
                    // Passing null is how the view learns the load failed.
                    getView().obtainData(null);
                }
            }
        });
    }

    /*
     * 筛选最大数值
     */
    private void translationData(GameDetail data) {
        // Returning here leaves the view without any callback for this request.
        if (data == null || data.getItem() == null){
            return;
        }
        // The seven running maxima start at 0, so only positive values can raise them; for kills
        // of 3, 7 and 2 the maximum ends at 7.
        int lMaxMinions=0,lMaxTotalDamage=0,lMaxChampionsKill=0,lMaxEarned=0,lMaxAssists=0,lMaxTotalTaken=0,lMaxTurretsKill=0;

        // A side is processed only when both its summary and its list are non-null; a missing
        // winning side does not stop the losing side from being processed.
        if (data.getItem().getGamedetailsummarywin() != null && data.getItem().getGamedetailsummarywin().getGamedetailsummarylist() != null){//胜方
            // First pass: the strict less-than test finds the largest value of each stat across
            // this side's players.
            for (int i=0;i<data.getItem().getGamedetailsummarywin().getGamedetailsummarylist().size();i++){
                GameDetail.GamedetailsummarylistBean beanNow = data.getItem().getGamedetailsummarywin().getGamedetailsummarylist().get(i);
                if (lMaxMinions < beanNow.getMinions_killed()){
                    lMaxMinions  = beanNow.getMinions_killed();
                }
                if (lMaxTotalDamage < beanNow.getTotal_damage_dealt_to_champions()){
                    lMaxTotalDamage  = beanNow.getTotal_damage_dealt_to_champions();
                }
                if (lMaxChampionsKill < beanNow.getChampions_killed()){
                    lMaxChampionsKill  = beanNow.getChampions_killed();
                }
                if (lMaxEarned < beanNow.getGold_earned()){
                    lMaxEarned  = beanNow.getGold_earned();
                }
                if (lMaxAssists < beanNow.getAssists()){
                    lMaxAssists  = beanNow.getAssists();
                }
                if (lMaxTotalTaken < beanNow.getTotal_damage_taken()){
                    lMaxTotalTaken  = beanNow.getTotal_damage_taken();
                }
                if (lMaxTurretsKill < beanNow.getTurrets_killed()){
                    lMaxTurretsKill  = beanNow.getTurrets_killed();
                }
            }
            // Second pass: equality flags every player tied at the maximum, so gold of 9000, 12000
            // and 12000 flags the last two. If a stat is 0 for everyone, the maximum stays 0 and
            // every player on the side gets that flag. Flags are only ever set to true here, never
            // cleared.
            for (int j=0;j<data.getItem().getGamedetailsummarywin().getGamedetailsummarylist().size();j++){
                GameDetail.GamedetailsummarylistBean beanNow = data.getItem().getGamedetailsummarywin().getGamedetailsummarylist().get(j);
                if (lMaxMinions == beanNow.getMinions_killed()){
                    beanNow.setMaxMinions(true);
                }
                if (lMaxTotalDamage ==beanNow.getTotal_damage_dealt_to_champions()){
                    beanNow.setMaxTotalDamage(true);
                }
                if (lMaxChampionsKill ==beanNow.getChampions_killed()){
                    beanNow.setMaxChampionsKill(true);
                }
                if (lMaxEarned ==beanNow.getGold_earned()){
                    beanNow.setMaxEarned(true);
                }
                if (lMaxAssists ==beanNow.getAssists()){
                    beanNow.setMaxAssists(true);
                }
                if (lMaxTotalTaken ==beanNow.getTotal_damage_taken()){
                    beanNow.setMaxTotalTaken(true);
                }
                if (lMaxTurretsKill ==beanNow.getTurrets_killed()){
                    beanNow.setMaxTurretsKill(true);
                }
            }
        }
        // The maxima are reset so the losing side is compared only among its own players; without
        // this, losing players would be measured against the winning side's highs and could miss
        // their flags.
        lMaxMinions=0;
        lMaxTotalDamage=0;
        lMaxChampionsKill=0;
        lMaxEarned=0;
        lMaxAssists=0;
        lMaxTotalTaken=0;
        lMaxTurretsKill=0;

        // The losing side goes through the same two passes as the winning side.
        if (data.getItem().getGamedetailsummarylose() != null && data.getItem().getGamedetailsummarylose().getGamedetailsummarylist() != null){//负方

            for (int i=0;i<data.getItem().getGamedetailsummarylose().getGamedetailsummarylist().size();i++){
                GameDetail.GamedetailsummarylistBean beanNow = data.getItem().getGamedetailsummarylose().getGamedetailsummarylist().get(i);
                if (lMaxMinions < beanNow.getMinions_killed()){
                    lMaxMinions  = beanNow.getMinions_killed();
                }
                if (lMaxTotalDamage < beanNow.getTotal_damage_dealt_to_champions()){
                    lMaxTotalDamage  = beanNow.getTotal_damage_dealt_to_champions();
                }
                if (lMaxChampionsKill < beanNow.getChampions_killed()){
                    lMaxChampionsKill  = beanNow.getChampions_killed();
                }
                if (lMaxEarned < beanNow.getGold_earned()){
                    lMaxEarned  = beanNow.getGold_earned();
                }
                if (lMaxAssists < beanNow.getAssists()){
                    lMaxAssists  = beanNow.getAssists();
                }
                if (lMaxTotalTaken < beanNow.getTotal_damage_taken()){
                    lMaxTotalTaken  = beanNow.getTotal_damage_taken();
                }
                if (lMaxTurretsKill < beanNow.getTurrets_killed()){
                    lMaxTurretsKill  = beanNow.getTurrets_killed();
                }
            }
            for (int j=0;j<data.getItem().getGamedetailsummarylose().getGamedetailsummarylist().size();j++){
                GameDetail.GamedetailsummarylistBean beanNow = data.getItem().getGamedetailsummarylose().getGamedetailsummarylist().get(j);
                if (lMaxMinions == beanNow.getMinions_killed()){
                    beanNow.setMaxMinions(true);
                }
                if (lMaxTotalDamage ==beanNow.getTotal_damage_dealt_to_champions()){
                    beanNow.setMaxTotalDamage(true);
                }
                if (lMaxChampionsKill ==beanNow.getChampions_killed()){
                    beanNow.setMaxChampionsKill(true);
                }
                if (lMaxEarned ==beanNow.getGold_earned()){
                    beanNow.setMaxEarned(true);
                }
                if (lMaxAssists ==beanNow.getAssists()){
                    beanNow.setMaxAssists(true);
                }
                if (lMaxTotalTaken ==beanNow.getTotal_damage_taken()){
                    beanNow.setMaxTotalTaken(true);
                }
                if (lMaxTurretsKill ==beanNow.getTurrets_killed()){
                    beanNow.setMaxTurretsKill(true);
                }
            }
        }
        if (getView() != null) {
            // The view receives the same object that was passed in, now carrying the flags set
            // above.
            getView().obtainData(data);
        }
    }

    public void originData(){
        // The code is set to 200, the value the other view models in this package treat as
        // success.
        GameDetail bean = new GameDetail();
        bean.setCode(200);
        GameDetail.ItemBean itemBean = new GameDetail.ItemBean();

        GameDetail.ItemBean.GamedetailsummaryloseBean lostItemBean = new GameDetail.ItemBean.GamedetailsummaryloseBean();
        List<GameDetail.GamedetailsummarylistBean> liselost = new ArrayList<>();
        // Each side gets five default-constructed player entries, so the view has rows to lay out
        // without real data.
        for (int k=0;k<5;k++){
            GameDetail.GamedetailsummarylistBean lbean0= new  GameDetail.GamedetailsummarylistBean();
            liselost.add(lbean0);
        }
        lostItemBean.setGamedetailsummarylist(liselost);
        itemBean.setGamedetailsummarylose(lostItemBean);

        GameDetail.ItemBean.GamedetailsummarywinBean winItemBean = new GameDetail.ItemBean.GamedetailsummarywinBean();
        List<GameDetail.GamedetailsummarylistBean> lisewin = new ArrayList<>();
        for (int i=0;i<5;i++){
            GameDetail.GamedetailsummarylistBean lbean= new  GameDetail.GamedetailsummarylistBean();
            lisewin.add(lbean);
        }
        winItemBean.setGamedetailsummarylist(lisewin);
        itemBean.setGamedetailsummarywin(winItemBean);

        bean.setItem(itemBean);

        // This path bypasses translationData, so no maximum flags are set on the placeholder
        // players.
        getView().obtainData(bean);
    }
}
