/*
 * Draws a play/pause button for one stream link, driven by AudioPlayerViewModel's state. It raises
 * an info snackbar while isPlayingFlow is true, and the snackbar's callback sets viewIsPlaying
 * back to false. Ready and error states trigger one-off effects. A click starts or stops the
 * stream and then reports the preset hash and the playing flag to the caller. The second overload
 * maps the radio screen's parameter names onto the first one.
 */
package widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.carousel.state.Preset
import app.snackbar.ShowSnackbarMessage
import app.snackbar.SnackbarType
import app.ui.utils.IconUtils
import audioplayer.AudioPlayerViewModel
import audioplayer.PlayerUiState
import audioplayer.PlayerUiEvent
import com.weldaria.maker.common.R
import ui.theme.Theme

@Composable
fun AudioPlayerScreen(
    preset: Preset,
    link: String,
    onFinished: (() -> Unit)? = null,
    viewModel: AudioPlayerViewModel = hiltViewModel(),
    stopPlayback: Boolean,
    onClickPlayPause: (String, Boolean) -> Unit,
    snackbarHostState: SnackbarHostState
) {
    val playerState by viewModel.state.collectAsStateWithLifecycle()
    // Unlike the player state above, this flag is collected without lifecycle awareness.
    val isPlayingFlowState = viewModel.isPlayingFlow.collectAsState()

    // The snackbar stays in composition only while the flow is true. Its callback is the only
    // place in this screen that sets viewIsPlaying back to false.
    if (isPlayingFlowState.value) {
        val message = stringResource(R.string.message_error_link_radio)
        ShowSnackbarMessage(
            snackbarHostState = snackbarHostState,
            message = message,
            type = SnackbarType.INFO.key
        ) {
            viewModel.viewIsPlaying.value = false
        }
    }

    Box(

    ) {
        when (playerState) {

            PlayerUiState.IdleState -> {}
            PlayerUiState.Loading -> {}
            is PlayerUiState.ReadyState -> {
                // playback is ready
                LaunchedEffect(true) {
                    onFinished?.invoke()
                }
            }

            PlayerUiState.ErrorState -> {

                // Only the button whose link matches the failed link reacts, so other players
                // drawn on the same screen stay quiet.
                if (viewModel.errorOnPlaying == link) {
                    LaunchedEffect(true) {
                        viewModel.viewIsPlaying.value = true
                    }
                }
            }
        }

        // The order is: first flag a link that failed before, then start the link or send a stop
        // event depending on stopPlayback, and finally pass isPlaying as read right after that
        // call.
        IconButton(
            onClick = {
                if (viewModel.errorOnPlaying == link) {
                    viewModel.viewIsPlaying.value = true
                }

                if (!stopPlayback) {
                    viewModel.initAudioConnection(link)
                } else {
                    viewModel.onUiEvent(PlayerUiEvent.StopClicked)
                }

                onClickPlayPause(preset.randomHash, viewModel.isPlaying)
            },
        ) {
            // The pause icon needs both playback and a matching linkPlayed. Every other button
            // keeps showing play while a different stream is playing.
            val iconId = when {
                viewModel.isPlaying && viewModel.linkPlayed == link ->
                    IconUtils.getIconResourceId("pause_circle", Theme.objectStyle.iconType)
                else ->
                    IconUtils.getIconResourceId("play_circle", Theme.objectStyle.iconType)
            }

            Icon(
                painter = painterResource(iconId),
                contentDescription = "",
                modifier = Modifier.size(48.dp),
                tint = Theme.colors.palette.background
            )
        }
    }
}

/**
 * The player under the names the radio screen calls it by: the stream's preset and URL, what runs
 * once it is ready, and whether it is to stop.
 */
@Composable
fun AudioPlayerScreen(
    stream: Preset,
    streamUrl: String,
    onAudioClose: (() -> Unit)?,
    streamsList: List<Preset>?,
    isEditing: Boolean,
    onIsEditingChange: (String, Boolean) -> Unit,
    snackbarHostState: SnackbarHostState
) = AudioPlayerScreen(
    preset = stream,
    link = streamUrl,
    onFinished = onAudioClose,
    stopPlayback = isEditing,
    onClickPlayPause = onIsEditingChange,
    snackbarHostState = snackbarHostState
)
