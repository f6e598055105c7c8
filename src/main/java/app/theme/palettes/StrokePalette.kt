/*
 * Sets the InputColors field colors from scheme colors.
 */
package app.theme.palettes

import app.theme.InputColors
import app.theme.providers.ColorProvider

class StrokePalette(cp: ColorProvider) : InputColors() {
    private val container = cp.colors.outline
    private val content = cp.colors.onSecondary
    private val contentFull = cp.colors.onTertiary

    private val label = cp.colors.onSecondary
    private val labelFull = cp.colors.onTertiary

    override val fieldContainer = container
    /**
     * Field text and field label both resolve to onSecondary, through label and content; the
     * container is outline.
     */
    override val fieldText = label
    override val fieldLabel = content
}
