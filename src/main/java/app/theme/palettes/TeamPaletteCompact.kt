/*
 * Sets the ToggleColors on and off states: on uses semantic notice50 and off uses the scheme
 * tertiary color.
 */
package app.theme.palettes

import app.theme.ToggleColors
import app.theme.providers.ColorProvider

/**
 * 스위치 온/오프 전용
 */
class TeamPaletteCompact(cp: ColorProvider) : ToggleColors() {
    private val primary = cp.semanticColors.notice50
    private val secondary = cp.colors.tertiary
    private val tertiary = cp.colors.tertiary

    override val on  = primary
    override val off = secondary
}
