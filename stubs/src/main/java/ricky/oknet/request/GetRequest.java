/** Replacement for the OKNet (ricky.oknet) HTTP library: a GET request. */
package ricky.oknet.request;

import okhttp3.Request;

/**
 * GET of an absolute url.
 */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest() {
        return new Request.Builder().url(url).get().tag(tag).build();
    }
}
