/** Replacement for the OKNet (ricky.oknet) HTTP library: an HTTP 4xx/5xx answer. */
package ricky.oknet.exception;

/**
 * Raised when the server answers with an error status; reported as {@code Cons.Error.Server}.
 */
public class HttpException extends Exception {

    private final int code;

    public HttpException(int code, String message) {
        super("HTTP " + code + " " + message);
        this.code = code;
    }

    public int code() {
        return code;
    }
}
