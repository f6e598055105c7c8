/*
 * Renders a module's tab collection as a navigation bar and picks the bar variant from the
 * module's configured distribution. Both branches get the same tabs and current page id. Each
 * turns a selected index back into that tab's navigation fields and passes them to
 * AppNavigation.navigateToAction, together with the URI handler captured here.
 */
package app.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavController
import app.carousel.state.Module
import app.carousel.state.PageConfig
import app.collection.MenuKey
import app.navigation4.AppNavigation

@Composable
fun NavigationModule(
    navController: NavController?,
    module: Module,
    pageConfig: PageConfig
) {
    // This is read during composition because a CompositionLocal cannot be read inside the
    // non-composable click lambdas below.
    val uriHandler = LocalUriHandler.current
    val tabs = module.data.collection

    Column {
        // Unknown or missing distributions fall back to variant B
        when (MenuKey.values().find { it.key == module.moduleConfig.distribution } ?: MenuKey.B) {
            MenuKey.A -> NavigationViewA(
                currentPage = pageConfig.id,
                tabs = tabs,
                onTabSelect = { index ->
                    val target = tabs[index]
                    navController?.let {
                        // When navController is null, selecting a tab does nothing; the index is
                        // used directly on tabs with no bounds check.
                        AppNavigation.navigateToAction(it, target.source, target.target, target.page, target.name, target.url, uriHandler)
                    }
                }
            )
            else -> navigationView(
                currentPage = pageConfig.id,
                tabs = tabs,
                onTabSelect = { index ->
                    val target = tabs[index]
                    navController?.let {
                        AppNavigation.navigateToAction(it, target.source, target.target, target.page, target.name, target.url, uriHandler)
                    }
                }
            )
        }
    }
}
