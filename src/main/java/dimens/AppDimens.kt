package dimens

import androidx.compose.runtime.Composable
import ui.theme.Spacings
import ui.theme.spacings

/** The theme's spacings, under the name the players comparator sections read them by. */
@Composable
fun appDimens(): Spacings = spacings
