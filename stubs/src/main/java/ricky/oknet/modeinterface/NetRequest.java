/** Replacement for the OKNet (ricky.oknet) HTTP library: a prepared request built by ApiHelper. */
package ricky.oknet.modeinterface;

import ricky.oknet.callback.AbsCallback;

/**
 * A request made from an annotated API method; {@link #execute} sends it.
 */
public interface NetRequest<T> {

    /** Sends the request asynchronously and reports to the callback. */
    void execute(AbsCallback<T> callback);
}
