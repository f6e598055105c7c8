/*
 * Draws a card-style audio player for one clip, identified by audioId. Its state is read from maps
 * in the shared WidgetAudioPlayerViewModel: readyFlags, progress, timeLabels and durations. When
 * an audioId is first composed, the view model is asked to prepare the player, and a lifecycle
 * observer stays attached to the owner for as long as the widget is composed. The play button and
 * a transparent slider send PlayerUiEvent values back through handleUiEvent. The progress value
 * sets both the slider position and the width of a tinted copy of the waveform laid over the plain
 * one.
 */
package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.football.model.Audio
import app.slider3.CustomSlider as customSlider
import audioplayer.PlayerUiEvent
import audioplayer.WidgetAudioPlayerViewModel
import com.weldaria.maker.common.R
import app.ui.utils.IconUtils
import ui.theme.getColors
import ui.theme.getCurrentTheme
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ads.AppColors
import kotlinx.coroutines.launch

@Composable
fun WidgetAudio(
    audio: Audio,
    audioId: String,
    viewModel: WidgetAudioPlayerViewModel = hiltViewModel(),
    owner: LifecycleOwner = LocalLifecycleOwner.current
) {
    val context = LocalContext.current
    // Holds the pixel size of the plain waveform image, written by its onGloballyPositioned
    // callback and read by the overlay's layout. It starts at Size.Zero, so the overlay is zero
    // wide until the first positioning pass.
    val waveformSize = remember { mutableStateOf(Size.Zero) }

    // ✅ Initialize the player (only once per audioId)
    LaunchedEffect(audioId) {
        // The work runs in viewModelScope, not in the effect's own scope, so leaving composition
        // or changing audioId does not cancel a preparation that is already running.
        viewModel.viewModelScope.launch {
            viewModel.preparePlayer(context, audio, audioId)
        }
    }

    // ✅ Lifecycle management
    DisposableEffect(owner) {
        // The effect is keyed only on owner, so the observer keeps the audio and audioId it
        // captured until the owner changes.
        val observer = AudioLifecycleObserver(viewModel, audio, audioId)
        owner.lifecycle.addObserver(observer)
        onDispose {
            owner.lifecycle.removeObserver(observer)
        }
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Bottom),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .shadow(8.dp, spotColor = Color(0x1F6A7381), ambientColor = Color(0x1F6A7381))
            .fillMaxWidth()
            .background(AppColors.cardBackground(), shape = RoundedCornerShape(getObjectStyle().corners.card))
            .padding(horizontal = getSpacings().horizontal, vertical = 12.dp)
    ) {
        // Play/Pause + Slider/Waveform
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp, alignment = Alignment.Start),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
        ) {
            getCurrentTheme()
            // A missing entry reads as null, and the == true comparison turns that into false,
            // which shows the play icon.
            val isPlaying = viewModel.readyFlags[audioId] == true
            val iconName = if (isPlaying) "pause_circle" else "play_circle"
            // The icon is looked up by name within the current style's icon set, so each icon set
            // must contain both the pause_circle and play_circle names.
            val iconRes = IconUtils.getIconResourceId(iconName, getObjectStyle().iconSet)

            Image(
                painter = painterResource(id = iconRes),
                contentDescription = "audio play button",
                modifier = Modifier
                    .width(44.dp)
                    .height(44.dp)
                    .clickable {
                        // Every click sends StopClicked, whichever icon is showing.
                        viewModel.viewModelScope.launch {
                            viewModel.handleUiEvent(audioId, PlayerUiEvent.StopClicked)
                        }
                    },
                colorFilter = ColorFilter.tint(getColors().icon.primary)
            )

            // A fixed 252 by 61 dp area stacks the waveform box above the row of time labels.
            Column(modifier = Modifier.width(252.dp).height(61.dp), verticalArrangement = Arrangement.spacedBy(8.dp,
                Alignment.CenterVertically
            ), horizontalAlignment = Alignment.CenterHorizontally) {
                // The children are drawn in order: the plain waveform, then the tinted progress
                // copy, then the invisible slider on top, which receives the taps and drags.
                Box(
                    modifier = Modifier.fillMaxWidth().height(37.dp), // fill width available
                    contentAlignment = Alignment.Center
                ) {
                    // This untinted copy sets the full waveform width that the progress overlay is
                    // measured against.
                    Image(
                        painter = painterResource(id = R.drawable.audio_frame),
                        contentDescription = "AudioWave",
                        contentScale = ContentScale.FillWidth,
                        modifier = Modifier
                            .clipToBounds()
                            .onGloballyPositioned { coordinates ->
                                waveformSize.value =
                                    androidx.compose.ui.geometry.Size(
                                        coordinates.size.width.toFloat(),
                                        coordinates.size.height.toFloat()
                                    )
                            }
                    )

                    // The layout block reports a width equal to that fraction of the waveform, and
                    // clipToBounds crops the drawing to it. For example, with a 600 px waveform
                    // and progress 0.25, the block reports 150 px, so only the left quarter is
                    // tinted.
                    Image(
                        painter = painterResource(R.drawable.audio_frame),
                        contentDescription = "AudioWave",
                        contentScale = ContentScale.FillWidth,
                        colorFilter = androidx.compose.ui.graphics.ColorFilter.tint(
                            WaveColors.progress()
                        ),
                        modifier = Modifier
                            .clipToBounds()
                            .layout { measurable, constraints ->
                                val progress = viewModel.progress[audioId] ?: 0f
                                // Values above 1 are capped so the overlay never reports more than
                                // the full waveform width.
                                val clipped = progress.coerceAtMost(1f)
                                // toInt truncates, so a fraction of a pixel rounds down.
                                val targetWidth = (waveformSize.value.width * clipped).toInt()

                                // The image is measured with the incoming constraints, so it keeps
                                // its full size and the waveform is cropped rather than squeezed.
                                val placeable = measurable.measure(constraints)
                                // Placing at 0,0 anchors the tinted part to the left edge, so
                                // progress grows from left to right.
                                layout(targetWidth, placeable.height) {
                                    placeable.place(0, 0)
                                }
                            }
                    )

                    // All three slider colors are transparent, so the slider only captures input.
                    // Each value change launches a ProgressChanged event with the new position.
                    // The displayed value changes only when the view model's progress map changes.
                    customSlider(
                        value = viewModel.progress[audioId] ?: 0f,
                        onValueChange = { new ->
                            viewModel.viewModelScope.launch {
                                viewModel.handleUiEvent(
                                    audioId,
                                    PlayerUiEvent.ProgressChanged(new)
                                )
                            }
                        },
                        colors = SliderDefaults.colors(
                            thumbColor = Color.Transparent,
                            activeTrackColor = Color.Transparent,
                            inactiveTrackColor = Color.Transparent
                        )
                    )
                }
                // SpaceBetween pushes the elapsed time to the left edge and the duration to the
                // right edge.
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.fillMaxWidth().height(16.dp)
                ) {
                    // The elapsed label is read directly from timeLabels and falls back to 00:00
                    // before any label exists for this audioId.
                    Text(
                        text = viewModel.timeLabels[audioId] ?: "00:00",
                        style = TextStyle(
                            color = getColors().text.secondary,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(600),
                            lineHeight = 16.sp
                        )
                    )
                    // The duration is formatted by the view model's formatTime, and 0L is passed
                    // when no duration is known yet.
                    Text(
                        text = viewModel.formatTime(viewModel.durations[audioId] ?: 0L),
                        style = TextStyle(
                            color = getColors().text.secondary,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(600),
                            lineHeight = 16.sp
                        )
                    )
                }
            }
        }
    }
}
