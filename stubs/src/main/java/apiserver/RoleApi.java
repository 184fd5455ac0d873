/**
 * Part of the API server replacement (see ApiServer): server areas and the game roles a user binds, edits and deletes.
 */
package apiserver;

public class RoleApi {

    static void register(final ApiServer server) {
    }
}
