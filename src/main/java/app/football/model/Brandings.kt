/*
 * One branding, with a name, three logo images, a default flag, color schemes and a theme mode.
 */
package app.football.model

import app.theme3.DefaultColorScheme
import app.theme3.FallbackColorScheme
import app.theme3.LightColorScheme
import app.theme3.ThemedColorScheme
import ui.theme.ThemeMode

/**
 * All four color schemes are nullable, so a branding can leave any of them out.
 */
data class Brandings(
    val id: String,
    val name: String,
    val logo: Image,
    val logoBlack: Image,
    val logoWhite: Image,
    val default: Boolean,
    val brand: LightColorScheme?,
    val secondary: DefaultColorScheme?,
    val tertiary: FallbackColorScheme?,
    val neutrals: ThemedColorScheme?,
    val theme: ThemeMode,
)
