/*
 * Picks placeholder drawables for shields, players, rugby players and matches from the current
 * LocalThemeMode, so every member must be read inside composition. Only ThemeMode.LIGHT selects
 * the light image; any other mode gets the dark one.
 */
package app.ui.utils

import androidx.compose.runtime.Composable
import com.weldaria.maker.common.R
import ui.theme.LocalThemeMode
import ui.theme.ThemeMode

object PlaceholderUtils {

@Composable
fun getPlaceholderShieldByTheme(): Int {
    return if (LocalThemeMode.current == ThemeMode.LIGHT) R.drawable.placeholder_shield_light
    else R.drawable.placeholder_shield_dark
}

@Composable
fun getPlaceholderPlayerByTheme(): Int {
    return if (LocalThemeMode.current == ThemeMode.LIGHT) R.drawable.placeholder_player_ligth
    else R.drawable.placeholder_player_dark
}

@Composable
fun getPlaceholderRugbyPlayerByTheme(): Int {
    val lightPlaceholder = R.drawable.placeholder_rugby_player_ligth
    val darkPlaceholder = R.drawable.placeholder_rugby_player_dark
    return if (LocalThemeMode.current == ThemeMode.LIGHT) lightPlaceholder
    else darkPlaceholder
}

/**
 * Inverted: the light theme returns the dark player image and any other mode the light one.
 */
@Composable
fun getPlaceholderPlayerByReverseTheme(): Int {
    return if (LocalThemeMode.current == ThemeMode.LIGHT) R.drawable.placeholder_player_dark
    else R.drawable.placeholder_player_ligth
}

@Composable
fun getPlaceholderMatchBiColor(): Int {
    return if (LocalThemeMode.current == ThemeMode.LIGHT) R.drawable.placeholder_match_light
    else R.drawable.placeholder_match_dark
}

/**
 * JvmName gives these getters distinct JVM names, since their default getter names would be the
 * same as the get functions above and clash.
 */
@get:JvmName("placeholderShieldByTheme")
val placeholderShieldByTheme: Int
    @Composable get() = getPlaceholderShieldByTheme()

@get:JvmName("placeholderPlayerByTheme")
val placeholderPlayerByTheme: Int
    @Composable get() = getPlaceholderPlayerByTheme()

@get:JvmName("placeholderRugbyPlayerByTheme")
val placeholderRugbyPlayerByTheme: Int
    @Composable get() = getPlaceholderRugbyPlayerByTheme()
}
