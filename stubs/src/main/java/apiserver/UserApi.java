/**
 * Part of the API server replacement (see ApiServer): phone binding, feedback, points and coupons, the items gallery.
 */
package apiserver;

public class UserApi {

    static void register(final ApiServer server) {
    }
}
