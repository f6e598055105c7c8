/*
 * Maps the same four layout names used for carousels to their module key strings.
 */
package app.matches.module

enum class MatchesModuleKey(val key: String){
    CARDS("football-app-matches-module-a"),
    LIST("football-app-matches-module-b"),
    FEATURED("football-app-matches-module-c"),
    MINI_CARROUSEL("football-app-matches-module-d")
}
