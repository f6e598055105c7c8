package app.theme

/**
 * Set of colors for navigation elements.
 */
abstract class NavigationColors {
    /**
     * Container color for the navigation bar.
     */
    abstract val barContainer: Long
    
    /**
     * Content color for the navigation bar.
     */
    abstract val barContent: Long
    
    /**
     * Color for the selected navigation item.
     */
    abstract val selectedItem: Long
    
    /**
     * Color for the unselected navigation item.
     */
    abstract val unselectedItem: Long
}
