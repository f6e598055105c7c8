/*
 * Maps ChipColors2 chip slots from scheme colors that are held under role-style names.
 */
package app.theme.palettes

import app.theme.ChipColors2
import app.theme.providers.ColorProvider

class PrimaryTonePalette(cp: ColorProvider) : ChipColors2() {
    private val primaryContainer = cp.colors.outline
    private val onPrimaryContainer = cp.colors.tertiary
    private val secondaryContainer = cp.colors.onSecondary
    private val secondary = cp.colors.onTertiary
    private val secondaryContainerVariant = cp.colors.onSecondary
    private val secondaryVariant = cp.colors.onTertiary

    /**
     * Each chip slot resolves to a scheme color: background outline, border tertiary, text
     * onTertiary, icon onSecondary.
     */
    override val chipBackground = primaryContainer
    override val chipBorder = onPrimaryContainer
    override val chipText = secondary
    override val chipIcon = secondaryContainer
}
