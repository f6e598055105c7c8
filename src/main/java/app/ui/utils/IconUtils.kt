/*
 * Maps an icon name and a LineStyle to a drawable resource id by reflecting over R.drawable's
 * members and matching a name made of the base plus the style's suffix. The composable variants
 * first turn a camelCase key into snake_case and swap in a theme-specific name for soccer_ball by
 * reading LocalThemeMode, so they must run inside composition. getIconResourceIdOrNull returns
 * null when no member matches, and the other lookups fall back to R.drawable.empty.
 */
package app.ui.utils

import androidx.compose.runtime.Composable
import com.weldaria.maker.common.R
import ui.style.LineStyle
import ui.theme.LocalThemeMode
import ui.theme.ThemeMode
import app.logging.AppLogger

object IconUtils {

fun getIconResourceId(
    baseDrawableName: String,
    iconType: LineStyle
): Int {
    return try {
        val suffix = getIconTypeSuffix(iconType)
        // A missing member falls back to empty here, and any exception from the reflective call is
        // caught below and also yields empty.
        R.drawable::class.members.find { it.name == baseDrawableName + suffix }
            ?.call() as Int? ?: R.drawable.empty
    }catch (error: Exception){
        AppLogger.log("An error occurred while trying to load the resource")
        R.drawable.empty
    }
}

@Composable
fun getIconResourceIdOrEmpty(
    key: String,
    iconType: LineStyle
): Int {
    return getIconResourceIdOrNull(key, iconType) ?: R.drawable.empty
}

@Composable
fun getIconResourceIdOrNull(
    key: String,
    iconType: LineStyle
): Int? {
    if (key.isEmpty()) return R.drawable.empty
    // E.g. "soccerBall" becomes "soccer_Ball", then "soccer_ball"; a run of capitals stays
    // together, so "myURL" becomes "my_url".
    val regex = Regex("([a-z])([A-Z]+)")
    // Convert the camelCase string to snake_case
    var snakeCase = regex.replace(key) { matchResult ->
        matchResult.groupValues[1] + "_" + matchResult.groupValues[2]
    }
    snakeCase = snakeCase.lowercase()
    // Matched after lowercasing, so in the dark theme the base becomes soccer_ball_dark before the
    // suffix is added.
    if (snakeCase == "soccer_ball") {
        val themeType = LocalThemeMode.current
        snakeCase = getThemeIconBaseName(themeType)
    }
    val suffix = getIconTypeSuffix(iconType)

    return R.drawable::class.members
        .find { it.name == snakeCase + suffix }
        ?.call() as Int?
}


/**
 * Each listed style returns its own suffix; any other LineStyle value gets an empty suffix.
 */
fun getIconTypeSuffix(iconType: LineStyle): String {
    return when (iconType) {
        LineStyle.DEFAULT_LINE -> LineStyle.DEFAULT_LINE.suffix
        LineStyle.ORGANIC_LINE -> LineStyle.ORGANIC_LINE.suffix
        LineStyle.ORGANIC_SOLID -> LineStyle.ORGANIC_SOLID.suffix
        LineStyle.GEOMETRIC_LINE -> LineStyle.GEOMETRIC_LINE.suffix
        LineStyle.GEOMETRIC_SOLID -> LineStyle.GEOMETRIC_SOLID.suffix
        else -> ""
    }
}

fun getThemeIconBaseName(themeType: ThemeMode): String {
    return when (themeType) {
        ThemeMode.DARK -> "soccer_ball_dark"
        else -> "soccer_ball"
    }
}

fun getResourceId(baseDrawableName: String, iconType: LineStyle): Int =
    getIconResourceId(baseDrawableName, iconType)

fun getThemeIconFileName(themeType: ThemeMode): String = getThemeIconBaseName(themeType)
}
