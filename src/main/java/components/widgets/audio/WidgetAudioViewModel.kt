/*
 * Keeps audio UI state per preset in a snapshot map, so composables that read it recompose when it
 * changes. getAudio fills an entry from audio the caller already supplies and loads nothing
 * itself.
 */
package components.widgets.audio

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.carousel.cache.combine
import app.carousel.state.Preset
import app.football.model.Audio
import kotlinx.coroutines.launch

class WidgetAudioViewModel : ViewModel() {
    var audioStates: SnapshotStateMap<String, AudioUiState> = mutableStateMapOf()

    fun getAudio(preset: Preset, audio: Audio) {
        viewModelScope.launch {
            // Both writes use the key combine(preset), so a later call with the same key replaces
            // the earlier entry.
            audioStates[combine(preset)] = AudioUiState(loading = true)
            audioStates[combine(preset)] = AudioUiState(
                loading = false,
                audio = audio
            )
        }
    }

    /**
     * An AudioUiState built without arguments is not loading and holds the fixed default Audio
     * below.
     */
    data class AudioUiState(
        val loading: Boolean = false,
        val audio: Audio = Audio(
            id = "id",
            name = "name",
            url = "url",
            type = "type",
            fileName = "fileName",
            format = "format"

        )
    )
}
