package app.style.playerdetail

import androidx.compose.runtime.Composable

/**
 * Each getter reads the nearest provided value, so call it during composition.
 */
val listPlayer: PlayerListColors
    @Composable get() = PlayerColors.current

@Composable
fun getCardPlayer(): PlayerCardColors = PlayerCardLocal.LocalPlayerCardColors.current

@Composable
fun getDetailPlayer(): ModuleStyleDetailPlayer = DetailPlayerLocal.current
