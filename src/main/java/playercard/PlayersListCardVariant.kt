/*
 * Two card variants, each tied to one fixed string key.
 */
package playercard

enum class PlayersListCardVariant(val key: String) {
    A("football-app-competition-players-list-card-a"),
    B("football-app-competition-players-list-card-b")
}
