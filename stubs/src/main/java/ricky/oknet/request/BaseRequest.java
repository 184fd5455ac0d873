/** Replacement for the OKNet (ricky.oknet) HTTP library: a request and its dispatch to a callback. */
package ricky.oknet.request;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import ricky.oknet.OkHttpUtils;
import ricky.oknet.callback.AbsCallback;
import ricky.oknet.exception.HttpException;

/**
 * A request to an url. {@link #execute} calls onBefore on this thread, enqueues the call, parses on
 * the okhttp thread and delivers onResponse/onError and onAfter on the main thread.
 */
public abstract class BaseRequest<R extends BaseRequest> {

    protected final String url;
    protected Object tag;

    public BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    /** The okhttp request to send. */
    protected abstract Request generateRequest();

    public <T> void execute(final AbsCallback<T> callback) {
        callback.onBefore(this);
        Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(generateRequest());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResult(call, null, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.code() >= 400) {
                        sendFailResult(call, response, new HttpException(response.code(), response.message()), callback);
                        return;
                    }
                    T data;
                    try {
                        data = callback.parseNetworkResponse(response);
                    } catch (Exception e) {
                        sendFailResult(call, response, e, callback);
                        return;
                    }
                    sendSuccessResult(data, call, response, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private <T> void sendFailResult(final Call call, final Response response, final Exception e,
                                    final AbsCallback<T> callback) {
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(false, call, response, e);
                callback.onAfter(false, null, call, response, e);
            }
        });
    }

    private <T> void sendSuccessResult(final T t, final Call call, final Response response,
                                       final AbsCallback<T> callback) {
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(false, t, call.request(), response);
                callback.onAfter(false, t, call, response, null);
            }
        });
    }
}
