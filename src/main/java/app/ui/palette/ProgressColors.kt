/*
 * Supplies navigation bar and item colors, all from the semantic negative scale. Selected items
 * and bar content share negative10.
 */
package app.ui.palette

import app.theme.NavigationColors
import app.theme.providers.ColorProvider

internal class ProgressColors(
    provider: ColorProvider
) : NavigationColors() {
    override val barContainer = provider.semantic.negative40
    override val selectedItem = provider.semantic.negative10

    override val barContent = provider.semantic.negative10
    override val unselectedItem = provider.semantic.negative20
}
