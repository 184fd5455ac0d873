/*
 * Fetches a user's point-task data and an area list through ApiUtils' API and pushes each result
 * to the bound ICouponExchangeAty view. onBindView first initialises the user id. getPoinTask,
 * Siin and GameData read that id and send nothing when it is empty, while PointToCoupon takes its
 * id as an argument. Only getPoinTask keeps its non-null response in mPoinTaskRes, and GameData
 * copies a first-win date into that held object and shows it again, so GameData shows nothing
 * until getPoinTask has succeeded. Each point request reports failure by passing null to
 * obtainCouponPoint, while getArea only hands the message to TS.Ls.
 */
package com.evtedor.gamelife.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qualario.comments.frame.AbstractViewModel;
import com.evtedor.gamelife.net.callback.JsonCallback;
import com.evtedor.gamelife.net.response.AreaResponse;
import com.evtedor.gamelife.net.response.GetPointTaskResponse;
import com.evtedor.gamelife.util.ApiUtils;
import com.evtedor.gamelife.util.DateUtils;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.util.User.UserInfo;
import com.evtedor.gamelife.viewmodel.view.ICouponExchangeAty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import ricky.oknet.utils.Cons;

public class CouponExchangeFragViewModel extends AbstractViewModel<ICouponExchangeAty> {

    /**
     * Runs the base binding first, then calls UserInfo.initUserId before any request method reads
     * UserInfo.getUserId.
     */
    @Override
    public void onBindView(@NonNull ICouponExchangeAty view) {
        super.onBindView(view);
        UserInfo.initUserId();
    }

    /**
     * Set only by getPoinTask, and only to a non-null response; GameData edits its item in place,
     * so the view is handed the same instance again.
     */
    private GetPointTaskResponse mPoinTaskRes;

    public void getPoinTask() {
        String userId = UserInfo.getUserId();
        // With a null or empty id no request is sent and the view gets no callback at all.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        ApiUtils.Instance.getApi().GetPointTask(userId)
                .execute(new JsonCallback<GetPointTaskResponse>() {
                    @Override
                    public void onSuccess(boolean isFromCache, GetPointTaskResponse data) {
                        if (data != null) {
                            mPoinTaskRes = data;
                        }
                        // getView() may be null by the time the response arrives, so every push is
                        // guarded; a null data is passed on as is.
                        if (getView() != null) {
                            getView().obtainCouponPoint(data);
                        }
                    }

                    @Override
                    public void onFailure(Cons.Error error, int code, String msg) {
                        // A null message becomes an empty string before TS.Ls; the view then gets
                        // null, the same value a null success body gives it.
                        TS.Ls(msg == null ? "" : msg);
                        if (getView() != null) {
                            getView().obtainCouponPoint(null);
                        }
                    }
                });
    }

    /**
     * Shows the response like getPoinTask but does not keep it, so a later GameData still merges
     * into the getPoinTask response.
     */
    public void Siin() {
        String userId = UserInfo.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        ApiUtils.Instance.getApi().Siin(userId)
                .execute(new JsonCallback<GetPointTaskResponse>() {
                    @Override
                    public void onSuccess(boolean isFromCache, GetPointTaskResponse data) {

                        if (getView() != null) {
                            getView().obtainCouponPoint(data);
                        }
                    }

                    @Override
                    public void onFailure(Cons.Error error, int code, String msg) {
                        TS.Ls(msg == null ? "" : msg);
                        if (getView() != null) {
                            getView().obtainCouponPoint(null);
                        }
                    }
                });
    }

    /**
     * The caller supplies the user id, and it is sent without the empty check the other requests
     * make; the result is shown but not kept.
     */
    public void PointToCoupon(String userid, String point) {
        ApiUtils.Instance.getApi().PointToCoupon(userid, point)
                .execute(new JsonCallback<GetPointTaskResponse>() {
                    @Override
                    public void onSuccess(boolean isFromCache, GetPointTaskResponse data) {
                        if (getView() != null) {
                            getView().obtainCouponPoint(data);
                        }
                    }

                    @Override
                    public void onFailure(Cons.Error error, int code, String msg) {
                        TS.Ls(msg == null ? "" : msg);
                        if (getView() != null) {
                            getView().obtainCouponPoint(null);
                        }
                    }
                });
    }

    /**
     * Fetches a first-win date to merge into the response held from getPoinTask.
     */
    public void GameData() {
        String userId = UserInfo.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        ApiUtils.Instance.getApi().GameData(userId)
                .execute(new JsonCallback<GetPointTaskResponse>() {
                    @Override
                    public void onSuccess(boolean isFromCache, GetPointTaskResponse data) {
                        // The view is skipped, with no callback, when there is no held response or
                        // item, or the date is null or empty. A failure, by contrast, pushes null.
                        if (mPoinTaskRes != null && mPoinTaskRes.getItem() != null
                                && data != null
                                && data.getItem() != null
                                && !TextUtils.isEmpty(data.getItem().getFirstwindate())) {
                            // Only firstwindate is copied; every other field of the GameData reply
                            // is dropped and the rest of the held item stays as getPoinTask
                            // returned it.
                            mPoinTaskRes.getItem().setFirstwindate(data.getItem().getFirstwindate());
                            if (getView() != null) {
                                getView().obtainCouponPoint(mPoinTaskRes);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Cons.Error error, int code, String msg) {
                        TS.Ls(msg == null ? "" : msg);
                        if (getView() != null) {
                            getView().obtainCouponPoint(null);
                        }
                    }
                });
    }

    /**
     * Needs no user id; on failure obtainArea is not called, so the view receives nothing for that
     * request.
     */
    public void getArea() {
        ApiUtils.Instance.getApi().FindAreaList()
                .execute(new JsonCallback<AreaResponse>() {
                    @Override
                    public void onSuccess(boolean isFromCache, AreaResponse data) {
                        if (getView() != null) {
                            getView().obtainArea(data);
                        }
                    }

                    @Override
                    public void onFailure(Cons.Error error, int code, String msg) {
                        TS.Ls(msg == null ? "" : msg);
                    }
                });
    }

    /**
     * 判断给定的 yyyy-MM-dd 日期是否为今天
     */
    public boolean isToday(String date) {
        Date dateTime = null;
        try {
            // A null date throws NullPointerException at trim. A new formatter is made per call;
            // it is lenient by default, so an out-of-range month rolls over instead of failing,
            // and text after the date is ignored.
            dateTime = new SimpleDateFormat("yyyy-MM-dd").parse(date.trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // After a ParseException dateTime is still null and goes to DateUtils.isToday unchanged.
        return DateUtils.isToday(dateTime);
    }
}
