package app.splash.ui

import android.os.Handler
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.hilt.navigation.compose.hiltViewModel
import app.either.Either

/**
 * Compose screen for the splash screen.
 *
 * It observes the [SplashViewModel] state:
 * - On **Right** with data: shows the splash background and calls [onSplashFinished] after 4 seconds.
 * - On **Right** without data: shows nothing.
 * - On **Left** (failure): calls [onSplashFinished] immediately.
 *
 * The splash content is shown through a crossfade with a 100 ms tween.
 *
 * @param viewModel The [SplashViewModel] providing screen state.
 * @param onSplashFinished Callback fired when the splash finishes (success or error).
 */
@Composable
fun SplashScreen(
    viewModel: SplashViewModel = hiltViewModel(),
    onSplashFinished: () -> Unit
) {
    // Crossfade target; the splash content is shown while this is false
    var splashFinished = remember { mutableStateOf(false) }

    // Reading splashState.value here subscribes this composition to it, so the view model's later
    // update recomposes the screen.
    when (val result = viewModel.splashState.value.result) {
        is Either.Right -> {
            val splashData = result.value
            // The initial Right(null) state lands here: nothing is drawn and no timer is posted
            // until the fetch sets the result.
            splashData?.let {
                // Handler() binds to the current thread's looper. The callback is posted once for
                // this data and runs 4000 ms later unless the screen leaves composition first.
                DisposableEffect(it) {
                    val handler = Handler()
                    val finish = Runnable { onSplashFinished() }
                    handler.postDelayed(finish, 4000)
                    onDispose { handler.removeCallbacks(finish) }
                }

                Crossfade(targetState = !splashFinished.value, animationSpec = tween(100)) { isVisible ->
                    if (isVisible) {
                        ShowSplashBackground(
                            splashVariant = it.splashVariant,
                            splashImage = it.splashImage,
                            splashScreenConfig = it,
                            splashColorBackground = it.colorBackground,
                        )
                    }
                }
            }
        }

        is Either.Left -> {
            // show nothing
            LaunchedEffect(Unit) {
                onSplashFinished()
            }
        }
    }

}
