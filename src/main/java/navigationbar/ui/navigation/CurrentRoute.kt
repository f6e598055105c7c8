package navigationbar.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.navigation5.Destination

/**
 * Key for the visible screen: the url for web views, itemId for venue and competition hub layouts,
 * else base route plus "/pageId" when present.
 */
@Composable
fun CurrentRoute(navController: NavHostController): String? {
    val state = navController.currentBackStackEntryAsState()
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
                pageId?.let { "${routeBase(this)}/$it" }
                    ?: routeBase(this)
            }
        }
    }
}

/**
 * Text before the first slash, e.g. "page/{pageId}" gives "page"; null stays null.
 */
fun routeBase(route: String?) = route?.split("/")?.get(0)
