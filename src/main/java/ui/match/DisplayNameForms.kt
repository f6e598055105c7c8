package ui.match

import player.DetailPlayer

/** A player's shown name in the call form the sticky player cards use. */
fun resolveDisplayName(player: DetailPlayer): String = player.resolveDisplayName()
