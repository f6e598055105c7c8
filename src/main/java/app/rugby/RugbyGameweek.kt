/*
 * Gameweek value whose no-argument constructor gives week 2, short name "J2".
 */
package app.rugby

data class RugbyGameweek(
    val id: String = "6e5da324-73a1-4b37-9db6-a5a0c025bd72",
    val name: String = "Jornada 2",
    val shortName: String = "J2",
    val week: Int = 2,
)
