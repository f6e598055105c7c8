/*
 * Click handler that passes a URL to the external URL opener, together with the NavController and
 * the UriHandler.
 */
package peltarel.content

import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import app.navigation4.AppNavigation

class OpenUrlOnClick(
    private val navController: NavController?,
    private val uriHandler: UriHandler,
) : (String) -> Unit {
    override fun invoke(url: String) {
        if (url.isNotEmpty()) {
            // Empty URLs and a null NavController both skip the call, even though a UriHandler is
            // always held.
            navController?.let { controller ->
                AppNavigation.openExternalUrl(
                    navController = controller,
                    uriHandler = uriHandler,
                    url = url,
                )
            }
        }
    }
}
