/** Replacement for the OKNet (ricky.oknet) HTTP library: the built-in error parsers. */
package ricky.oknet.exception;

import android.support.annotation.NonNull;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import ricky.oknet.utils.Cons;

/**
 * The chain tried after a callback's own parsers: network, server, internal, then unknown.
 */
public final class DefaultParsers {

    private static ExceptionParser sChain;

    private DefaultParsers() {
    }

    /** The head of the shared built-in chain. */
    public static synchronized ExceptionParser chain() {
        if (sChain == null) {
            ExceptionParser net = new Net();
            ExceptionParser server = new Server();
            ExceptionParser internal = new Internal();
            net.setNextParser(server);
            server.setNextParser(internal);
            internal.setNextParser(new UnKnow());
            sChain = net;
        }
        return sChain;
    }

    /** Connection problems; a cancelled call is swallowed. */
    static class Net extends ExceptionParser {
        @Override
        protected boolean handler(@NonNull Throwable e, @NonNull IHandler handler) {
            String msg = e.getMessage();
            if ("Canceled".equals(msg) || "Socket closed".equals(msg)) {
                return true;
            }
            if (e instanceof UnknownHostException || e instanceof SocketException
                    || e instanceof SocketTimeoutException) {
                handler.onHandler(Cons.Error.NetWork, messageOf(e));
                return true;
            }
            return false;
        }
    }

    /** HTTP error statuses. */
    static class Server extends ExceptionParser {
        @Override
        protected boolean handler(@NonNull Throwable e, @NonNull IHandler handler) {
            if (e instanceof HttpException) {
                handler.onHandler(Cons.Error.Server, messageOf(e));
                return true;
            }
            return false;
        }
    }

    /** Parse errors. */
    static class Internal extends ExceptionParser {
        @Override
        protected boolean handler(@NonNull Throwable e, @NonNull IHandler handler) {
            String name = e.getClass().getSimpleName();
            if (e instanceof NumberFormatException || "JsonParseException".equals(name)
                    || "JsonSyntaxException".equals(name) || "JSONException".equals(name)) {
                handler.onHandler(Cons.Error.Internal, messageOf(e));
                return true;
            }
            return false;
        }
    }

    /** Everything else. */
    static class UnKnow extends ExceptionParser {
        @Override
        protected boolean handler(@NonNull Throwable e, @NonNull IHandler handler) {
            handler.onHandler(Cons.Error.UnKnow, messageOf(e));
            return true;
        }
    }
}
