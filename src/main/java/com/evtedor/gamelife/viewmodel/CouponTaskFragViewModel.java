/*
 * Fetches a user's point-task data through ApiUtils' API and pushes every result to the bound
 * ICouponTaskAty view through obtainCouponPoint. onBindView initialises the user id. getPoinTask,
 * Siin and GameData read that id and send nothing when it is empty, while PointToCoupon takes its
 * id as an argument. getPoinTask and Siin keep their non-null responses in mPoinTaskRes, which
 * gates GameData: a GameData reply replaces the held response only when one is already there and
 * the reply passes its checks. A failed request of any kind pushes null to the view.
 */
package com.evtedor.gamelife.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qualario.comments.frame.AbstractViewModel;
import com.evtedor.gamelife.net.callback.JsonCallback;
import com.evtedor.gamelife.net.response.GetPointTaskResponse;
import com.evtedor.gamelife.util.ApiUtils;
import com.evtedor.gamelife.util.DateUtils;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.util.User.UserInfo;
import com.evtedor.gamelife.viewmodel.view.ICouponTaskAty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import ricky.oknet.utils.Cons;

public class CouponTaskFragViewModel extends AbstractViewModel<ICouponTaskAty> {

    /**
     * The base binding runs first, then UserInfo.initUserId, so the id is set before any request
     * method reads it.
     */
    @Override
    public void onBindView(@NonNull ICouponTaskAty view) {
        super.onBindView(view);
        UserInfo.initUserId();
    }

    /**
     * This holds the last non-null GetPointTask or Siin response, or the last GameData one taken.
     * GameData can only replace and re-show it after getPoinTask has succeeded.
     */
    private GetPointTaskResponse mPoinTaskRes;

    public void getPoinTask() {
        String userId = UserInfo.getUserId();
        // Nothing is sent and the view is not called when the id is null or empty.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        ApiUtils.Instance.getApi().GetPointTask(userId)
                .execute(new JsonCallback<GetPointTaskResponse>() {
                    @Override
                    public void onSuccess(boolean isFromCache, GetPointTaskResponse data) {
                        // A null body is still shown as null, but the earlier held response stays
                        // in place for GameData.
                        if (data != null) {
                            mPoinTaskRes = data;
                        }
                        // getView() can be null when the response arrives, so every push to the
                        // view is guarded.
                        if (getView() != null) {
                            getView().obtainCouponPoint(data);
                        }
                    }

                    @Override
                    public void onFailure(Cons.Error error, int code, String msg) {
                        // A null message is swapped for an empty string; the view then gets null
                        // as its failure signal.
                        TS.Ls(msg == null ? "" : msg);
                        if (getView() != null) {
                            getView().obtainCouponPoint(null);
                        }
                    }
                });
    }

    /**
     * The result is shown as is and, when non-null, kept as mPoinTaskRes.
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
                        if (data != null) {
                            mPoinTaskRes = data;
                        }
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
     * The id is not checked for empty, and the response is never kept, so a later GameData still
     * gates on the earlier held response.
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
     * Replaces the whole held response rather than merging one field into it.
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
                        // Only a null firstwindate is rejected, so an empty string is still
                        // taken. Code 200 is also required before it replaces the held response.
                        if (mPoinTaskRes != null
                                && data != null
                                && data.getItem() != null
                                && data.getItem().getFirstwindate() != null
                                && data.getCode() == 200) {
                            // From here mPoinTaskRes is the GameData object itself; a later
                            // getPoinTask or Siin result overwrites it again.
                            mPoinTaskRes = data;
                            if (getView() != null) {
                                getView().obtainCouponPoint(mPoinTaskRes);
                            }
                        } else if (data != null) {
                            // Reached when nothing is held, the item or date is missing, or the
                            // code is not 200; only data.getMsg() goes to TS.Ls and the view is
                            // not called. A null body does nothing at all.
                            TS.Ls(data.getMsg());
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
     * 判断给定的 yyyy-MM-dd 日期是否为今天
     */
    public boolean isToday(String date) {
        Date dateTime = null;
        try {
            // A null date throws NullPointerException at trim; the default lenient parse rolls an
            // out-of-range day or month over and ignores trailing text.
            dateTime = new SimpleDateFormat("yyyy-MM-dd").parse(date.trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // On a ParseException the null dateTime is passed on as is.
        return DateUtils.isToday(dateTime);
    }
}
