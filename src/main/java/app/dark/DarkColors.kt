package app.dark

import app.config.ThemeConfig
import app.light.LightColors
import app.theme.palettes.TeamPaletteDark

/**
 * The color scheme of dark mode: the light scheme's sets, built from the brand sets of config, with
 * white text (TeamPaletteDark).
 */
class DarkColors(config: ThemeConfig) : LightColors(config, TeamPaletteDark())
