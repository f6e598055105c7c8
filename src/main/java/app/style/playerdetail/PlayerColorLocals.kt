package app.style.playerdetail

import androidx.compose.runtime.compositionLocalOf

/**
 * The player colour sets the getters in PlayerColor.kt read. Unprovided, every field is null.
 */
val PlayerColors = compositionLocalOf { PlayerListColors() }

object PlayerCardLocal {
    val LocalPlayerCardColors = compositionLocalOf { PlayerCardColors() }
}

val DetailPlayerLocal = compositionLocalOf {
    ModuleStyleDetailPlayer(
        null, null, null, null, null, null, null,
        null, null, null, null, null, null, null,
        null, null, null, null, null, null, null
    )
}
