/*
 * Handles a CTA click by dispatching on its source key: a page source opens the page as a content
 * item, a URL source opens the URL externally, and any other source is ignored.
 */
package app.module

import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import app.football.model.Cta
import app.hero3.HeroMediaType
import app.navigation4.AppNavigation

class CtaClickHandler(
    private val controller: NavController?,
    private val uriHandler: UriHandler
) : (Cta) -> Unit {
    override fun invoke(cta: Cta) {
        if (cta.source == HeroMediaType.PAGE.key) {
            // A null page name becomes an empty string, and a null controller skips navigation in
            // both branches.
            controller?.let { AppNavigation.navigateToContentItem(it, cta.page, cta.page?.pageName ?: "") }
        } else if (cta.source == HeroMediaType.URL.key) {
            controller?.let { AppNavigation.openExternalUrl(it, uriHandler, cta.url) }
        }
    }
}
