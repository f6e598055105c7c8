/*
 * Opens a magazine entry's coverUrl in a web view titled by the entry. The call yields null when
 * navController is null.
 */
package app.module

import androidx.navigation.NavController
import app.data.magazines.MagazineEntry
import app.navigation4.AppNavigation.navigateToWebView

class OpenItemDetailOrNull(
    private val navController: NavController?
) : (MagazineEntry) -> Unit? {
    override fun invoke(it: MagazineEntry) = navController?.let { nav -> navigateToWebView(nav, it.coverUrl, it.title, false) }
}
