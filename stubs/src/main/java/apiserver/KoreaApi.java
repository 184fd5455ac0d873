/**
 * Part of the API server replacement (see ApiServer): the Korean-server data.
 */
package apiserver;

public class KoreaApi {

    static void register(final ApiServer server) {
    }
}
