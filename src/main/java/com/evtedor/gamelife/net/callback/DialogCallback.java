/*
 * Shows a loading dialog, built for the given activity, in onBefore and dismisses it in onAfter,
 * after the parent's handling in both.
 */
package com.evtedor.gamelife.net.callback;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.evtedor.gamelife.widget.dialog.waittingDialog.LoadingDailog;

import okhttp3.Call;
import okhttp3.Response;
import ricky.oknet.request.BaseRequest;

/**
 * A JsonCallback that shows the loading dialog while the request runs.
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    private LoadingDailog dialog;

    public DialogCallback(Activity activity) {
        super();
        dialog = new LoadingDailog(activity);
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        // The isShowing check keeps a repeated onBefore from calling show on a dialog that is
        // already up.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onAfter(boolean isFromCache, @Nullable T t, Call call, @Nullable Response response, @Nullable Exception e) {
        super.onAfter(isFromCache, t, call, response, e);
        // Dismissed only after the parent's onAfter has run; the check makes a second call
        // harmless.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
