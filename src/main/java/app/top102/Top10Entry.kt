/*
 * Holds one ranked row made of a player, their club and a ranking.
 */
package app.top102

import app.football.players.Player2
import app.football.players.Team

class Top10Entry(
    id: String,
    player: Player2,
    club: Team,
    ranking: Top10Ranking,
){
    val player = player
    val club = club
    val ranking = ranking

}
