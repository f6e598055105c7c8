/*
 * Lists the rugby section kinds, each holding a private string code; the codes mix snake_case and
 * camelCase.
 */
package rugby.peltavio

enum class RugbySectionType(private val type: String) {
    NEWS("news"),
    GALLERY("gallery"),
    VIDEO("video"),
    RUGBY_PLAYER("rugby_player"),
    PLAYER_CARD("playerCard"),
    TOURNAMENT("tournament"),
    RUGBY_MATCH("rugby_match"),
    VENUE("venue"),
    COMPETITION_HUB("rugby_competition"),
    RUGBY_COMPETITION_TEAM("rugbyl_competition_team")
}
