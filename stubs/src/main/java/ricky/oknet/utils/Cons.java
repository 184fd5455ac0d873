/** Replacement for the OKNet (ricky.oknet) HTTP library: the error kinds a callback receives. */
package ricky.oknet.utils;

/**
 * Constants of the library.
 */
public interface Cons {

    /** Kinds of request failure, given to {@code AbsCallback.onSimpleError}. */
    enum Error {
        /** No connection, unknown host or timeout. */
        NetWork,
        /** The answer could not be parsed. */
        Internal,
        /** The server answered with HTTP 4xx/5xx. */
        Server,
        /** Anything else. */
        UnKnow,
        /** The data was invalid. */
        Invalid
    }
}
