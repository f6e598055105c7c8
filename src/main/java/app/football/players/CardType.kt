/*
 * Lists four card types, each tied to a fixed string key read through getKey.
 */
package app.football.players

enum class CardType(private val key:String) {
    A("football-app-players-card-a"),
    B("football-app-players-card-b"),
    C("football-app-players-card-c"),
    D("football-app-players-card-d");


    fun getKey(): String = key
}
