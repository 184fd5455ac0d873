/**
 * Part of the API server replacement (see ApiServer): the video screen: video detail, favourites, watch history.
 */
package apiserver;

public class VideoApi {

    static void register(final ApiServer server) {
    }
}
