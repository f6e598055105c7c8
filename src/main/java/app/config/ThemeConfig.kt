package app.config

import app.theme3.DefaultColorScheme
import app.theme3.FallbackColorScheme
import app.theme3.LightColorScheme
import app.theme3.ThemedColorScheme
import ui.theme.ThemeMode

/**
 * The four brand sets of a theme: lightScheme (primary), defaultScheme (secondary),
 * fallbackScheme (tertiary) and themedScheme (neutral). MakerTheme replaces single sets.
 */
open class ThemeConfig(
    var themedScheme: ThemedColorScheme,
    var lightScheme: LightColorScheme,
    var defaultScheme: DefaultColorScheme,
    var fallbackScheme: FallbackColorScheme,
)

class LightThemeConfig(
    themedScheme: ThemedColorScheme,
    lightScheme: LightColorScheme,
    defaultScheme: DefaultColorScheme,
    fallbackScheme: FallbackColorScheme,
) : ThemeConfig(themedScheme, lightScheme, defaultScheme, fallbackScheme)

/**
 * The dark-mode defaults: the neutral set built for DARK and the fixed default brand sets.
 */
class DarkThemeConfig : ThemeConfig(
    themedScheme = ThemedColorScheme(ThemeMode.DARK),
    lightScheme = LightColorScheme(),
    defaultScheme = DefaultColorScheme(),
    fallbackScheme = FallbackColorScheme()
)
