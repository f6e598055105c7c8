/*
 * AndroidX ViewModel for the gallery, built from an AppSession; its initializer creates a one-item
 * list holding a Sponsor with placeholder fields and the sample image.
 */
package app.gallery

import androidx.lifecycle.ViewModel
import app.football.model.AppSession
import app.football.model.Image
import app.football.model.Sponsor

class GalleryViewModel(
    session: AppSession,
) : ViewModel() {
        init {
            listOf(Sponsor(
                id = "1",
                name = "name",
                url = "url",
                includedCountries = emptyList(),
                excludedCountries = emptyList(),
                image = Image.ImageSample.sample(),
            ))
        }
}
