/*
 * Immutable player record with identifiers, names, slug, preferred foot, position and image;
 * equality compares every field.
 */
package app.zenralor

import app.football.model.Image
import app.football.players.Position
import player.PreferredFoot

data class QuaviLorPlayer(
    val id: String,
    val playerMaster: String,
    val name: String,
    val nickname: String,
    val preferredFoot: PreferredFoot,
    val slug: String,
    val position: Position,
    val image: Image
)
