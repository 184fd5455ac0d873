package com.evtedor.gamelife.viewmodel;

import android.support.annotation.NonNull;

import com.orhanobut.hawk.Hawk;
import com.qualario.comments.frame.AbstractViewModel;
import com.evtedor.gamelife.net.callback.JsonCallback;
import com.evtedor.gamelife.net.response.FindChampionsStatistics;
import com.evtedor.gamelife.net.response.GetUserSummary;
import com.evtedor.gamelife.util.ApiUtils;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.viewmodel.view.IPlayComprehensStatisticsFragment;

import java.util.ArrayList;
import java.util.List;

import ricky.oknet.utils.Cons;

/**
 * Overall statistics of one player, per game type ("all", "ranked", "normal", "aram").
 */
public class ComprehensStatisticsFrgViewModel extends AbstractViewModel<IPlayComprehensStatisticsFragment> {

    @Override
    public void onBindView(@NonNull IPlayComprehensStatisticsFragment view) {
        super.onBindView(view);
    }

    /**
     * Loads the summary of one game type. A code-200 answer is cached in Hawk under the game type
     * (the fragment removes those keys in onStop), so switching back between types asks the
     * server only once per type. The view gets the answer, or null on failure.
     */
    public void GetUserSummary(String areaid, final String gametype, String qquin) {
        GetUserSummary cached = Hawk.get(gametype);
        if (cached != null) {
            if (getView() != null) {
                getView().obtainData(cached);
            }
            return;
        }
        ApiUtils.Instance.getApi().GetUserSummary(areaid, gametype, qquin).execute(new JsonCallback<GetUserSummary>() {
            @Override
            public void onSuccess(boolean isFromCache, GetUserSummary data) {
                if (data != null && data.getCode() == 200) {
                    Hawk.put(gametype, data);
                }
                if (getView() != null) {
                    getView().obtainData(data);
                }
            }

            @Override
            public void onFailure(Cons.Error error, int errorType, String message) {
                TS.Ls(message == null ? "" : message);
                if (getView() != null) {
                    getView().obtainData(null);
                }
            }
        });
    }

    /**
     * Turns the averages of the last 20 games into grid cells: the value in name, the caption in
     * cs (as PlayNear20DataAdapter shows them).
     */
    public List<FindChampionsStatistics.ItemBean> getNear20Data(GetUserSummary.ItemBean.UsersummarychampionBean bean) {
        List<FindChampionsStatistics.ItemBean> list = new ArrayList<>();
        list.add(cell(bean.getChampions_killedavg(), "场均击杀"));
        list.add(cell(bean.getNum_deathsavg(), "场均死亡"));
        list.add(cell(bean.getAssistsavg(), "场均助攻"));
        list.add(cell(bean.getTotal_damage_dealtavg(), "场均输出"));
        list.add(cell(bean.getTotal_damage_takenavg(), "场均承受伤害"));
        list.add(cell(bean.getMinions_killedavg(), "场均补刀"));
        list.add(cell(bean.getTotal_healthavg(), "场均治疗"));
        list.add(cell(bean.getWard_placedavg(), "场均插眼"));
        list.add(cell(bean.getLargest_killing_spreeavg(), "场均最大连杀"));
        list.add(cell(bean.getLargest_multi_kill(), "最大多杀"));
        list.add(cell(bean.getFive_kill(), "五杀"));
        return list;
    }

    private FindChampionsStatistics.ItemBean cell(String value, String caption) {
        FindChampionsStatistics.ItemBean item = new FindChampionsStatistics.ItemBean();
        item.setName(value);
        item.setCs(caption);
        return item;
    }
}
