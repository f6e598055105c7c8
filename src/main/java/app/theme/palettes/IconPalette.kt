/*
 * Builds NavigationColors from semantic negative tones and onSecondary, passing each public slot
 * through a named local value.
 */
package app.theme.palettes

import app.theme.NavigationColors
import app.theme.providers.ColorProvider

class IconPalette(cp: ColorProvider) : NavigationColors() {
    private val lineColor = cp.semanticColors.negative50
    private val navBarItemHighlighted = cp.colors.onSecondary
    private val navBarItemUnhighlighted = cp.colors.onSecondary

    private val navBarIndicator = cp.semanticColors.negative10
    private val navBarIndicatorUnhighlighted = cp.semanticColors.negative50

    /**
     * The bar container takes negative50 and the bar content takes negative10.
     */
    override val barContainer = lineColor
    override val barContent = navBarIndicator

    override val selectedItem = navBarItemHighlighted
    /**
     * Unselected items take negative50, the same color as the bar container.
     */
    override val unselectedItem = navBarIndicatorUnhighlighted
    
}
