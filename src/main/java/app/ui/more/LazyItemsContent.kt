/*
 * Renders one social network icon per lazy list index. It looks up the item, wraps it in an
 * OpenUrlAction bound to the navigation and URI handlers, and draws it with the analytics tracker.
 */
package app.ui.more

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.football.model.SocialNetwork

class LazyItemsContent(
    private val items: List<SocialNetwork>,
    private val tracker: AnalyticsTracker,
    private val navController: NavController,
    private val uriHandler: UriHandler,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item = items[index]
        // A new action is built on each composition, and it does nothing when the item's URL is
        // empty.
        val onClick = OpenUrlAction(item, navController, uriHandler)
        drawSocialNetworkIcon(item, tracker, onClick)
    }
}
