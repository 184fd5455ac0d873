/** Replacement for the OKNet (ricky.oknet) HTTP library: a link of the error-parser chain. */
package ricky.oknet.exception;

import android.support.annotation.NonNull;

import ricky.oknet.utils.Cons;

/**
 * Turns an exception into a {@link Cons.Error} and a message. A parser first tries the throwable
 * itself, then its causes, then hands over to the next parser.
 */
public abstract class ExceptionParser {

    private ExceptionParser nextParser;

    /**
     * @return true if this parser handled (or deliberately swallowed) the error
     */
    protected abstract boolean handler(@NonNull Throwable e, @NonNull IHandler handler);

    public void setNextParser(ExceptionParser nextParser) {
        this.nextParser = nextParser;
    }

    public ExceptionParser getNextParser() {
        return nextParser;
    }

    /**
     * Runs this parser on the throwable and its causes, then the next parser.
     *
     * @return true if some parser of the chain handled the error
     */
    public boolean handleException(@NonNull Throwable e, @NonNull IHandler handler) {
        Throwable t = e;
        while (t != null) {
            if (handler(t, handler)) {
                return true;
            }
            Throwable cause = t.getCause();
            t = cause == t ? null : cause;
        }
        return nextParser != null && nextParser.handleException(e, handler);
    }

    /** The message of an error: its own message, or else its class simple name. */
    protected static String messageOf(Throwable e) {
        String msg = e.getMessage();
        return msg != null && msg.length() > 0 ? msg : e.getClass().getSimpleName();
    }

    /** Receives the result of a parser. */
    public interface IHandler {
        void onHandler(Cons.Error error, String message);
    }
}
