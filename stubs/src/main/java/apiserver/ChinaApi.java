/**
 * Part of the API server replacement (see ApiServer): the China-server battle records and match details.
 */
package apiserver;

public class ChinaApi {

    static void register(final ApiServer server) {
    }
}
