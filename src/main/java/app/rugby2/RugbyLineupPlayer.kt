/*
 * Holds one rugby lineup player; isClickable defaults to false when not given.
 */
package app.rugby2

import app.football.model.Image

data class RugbyLineupPlayer(
    val id: String,
    val playerMaster: String,
    val name: String,

    val nickname: String,

    val imageMainUrl: String,
    val slug: String,
    val image: Image,
    val isClickable: Boolean = false,
)
