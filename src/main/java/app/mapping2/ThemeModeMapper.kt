/*
 * Only the four listed dark names give DARK; every other string, known or not, gives LIGHT.
 */
package app.mapping2

import ui.theme.ThemeMode

object ThemeModeMapper {
    fun toThemeMode(s: String): ThemeMode =
        when (s) {
            "primaryLight", "secondaryLight", "accentLight", "light",
            -> ThemeMode.LIGHT

            "primaryDark", "secondaryDark", "accentDark", "dark",
            -> ThemeMode.DARK

            else -> ThemeMode.LIGHT
        }
}
