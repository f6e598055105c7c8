/*
 * Shows a loading bar dialog whose progress fills over time, then switches to showFullScreenDrawer
 * for the video. A main-thread Handler drives the progress and is cancelled when the composable
 * leaves composition.
 */
package app.video.detail

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.football.model.Video
import app.ui.components.LoadingBarDialog
import com.weldaria.maker.common.R

@Composable
fun VideoFullScreen(
    video: Video?,
    onBackPress: () -> Unit
) {
    var showPlayer = remember { mutableStateOf(false) }
    var progress = remember { mutableStateOf(0f) }

    // Because the key is Unit, the timer starts once each time the composable enters composition
    // and is not restarted by recomposition.
    DisposableEffect(Unit) {
        // loading bar
        val handler = Handler(Looper.getMainLooper())
        val progressRunnable = object : Runnable {
            override fun run() {
                // Each tick adds 0.05 every 350 ms, so the player appears after about 20 or 21
                // ticks, roughly 7 seconds, depending on float rounding near 1f.
                if (progress.value < 1f) {
                    progress.value += 0.05f
                    handler.postDelayed(this, 350)
                } else {
                    // ready to play video
                    showPlayer.value = true
                }
            }
        }
        handler.postDelayed(progressRunnable, 350)
        onDispose {
            // Removing the pending runnable stops further posts, so no state is written after the
            // composable is gone.
            handler.removeCallbacks(progressRunnable)
        }
    }

    if (showPlayer.value) {
        showFullScreenDrawer(
            video = video,
            onBack = onBackPress,
        )
    } else {
        LoadingBarDialog(
            progress = progress.value,
            text = stringResource(id = R.string.loading_video)
        )
    }
}
