/*
 * Keeps one load state per preset in a snapshot map keyed by the preset's combined string, so
 * modules with different presets can share this view model.
 */
package app.gallery.ui

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.carousel.cache.combine
import app.carousel.state.Preset
import app.either.Either
import app.football.model.Gallery
import app.repositories.UiError
import gallery.GetLatestGalleries
import kotlinx.coroutines.launch

class LatestGalleriesViewModel(
    private val getLatestGalleries: GetLatestGalleries,
) : ViewModel() {

    val uiStates: SnapshotStateMap<String, UiState> = mutableStateMapOf()

    fun getLatestGalleries(preset: Preset) {
        viewModelScope.launch {
            // Loading is written first so readers see it while the call suspends, and the next
            // write replaces it with loading false.
            uiStates[preset.combine()] = UiState(loading = true)

            uiStates[preset.combine()] = UiState(
                galleries = getLatestGalleries.invoke(preset)
            )
        }
    }

    /**
     * By default, galleries is Right(null), which holds no error and no list.
     */
    data class UiState(
        val loading: Boolean = false,
        val galleries: Either<UiError, List<Gallery>?> = Either.Right(null)
    )
}
