package com.evtedor.gamelife.net.callback;

import ricky.oknet.callback.AbsCallback;
import ricky.oknet.request.BaseRequest;

/**
 * Base of the app's request callbacks, the place for common request parameters. Requests need
 * none, so it passes everything through.
 */
public abstract class EncryptCallback<T> extends AbsCallback<T> {

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
    }
}
