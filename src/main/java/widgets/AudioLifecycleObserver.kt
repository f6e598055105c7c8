/*
 * Links widget audio to the host lifecycle. Each resume loads the audio URL under its id, pause
 * and stop both call onCleared, and all other events are ignored.
 */
package widgets

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.football.model.Audio
import audioplayer.WidgetAudioPlayerViewModel

class AudioLifecycleObserver(
    private val viewModel: WidgetAudioPlayerViewModel,
    private val audio: Audio,
    private val audioId: String,
) : LifecycleEventObserver {

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // This runs on every resume, so the media loads again each time the owner comes back
            // to the foreground.
            Lifecycle.Event.ON_RESUME -> viewModel.loadMedia(audio.url, audioId)
            Lifecycle.Event.ON_PAUSE -> viewModel.onCleared()
            // A pause followed by a stop calls onCleared twice.
            Lifecycle.Event.ON_STOP -> viewModel.onCleared()
            else -> Unit
        }
    }
}
