/*
 * Keeps the audio player screen's state and links it to a shared AudioPlayerServiceHandler. On
 * creation it collects the handler's state flow through a nested collector, which writes duration,
 * position, the link and errors into saveable Compose state and a UI state flow. Commands go the
 * other way: initAudioConnection and onUiEvent launch helper functions in viewModelScope, and
 * clearing the model sends Release. Position updates depend on a Ready state having set duration
 * first.
 */
package audioplayer

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@OptIn(SavedStateHandleSaveableApi::class)
class AudioPlayerViewModel(
    val audioPlayerServiceHandler: AudioPlayerServiceHandler,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Duration in milliseconds; it stays 0 until the handler reports Ready.
     */
    var duration by savedStateHandle.saveable { mutableStateOf(0L) }
    var progress by savedStateHandle.saveable { mutableStateOf(0f) }
    /**
     * Rebuilt by updatePosition on each Buffering or Progress state.
     */
    var progressString by savedStateHandle.saveable { mutableStateOf("00:00") }
    var isPlaying by savedStateHandle.saveable { mutableStateOf(false) }
    var linkPlayed by savedStateHandle.saveable { mutableStateOf("") }
    /**
     * Holds the link of the item that failed, not an error message.
     */
    var errorOnPlaying by savedStateHandle.saveable { mutableStateOf("") }

    private val isPlayingMutable = MutableStateFlow(false)
    val isPlayingFlow = isPlayingMutable.asStateFlow()

    /**
     * Within this class only the collector changes it, to ReadyState or ErrorState.
     */
    private val stateMutable = MutableStateFlow<PlayerUiState>(PlayerUiState.IdleState)
    val state = stateMutable.asStateFlow()

    init {
        val map = mutableStateMapOf<String, Int>()

        viewModelScope.launch {
            // Collection lasts until viewModelScope is cancelled, and each handler state passes
            // through PlayerEventCollector.emit.
            audioPlayerServiceHandler.state.collect(PlayerEventCollector(this@AudioPlayerViewModel))
        }
    }

    /** The flag AudioPlayerScreen raises when the link it plays failed. */
    val viewIsPlaying: MutableStateFlow<Boolean> get() = isPlayingMutable

    /** Loads the link into the shared player and starts it. */
    fun initAudioConnection(link: String) {
        viewModelScope.launch { initAudio(this@AudioPlayerViewModel, link) }
    }

    fun onUiEvent(event: PlayerUiEvent) {
        viewModelScope.launch { onUIEvent(event, this@AudioPlayerViewModel) }
    }

    public override fun onCleared() {
        // NonCancellable takes the place of the scope's job as parent, so Release is still sent
        // even if viewModelScope is already cancelled.
        viewModelScope.launch(NonCancellable) {
            audioPlayerServiceHandler.onPlayerAction(PlayerAction.Release)
        }
    }

    private fun updatePosition(progress: Long) {
        // Calculate progress percentage
        val progressPercentage = if (progress > 0) progress.toFloat() / duration.toFloat() else 0f
        // For example, 30000 ms into a 120000 ms track gives 0.25.
        this.progress = (progressPercentage)
        // Calculate progress in minutes and seconds for the progress string
        val minutes = TimeUnit.MINUTES.convert(progress, TimeUnit.MILLISECONDS)
        // Seconds left over after whole minutes: 125000 ms gives 2 minutes and 125 − 120 = 5
        // seconds, formatted as "02:05".
        val seconds = TimeUnit.SECONDS.convert(progress, TimeUnit.MILLISECONDS) - TimeUnit.SECONDS.convert(minutes, TimeUnit.MINUTES)
        // Format the string as "mm:ss"
        this.progressString = String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * Being nested lets it write the private stateMutable and call updatePosition.
     */
    private class PlayerEventCollector(
        private val viewModel: AudioPlayerViewModel,
    ) : FlowCollector<PlayerState> {
        override suspend fun emit(value: PlayerState) {
            // Link, Idle, Paused and Playing change nothing; Buffering only moves the position,
            // while Progress also records the link and the playing flag.
            when (value) {
                is PlayerState.Link -> Unit
                PlayerState.Idle, PlayerState.Paused -> Unit
                is PlayerState.Buffering -> viewModel.updatePosition(value.progress)
                is PlayerState.Playing -> Unit
                is PlayerState.Progress -> {
                    viewModel.linkPlayed = value.link
                    viewModel.isPlaying = value.isPlaying
                    viewModel.updatePosition(value.progress)
                }

                is PlayerState.Ready -> {
                    viewModel.duration = value.duration
                    viewModel.stateMutable.value = PlayerUiState.ReadyState
                }

                is PlayerState.Error -> {
                    viewModel.errorOnPlaying = value.link
                    viewModel.stateMutable.value = PlayerUiState.ErrorState
                }
            }

        }


    }

}
