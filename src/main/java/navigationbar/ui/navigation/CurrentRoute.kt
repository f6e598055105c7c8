/*
 * Turns the top back stack entry into a key to compare: the web view route gives its url argument,
 * the two item routes give itemId, and other routes give their base route. Callers recompose on
 * each back stack change.
 */
package navigationbar.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.navigation5.Destination
import ui.navigation.NavBarScreenItem

@Composable
fun NavHostController.currentRoute(): String? {
    val state = currentBackStackEntryAsState()
    return state.value?.destination?.route.run {
        val itemId = state.value?.arguments?.getString("itemId")
        when {
            routeBase(this) == Destination.WebViewModuleDestination.route -> {
                state.value?.arguments?.getString("url")
            }

            routeBase(this) == Destination.CalroLioDestination.route ||
                    routeBase(this) == Destination.PeltaRelLayoutDestination.route ->
                itemId
            else -> {
                val pageId = state.value?.arguments?.getString("pageId")
                // With pageId "7" on route "page/{pageId}", the key is "page/7"; without a pageId
                // it is just "page".
                pageId?.let { "${routeBase(this)}/$it" }
                    ?: routeBase(this)
            }
        }
    }
}

/**
 * Keeps the text before the first slash; a null route stays null.
 */
fun routeBase(route: String?) = route?.split("/")?.get(0)

/** The base of the item's route, the key the bar compares with the current route. */
fun NavBarScreenItem.routeBase() = routeBase(route)
