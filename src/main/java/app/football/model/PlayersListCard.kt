/*
 * Three players-list card variants, each mapped to one fixed key.
 */
package app.football.model

enum class PlayersListCard(private val key: String) {
    A("football-app-players-list-card-a"),
    B("football-app-players-list-card-b"),
    C("football-app-players-list-card-c");

    /**
     * Returns the variant's key unchanged.
     */
    fun getKey(): String {
        return key
    }
}
