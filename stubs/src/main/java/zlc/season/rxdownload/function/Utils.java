/** Replacement for the RxDownload library (RxJava 1): helpers. */
package zlc.season.rxdownload.function;

import rx.Subscription;

/**
 * Small helpers.
 */
public final class Utils {

    private Utils() {
    }

    /** Unsubscribes when the subscription is non-null and still subscribed. */
    public static void unSubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
