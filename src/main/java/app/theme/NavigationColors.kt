package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Set of colors for navigation elements.
 */
abstract class NavigationColors {
    /**
     * Container color for the navigation bar.
     */
    abstract val barContainer: Color
    
    /**
     * Content color for the navigation bar.
     */
    abstract val barContent: Color
    
    /**
     * Color for the selected navigation item.
     */
    abstract val selectedItem: Color
    
    /**
     * Color for the unselected navigation item.
     */
    abstract val unselectedItem: Color

    // The names other callers read these colors under.
    open val content: Color get() = barContent
    open val container: Color get() = barContainer
    open val color: Color get() = barContent
    open val primary: Color get() = selectedItem
}
