/*
 * Keeps one ExoPlayer-backed handler per audioId, and that id keys every Compose snapshot map, so
 * several audio widgets can share one view model. init builds the player, loads the item's URL,
 * then collects the handler's state through PlayerStateCollector, which writes durations,
 * progress, time labels and ready flags back here. UI events become PlayerActions on the handler
 * for that id, and onCleared sends Release to every handler.
 */
package audioplayer

import android.content.Context
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.football.model.Audio
import app.mapper2.mimeTypeOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit

@OptIn(SavedStateHandleSaveableApi::class)
class WidgetAudioPlayerViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    private val _uiState = MutableStateFlow(false)
    /**
     * Both are kept in the SavedStateHandle. Their setters are internal, so code in this module
     * such as PlayerStateCollector writes them.
     */
    var linkPlayed by savedStateHandle.saveable {mutableStateOf("")}; internal set
    var errorOnPlaying by savedStateHandle.saveable {mutableStateOf("")}; internal set
    /** AudioId of the latest UI event, empty until the first one. */
    private var currentLink: String = ""

    /**
     * Starts idle; PlayerStateCollector later moves it to ReadyState or ErrorState.
     */
    internal val uiState =
        MutableStateFlow<PlayerUiState>(PlayerUiState.IdleState)

    private val playerStates = mutableStateMapOf<String, Any>()
    val players = mutableStateMapOf<String, AudioPlayerServiceHandler>()
    internal val durations = mutableStateMapOf<String, Long>()
    val progress = mutableStateMapOf<String, Float>()
    val timeLabels = mutableStateMapOf<String, String>()  // chave: audioId
    val readyFlags = mutableStateMapOf<String, Boolean>()   // chave: audio Id


    internal fun updateProgress(ms: Long, audioId: String) {

        // Position over duration, e.g. 30000 of 120000 ms gives 0.25; non-positive positions, or
        // no known duration yet, give 0.
        val duration = durations[audioId] ?: 0L
        progress[audioId] = if (ms > 0 && duration > 0) ms.toFloat() / duration else 0f
        timeLabels[audioId] = formatTime(ms)
    }

    fun formatTime(ms: Long): String {
        val m = TimeUnit.MILLISECONDS.toMinutes(ms)
        // Seconds are the remainder after whole minutes. For example, 125000 ms gives 2 minutes
        // and 125 − 120 = 5 seconds, shown as "02:05". Minutes are never folded into hours.
        val s = TimeUnit.MILLISECONDS.toSeconds(ms) - TimeUnit.MINUTES.toSeconds(m)
        return "%02d:%02d".format(m, s)
    }

    /**
     * Carrega um MediaItem.
     */
    fun loadMedia(link: String, id : String) {

        // The link serves as both media id and URI, and the MIME type is derived from the link
        // text.
        val mediaItem = MediaItem.Builder()
            .setMediaId(link)
            .setUri(link)
            .setMimeType(link.mimeTypeOf())
            .build()

        // Does nothing when no handler is registered for the id, so init stores the handler before
        // calling this.
        players[id]?.loadMediaItem(mediaItem)
    }

    /**
     * Inicializa player + coletor de estado.
     */
    fun init(context: Context, audioId: String, item: Audio) {
        // collect suspends this coroutine while the handler's state flow emits, so it lasts until
        // that flow ends or viewModelScope is cancelled.
        viewModelScope.launch {

            val player = ExoPlayer.Builder(context).build()
            val handler = AudioPlayerServiceHandler(player)

            // salva no mapa de players (por audioId)
            players[audioId] = handler

            // prepara o media inicial
            loadMedia(item.url, audioId)

            // inicia o collector de estados
            players[audioId]?.state?.collect(PlayerStateCollector(this@WidgetAudioPlayerViewModel, audioId))
        }
    }

    /** init under the name and argument order WidgetAudio calls it by. */
    fun preparePlayer(context: Context, audio: Audio, audioId: String) = init(context, audioId, audio)

    /** onUIEvent under the name WidgetAudio calls it by. */
    fun handleUiEvent(audioId: String, event: PlayerUiEvent) = onUIEvent(audioId, event)

    fun onUIEvent(audioId: String, event: PlayerUiEvent) {
        viewModelScope.launch {

            // On a StopClicked from a different id, the previously active player is re-prepared
            // first, but only if its last Progress reported it playing. Before any event
            // currentLink is empty, so this is skipped.
            if(currentLink.isNotEmpty() && currentLink != audioId && event is PlayerUiEvent.StopClicked) {
                if (readyFlags[currentLink] == true)
                    players[currentLink]?.onPlayerAction(PlayerAction.Prepare)
            }

            // Recorded before the action so that the next event from another id can find this one.
            currentLink = audioId

            when (event) {

                PlayerUiEvent.PlayClicked ->
                    players[audioId]?.onPlayerAction(PlayerAction.Play)

                PlayerUiEvent.PauseClicked ->
                    players[audioId]?.onPlayerAction(PlayerAction.Pause)

                PlayerUiEvent.StopClicked ->
                    players[audioId]?.onPlayerAction(PlayerAction.Prepare)

                is PlayerUiEvent.ProgressChanged -> {
                    // Set at once so the UI shows the new position before the player reports one.
                    progress[audioId] = event.newProgress
                    players[audioId]?.onPlayerAction(
                        PlayerAction.UpdateProgress(event.newProgress)
                    )
                }
            }
        }
    }

    public override fun onCleared() {
            // runBlocking waits for each handler's suspend Release call before onCleared returns.
            runBlocking { players.values.forEach { it.onPlayerAction(PlayerAction.Release) } }

    }
}
