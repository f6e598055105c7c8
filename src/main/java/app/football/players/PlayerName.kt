/*
 * Groups a player's image, position, preferred foot and name fields into one record compared by
 * value.
 */
package app.football.players

import app.football.model.Image
import player.PreferredFoot

data class PlayerName(
    val image: Image,
    val position: Position,
    val preferredFoot: PreferredFoot,
    val id: String,
    val name: String,
    val nickname: String,
    val playerMaster: String,
    val slug: String
)
