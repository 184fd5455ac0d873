/** Replacement for the OKNet (ricky.oknet) HTTP library: the base request callback. */
package ricky.oknet.callback;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import ricky.oknet.OkHttpUtils;
import ricky.oknet.exception.DefaultParsers;
import ricky.oknet.exception.ExceptionParser;
import ricky.oknet.request.BaseRequest;
import ricky.oknet.utils.Cons;

/**
 * Receives the result of a request. {@link #onBefore} runs on the calling thread,
 * {@link #parseNetworkResponse} on the okhttp thread, everything else on the main thread.
 * Errors go through this callback's parsers (most recent first), then the built-in ones, and end
 * in {@link #onSimpleError}.
 */
public abstract class AbsCallback<T> {

    private final List<ExceptionParser> parsers = new ArrayList<>();

    /** Before the request is sent, on the calling thread. */
    public void onBefore(BaseRequest request) {
    }

    /** Turns the response into the result; runs on the okhttp thread. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    /** The parsed result, on the main thread. */
    public abstract void onResponse(boolean isFromCache, T t, Request request, @Nullable Response response);

    /** The error kind and message, on the main thread. */
    public abstract void onSimpleError(Cons.Error error, String message);

    /** A failure, on the main thread; runs the parser chain. */
    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
        if (e == null) {
            return;
        }
        if (OkHttpUtils.getInstance().isLogException()) {
            e.printStackTrace();
        }
        ExceptionParser.IHandler handler = new ExceptionParser.IHandler() {
            @Override
            public void onHandler(Cons.Error error, String message) {
                onSimpleError(error, message);
            }
        };
        for (int i = parsers.size() - 1; i >= 0; i--) {
            if (parsers.get(i).handleException(e, handler)) {
                return;
            }
        }
        DefaultParsers.chain().handleException(e, handler);
    }

    /** After onResponse or onError, on the main thread. */
    public void onAfter(boolean isFromCache, @Nullable T t, Call call, @Nullable Response response, @Nullable Exception e) {
    }

    /**
     * Download progress, on the main thread.
     *
     * @param progress 0..1
     * @param networkSpeed bytes per second
     */
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    /** Adds a parser tried before the ones added earlier and before the built-in ones. */
    protected final void addExceptionParser(ExceptionParser parser) {
        if (parser != null) {
            parsers.add(parser);
        }
    }
}
