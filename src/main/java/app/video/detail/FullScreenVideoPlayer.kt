/*
 * Shows a video full screen and picks the player from the video's provider: an embedded YouTube
 * player for YOUTUBE, nothing for OTHER, and a WebView on the Vimeo player URL for any other
 * provider. If player info is missing, or the YouTube player throws while initializing, the error
 * view is shown instead. The YouTube path hides the system bars while it is in composition and
 * shows them again when it leaves. Each player view is kept in a reference holder so that a
 * lifecycle listener can pass stop, resume and destroy events to it. showFullScreenDrawer is the
 * entry point: it skips a null video and wires the player's full-screen button to the back
 * callback.
 */
package app.video.detail

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import app.effects.LifecycleListener
import app.error.ui.ErrorView
import app.football.model.Video
import app.football.model.VideoProvider
import app.ui.utils.getPackageName
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import kotlin.jvm.internal.Ref

@Composable
internal fun showPlayerError() {
    ErrorView()
}

@Composable
internal fun showFullVideoPlayer(video: Video, onFullScreenVideo: (Video) -> Unit) {
    // These holders let the lifecycle callbacks below reach views that are only created later,
    // inside remember or the AndroidView factory.
    val webView: Ref.ObjectRef<WebView> = Ref.ObjectRef<WebView>()
    val youTubePlayerView: Ref.ObjectRef<YouTubePlayerView> = Ref.ObjectRef<YouTubePlayerView>()
    val playerInfo = video.playerInfo
    if (playerInfo == null) {
        showPlayerError()
        return
    }
    if (playerInfo.videoType == VideoProvider.YOUTUBE) {
        // A holder is used rather than Compose state, so setting it does not trigger
        // recomposition. It is read further down in the same composition that ran the
        // initialization.
        val playerError = remember { Ref.BooleanRef() }
        val context = LocalContext.current
        // The player view is built and initialized once for this composition position. It is
        // reused, not rebuilt, when the screen recomposes.
        val view = remember {
            val view = YouTubePlayerView(context)
            youTubePlayerView.element = view
            try {
                view.initialize(object : AbstractYouTubePlayerListener() {
                    override fun onReady(youTubePlayer: YouTubePlayer) {
                        // The player's own full-screen button leaves the full-screen screen.
                        view.addFullscreenListener(object : FullscreenListener {
                            override fun onEnterFullscreen(fullscreenView: android.view.View, exitFullscreen: () -> Unit) =
                                VideoSelectionAction(onFullScreenVideo, video)()
                            override fun onExitFullscreen() {}
                        })
                        // A null video code becomes an empty string. Playback starts at 0 seconds.
                        youTubePlayer.loadVideo(playerInfo.videoCode.orEmpty(), 0.0f)
                        youTubePlayer.play()
                    }
                }, IFramePlayerOptions.Builder().controls(1).fullscreen(1).build())
            } catch (_: Throwable) {
                // A synchronous failure while initializing sets the flag. The check below then
                // shows the error view instead of the player.
                playerError.element = true
            }
            view
        }
        // Only stop and resume are passed on to the player view. Destroy releases the player.
        LifecycleListener(
            onNewEvent = { owner, event ->
                if (event == Lifecycle.Event.ON_STOP) {
                    val v = youTubePlayerView.element
                    v?.onStateChanged(owner, event)
                }
                if (event == Lifecycle.Event.ON_RESUME) {
                    youTubePlayerView.element?.onStateChanged(owner, event)
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    youTubePlayerView.element?.release()
                }
            }
        )
        if (playerError.element) {
            showPlayerError()
        } else {
            // If the context chain holds no ComponentActivity, nothing is drawn and the system
            // bars stay as they were.
            val window = context.findActivity()?.window ?: return
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            // The effect is keyed on the controller, so the bars are hidden once on entry and
            // shown again when this leaves composition.
            DisposableEffect(controller) {
                // Hidden system bars reappear transiently on swipe
                controller.systemBarsBehavior = 2
                controller.hide(WindowInsetsCompat.Type.systemBars())
                onDispose { controller.show(WindowInsetsCompat.Type.systemBars()) }
            }
            Box(
                modifier = Modifier.fillMaxSize().background(Color.Black),
                contentAlignment = Alignment.Center
            ) {
                val view2 = view
                // The player is kept at 16:9 and centered in a black full-size box, which
                // letterboxes it.
                AndroidView(
                    factory = { _: Context -> view2 },
                    modifier = Modifier.align(Alignment.Center).clipToBounds().aspectRatio(16.0f / 9.0f)
                )
            }
        }
    } else if (playerInfo.videoType == VideoProvider.OTHER) {
        return
    } else {
        Box(modifier = Modifier.fillMaxSize().clipToBounds().aspectRatio(16.0f / 9.0f)) {
            AndroidView(
                factory = { context_: Context ->
                    val view3 = WebView(context_)
                    view3.layoutParams = ViewGroup.LayoutParams(-1, -1)
                    view3.alpha = 0.99f
                    view3.settings.javaScriptEnabled = true
                    view3.settings.domStorageEnabled = true
                    val packageName = getPackageName(context_)
                    if (packageName.length > 0) {
                        // The app's package name replaces the WebView's default user agent
                        // whenever it is non-empty.
                        view3.settings.userAgentString = packageName
                    }
                    val concat = "https://player.vimeo.com/video/" + playerInfo.videoCode
                    if (concat.length > 0) {
                        view3.loadUrl(concat)
                    }
                    webView.element = view3
                    view3
                },
                update = { view3: WebView -> webView.element = view3 }
            )
            LifecycleListener(
                onNewEvent = { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // Child views are removed first, then the WebView is destroyed.
                        webView.element?.removeAllViews()
                        webView.element?.destroy()
                    }
                }
            )
        }
    }
}

@Composable
internal fun showFullScreenDrawer(video: Video?, onBack: () -> Unit) {
    if (video != null) {
        // The back callback stands in for the full-screen callback, so the player's full-screen
        // button goes back and the video argument is ignored.
        showFullVideoPlayer(video, { onBack() })
    }
}

/**
 * Walks down the ContextWrapper chain until it reaches a ComponentActivity, or returns null for a
 * context that wraps none.
 */
internal fun Context.findActivity(): ComponentActivity? {
    when (this) {
        is ComponentActivity -> {
            return this
        }
        is ContextWrapper -> {
            return this.baseContext.findActivity()
        }
        else -> {
            return null
        }
    }
}
