/*
 * Hands composables the nearest provided ClubColors by reading LocalClubColors.
 */
package app.theme.clubs

import androidx.compose.runtime.Composable

val clubColors: ClubColors
    @Composable
    get() = LocalClubColors.current
