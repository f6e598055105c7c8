package naming

import player.DetailPlayer
import ui.match.resolveDisplayName as displayName

/** The name a player is shown by: the nickname, else the name. */
fun DetailPlayer.resolveDisplayName(): String = displayName()
