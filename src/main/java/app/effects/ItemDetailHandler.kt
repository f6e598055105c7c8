/*
 * Passes a tapped gallery's id to AppNavigation.navigateToGallery, and does nothing when
 * navController is null.
 */
package app.effects

import androidx.navigation.NavController
import app.football.model.Gallery
import app.navigation4.AppNavigation

class ItemDetailHandler(private val navController: NavController?) : (Gallery) -> Unit {
    override fun invoke(gallery: Gallery) {
        navController?.let{
            AppNavigation.navigateToGallery(navController, gallery.id)
        }
    }
}
