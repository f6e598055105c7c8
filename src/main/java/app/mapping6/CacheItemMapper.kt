/*
 * Converts nav bar items into screen items that each carry a route, keeping their order.
 */
package app.mapping6

import app.navigation5.Destination
import app.carousel.state.LayoutType
import navigation2.NavBarItem
import ui.navigation.NavBarScreenItem

fun ArrayList<NavBarItem>.toItems(): ArrayList<NavBarScreenItem> {
    // Items with any children list, even an empty one, route to "more"; the rest route by page
    // type.
    return mapTo(ArrayList(size)) { item ->
        val screen =  if (item.children != null) {
            "more"
        } else {
            val pageType = item.page?.type

            // Only LOCKED picks the comparator route; a null page or type goes to the generic
            // route. A page id of 7 appends "/7".
            val pageUrl = if (pageType == LayoutType.LOCKED) {
                Destination.ComparatorPageDestination.route.plus("/${item.page?.id}")
            } else {
                Destination.GenericDestination.route.plus("/${item.page?.id}")
            }
            pageUrl
        }
        NavBarScreenItem(navBarItem = item, route = screen, iconKey = item.icon.orEmpty())
    }
}
