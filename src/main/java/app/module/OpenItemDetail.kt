/*
 * Click handler for a magazine entry that opens its coverUrl in a web view titled with the entry's
 * title. Nothing happens when there is no NavController.
 */
package app.module

import androidx.navigation.NavController
import app.data.magazines.MagazineEntry
import app.navigation4.AppNavigation.navigateToWebView

// Opens the entry in a web view.
class OpenItemDetail(
    val navController: NavController?
) : (MagazineEntry) -> Unit {

    override fun invoke(it: MagazineEntry) {
        val entry = it
        val nav = navController
        if (nav != null) {
            val url = entry.coverUrl
            val title = entry.title
            navigateToWebView(nav, url, title, false)
        }
    }
}
