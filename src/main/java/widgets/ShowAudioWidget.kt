package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.football.model.Audio
import ui.theme.AppTheme

/** The audio player of one module, under the name the audio card variants B and C call it by. */
@Composable
fun showAudioWidget(audio: Audio, playerId: String) = WidgetAudio(audio = audio, audioId = playerId)

/** The same player as variant A of the audio card calls it. */
object WidgetAudio {
    @Composable
    fun showAudioWidget(audio: Audio, moduleId: String) = WidgetAudio(audio = audio, audioId = moduleId)
}

/** The tint of the part of the waveform already played. */
object WaveColors {
    @Composable
    fun progress(): Color = AppTheme.colors.brand.primary
}
