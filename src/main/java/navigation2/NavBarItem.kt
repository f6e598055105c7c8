/*
 * Describes one navigation bar entry with an optional page and nested children.
 */
package navigation2

import app.carousel.state.PageConfig

data class NavBarItem(
    val name: String,
    val icon: String?,
    val page: PageConfig?,
    val children: List<NavBarItem>?
)
