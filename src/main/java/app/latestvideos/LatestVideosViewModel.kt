/*
 * Keeps the loading and result state for latest-video modules, keyed by each preset's combined
 * string. Each load stores a loading entry first and then replaces it with the use case's result.
 */
package app.latestvideos

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.carousel.cache.combine
import app.carousel.state.Preset
import app.either.Either
import app.football.model.Video
import app.repositories.UiError
import app.video.GetLatestVideos
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LatestVideosViewModel @Inject constructor(
    val getLatestVideos: GetLatestVideos,
) : ViewModel() {

    /**
     * A snapshot map, so composables that read an entry recompose when it is replaced.
     */
    val uiStates: SnapshotStateMap<String, UiState> = mutableStateMapOf<String, UiState>()

    fun getLatestVideos(preset: Preset) {
        // Two loads for the same preset both write to one key, and the last to finish wins.
        viewModelScope.launch {
            uiStates[preset.combine()] = UiState(loading = true)
            // The key is taken before the request suspends
            uiStates[preset.combine()] = UiState(videos = getLatestVideos.getLatestVideos(preset, false))
        }
    }

    /**
     * The defaults mean not loading with a successful null list, which is also the state before
     * any result arrives.
     */
    data class UiState(
        val loading: Boolean = false,
        val videos: Either<UiError, List<Video>?> = Either.Right(
            null
        )
    )
}
