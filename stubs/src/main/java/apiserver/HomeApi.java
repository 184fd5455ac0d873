/**
 * Part of the API server replacement (see ApiServer): the home tab: video categories, a category's videos, the heroes of a category.
 */
package apiserver;

public class HomeApi {

    static void register(final ApiServer server) {
    }
}
