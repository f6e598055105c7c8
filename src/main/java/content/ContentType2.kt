/*
 * Maps each kind of content to its string type value; getType() returns that same value.
 */
package content

enum class ContentType2(@get:JvmName("typeValue") val type: String) {
    NEWS("news"),
    GALLERY("gallery"),
    VIDEO("video"),

    FOOTBALL_PLAYER("football_player"),
    PLAYER_CARD("playerCard"),
    TOURNAMENT("tournament"),
    FOOTBALL_MATCH("football_match"),

    VENUE("venue"),
    COMPETITION_HUB("football_competition"),
    RUGBY_MATCH("rugby_match"),
    FOOTBALL_COMPETITION_TEAM("football_competition_team"),
    FOOTBALL_COMPETITION("football_competition"),
    RUGBY_PLAYER("rugby_player"),
    RUGBY_COMPETITION("rugby_competition"),
    RUGBY_COMPETITION_TEAM("rugby_competition_team"),
    ;

    /**
     * The property getter is renamed to typeValue on the JVM so that this explicit getType() does
     * not clash with it.
     */
    fun getType(): String = type
}
