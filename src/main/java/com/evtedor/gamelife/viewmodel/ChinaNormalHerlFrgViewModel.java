/*
 * Pages through the heroes one player plays most. remember sets the area and player that every
 * later getChampionList call asks for. The page size is fixed, and the view receives each page, or
 * null after a failure, so a paging list can end its refresh in both cases.
 */
package com.evtedor.gamelife.viewmodel;

import android.support.annotation.NonNull;

import com.qualario.comments.frame.AbstractViewModel;
import com.evtedor.gamelife.net.callback.JsonCallback;
import com.evtedor.gamelife.net.response.NormalHeroRespone;
import com.evtedor.gamelife.util.ApiUtils;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.viewmodel.view.IChinaNormalHeroFragment;

import ricky.oknet.utils.Cons;

/**
 * Most-played heroes of the player set through remember.
 */
public class ChinaNormalHerlFrgViewModel extends AbstractViewModel<IChinaNormalHeroFragment> {

    /**
     * This is the number of rows asked for per page. Paging only changes currentpage.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * These must be set through remember before the first page is loaded. Otherwise the request
     * carries nulls.
     */
    private String mAreaid;
    private String mQquin;

    @Override
    public void onBindView(@NonNull IChinaNormalHeroFragment view) {
        super.onBindView(view);
    }

    /**
     * Keeps the player the pages are requested for.
     */
    public void remember(String areaid, String qquin) {
        mAreaid = areaid;
        mQquin = qquin;
    }

    /**
     * Requests one page. The view gets the response, or null on failure.
     */
    public void getChampionList(int currentpage) {
        ApiUtils.Instance.getApi().FindChampionList(mAreaid, mQquin, currentpage, PAGE_SIZE).execute(new JsonCallback<NormalHeroRespone>() {
            @Override
            public void onSuccess(boolean isFromCache, NormalHeroRespone data) {
                if (getView() != null) {
                    getView().obtainData(data);
                }
            }

            @Override
            public void onFailure(Cons.Error error, int errorType, String message) {
                // The toast shows the message, or is empty when there is none. The view still
                // receives null, so its loading state ends.
                TS.Ls(message == null ? "" : message);
                if (getView() != null) {
                    getView().obtainData(null);
                }
            }
        });
    }
}
