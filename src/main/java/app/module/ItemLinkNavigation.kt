/*
 * Turns a gallery click into navigation to that gallery by id, and skips it when no NavController
 * is available.
 */
package app.module

import androidx.navigation.NavController
import app.football.model.Gallery
import app.navigation4.AppNavigation

class ItemLinkNavigation(
    private val controller: NavController?
) : (Gallery) -> Unit {
    override fun invoke(gallery: Gallery) {
        controller?.let { AppNavigation.navigateToGallery(it, gallery.id) }
    }
}
