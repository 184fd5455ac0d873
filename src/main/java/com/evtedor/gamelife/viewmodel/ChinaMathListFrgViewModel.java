/*
 * Loads the match list of one player one page at a time. The caller first stores the player with
 * remember, and every later getMatchList call sends that player with the requested page. Each
 * answer, or null on failure, goes to the view so it can stop its loading state either way.
 */
package com.evtedor.gamelife.viewmodel;

import android.support.annotation.NonNull;

import com.qualario.comments.frame.AbstractViewModel;
import com.evtedor.gamelife.net.callback.JsonCallback;
import com.evtedor.gamelife.net.response.MathListResponse;
import com.evtedor.gamelife.util.ApiUtils;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.viewmodel.view.IChinaMathListFragment;

import ricky.oknet.utils.Cons;

/**
 * Match list of the player set through remember.
 */
public class ChinaMathListFrgViewModel extends AbstractViewModel<IChinaMathListFragment> {

    /**
     * Every request asks for this many rows. The page number itself is passed through unchanged
     * from the caller.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * These stay null until remember is called, and a request made before that sends them as null.
     */
    private String mAreaid;
    private String mQquin;

    @Override
    public void onBindView(@NonNull IChinaMathListFragment view) {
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
    public void getMatchList(int currentpage) {
        ApiUtils.Instance.getApi().FindMatchList(mAreaid, mQquin, currentpage, PAGE_SIZE).execute(new JsonCallback<MathListResponse>() {
            @Override
            public void onSuccess(boolean isFromCache, MathListResponse data) {
                // The answer is passed on unchanged, even when it is null. Only onFailure adds a
                // toast before passing null.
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
}
