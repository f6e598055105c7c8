/*
 * Models a player record and supplies a factory that builds one with every field emptied.
 */
package app.football.players

import app.football.model.Image
import app.football.model.Thumbnails
import app.match.TeamMatch
import player.Nationality
import player.PreferredFoot
import role.Role

/**
 * Generated equality and copy cover all sixteen fields; stats is typed Any, so callers must check
 * its runtime type before use.
 */
data class Player2(
    val id:String,
    val playerName: PlayerName?,
    val shirtNumber:Int,
    val position: Position,
    val role: Role,
    val imageMainUrl:String,
    val image: Image,
    val playerType: PersonType?,
    val stats: Any,
    val name: String,
    val nickname: String,
    val slug: String,
    val teamShieldUrl:String,
    val nationality: Nationality,
    val team: TeamMatch?,
    val isClickable: Boolean
) {
    companion object Factory {
        /**
         * Builds a new instance on each call with empty strings, zero numbers, PersonType.PLAYER,
         * false flags and non-null nested objects, including a TeamMatch, so reading nested fields
         * of this value needs no null checks.
         */
        fun placeholder() = Player2(
            "",
            PlayerName(
                Image("", "", "", "", Thumbnails("","")),
                Position(0, "", "", "", "", "", ""),
                PreferredFoot("", ""),"", "", "", "", "",
            ),
            0, Position(0, "", "", "", "", "", ""),
            Role("", "", ""),
            "",
            Image("", "", "", "", Thumbnails("","")),
            PersonType.PLAYER,
            "",
            "", "", "","", Nationality("","",""),
            TeamMatch(
                "", "", "", "", "", "", "",
                Image("","","","",Thumbnails("","",)),
                "","", listOf(),false,"","","","","",false),
            false
        )

    }
}
