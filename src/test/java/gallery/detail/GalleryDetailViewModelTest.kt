/*
 * Opens the gallery detail ViewModel with the route argument "galleryId" and waits until the
 * gallery in its ui state is non-null. It then reads the title and image ids from the Right value.
 * The test calls no loader itself, so the wait relies on the ViewModel loading from its route
 * argument.
 */
package gallery.detail

import app.either.Either
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 27: a gallery detail loads the gallery of its route argument with its images. */
@RunWith(RobolectricTestRunner::class)
class GalleryDetailViewModelTest {

    @Test
    fun aGalleryOpensWithItsImages() {
        withStandInServer {
            val viewModel = graphViewModel(GalleryDetailViewModel::class.java, "galleryId" to "ga1")
            idleUntil { viewModel.uiState.value.gallery.value != null }

            val gallery = (viewModel.uiState.value.gallery as Either.Right).value!!
            assertEquals("Opener in pictures", gallery.title)
            // The images are expected in this order, both carrying the gallery's id in their ids.
            assertEquals(listOf("img-ga1-1", "img-ga1-2"), gallery.imageCollection.map { it.id })
        }
    }
}
