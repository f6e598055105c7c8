/*
 * Shows the web view module for a navigation destination. The scope and entry are unused. On each
 * composition, the close and favourite callbacks are built from the stored controller as
 * PopBackStackAltSix and NavigateToMoreAction3.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.webview.WebViewModule

class WebViewModuleRouteContent(controller: NavHostController) {
    val controller: NavController = controller

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        WebViewModule(
            onClickClose = PopBackStackAltSix(controller),
            onClickFavourite = NavigateToMoreAction3(controller)
        )
    }
}
