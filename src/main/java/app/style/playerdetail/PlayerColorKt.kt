package app.style.playerdetail

import androidx.compose.runtime.Composable

/**
 * Each getter reads the nearest provided value, so call it during composition.
 */
@Composable
fun getListPlayer(): PlayerListColors = PlayerColors.current

@Composable
fun getCardPlayer(): PlayerCardColors = PlayerCardLocal.current

@Composable
fun getDetailPlayer(): ModuleStyleDetailPlayer = DetailPlayerLocal.current
