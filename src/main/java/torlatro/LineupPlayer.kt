/*
 * Plain value holder for a lineup player's identity, names, preferred foot, image data, slug and
 * clickable flag.
 */
package torlatro

import app.football.model.Image
import player.PreferredFoot

data class LineupPlayer(
    val id: String,
    val playerMaster: String,
    val name: String,
    val nickname: String,
    val preferredFoot: PreferredFoot,
    val imageMainUrl: String,
    val slug: String,
    val image: Image,
    val isClickable: Boolean
)
