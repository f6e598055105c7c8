/*
 * Pairs a nav bar item with its route string and icon key.
 */
package ui.navigation

import navigation2.NavBarItem

data class NavBarScreenItem(
    val navBarItem: NavBarItem,
    val route: String,
    val iconKey: String
)
