package app.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavController
import app.carousel.state.Module
import app.carousel.state.PageConfig
import app.collection.MenuKey
import app.navigation4.navigateToCollection

/**
 * Picks the tab bar variant from the module type; both variants navigate the same way. A null
 * navController makes tab taps do nothing.
 */
@Composable
fun NavigationModule(
    navController: NavController?,
    module: Module,
    pageConfig: PageConfig
) {
    // Read here, during composition, because the tap lambdas below run outside it and cannot read
    // a CompositionLocal themselves.
    val uriHandler = LocalUriHandler.current
    val tabs = module.data.items

    Column {
        // Unknown or missing types fall back to variant B
        when (module.moduleConfig.type?.let { key -> MenuKey.values().find { it.key == key } } ?: MenuKey.B) {
            // Only MenuKey.A gets variant A; every other key, including B, takes the else branch.
            // The tapped index must be within tabs.
            MenuKey.A -> NavigationViewA(
                currentPage = pageConfig.page,
                tabs = tabs,
                onTabSelect = { index ->
                    val target = tabs[index]
                    navController?.navigateToCollection(
                        source = target.source,
                        moduleType = target.target,
                        page = target.page,
                        collectionTitle = target.name,
                        webUrl = target.url,
                        uriHandler = uriHandler
                    )
                }
            )
            else -> NavigationViewB(
                currentPage = pageConfig.page,
                tabs = tabs,
                onTabSelect = { index ->
                    val target = tabs[index]
                    navController?.navigateToCollection(
                        source = target.source,
                        moduleType = target.target,
                        page = target.page,
                        collectionTitle = target.name,
                        webUrl = target.url,
                        uriHandler = uriHandler
                    )
                }
            )
        }
    }
}
