/*
 * Shows a loading image that spins one full turn per second, centered in a box that fills its
 * parent. ProgressBarModule runs the animation and takes background and tint colors; the
 * full-screen variant passes theme colors, while CircularProgressIndicatorScreen uses the
 * defaults.
 */
package app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.weldaria.maker.common.R
import ui.theme.AppTheme
import ui.theme.colors

/**
 * Composable function to create a full-screen progress bar.
 */
@Composable
fun ProgressBarFullScreen() = ProgressBarModule(
    colors.background.tertiary, colors.background.primary
)

/**
 * Defaults give a transparent background and a tint from the current theme's secondary background
 * color, so a call without arguments draws only the spinner.
 */
@Composable
fun ProgressBarModule(
    backgroundColor: Color = Color.Transparent,
    tint: Color = AppTheme.LocalColors.current.background.secondary
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .semantics {
                // Fixed description that lets semantics-based lookups find this box.
                contentDescription = "progressBarModuleTag"
            },
        contentAlignment = Alignment.Center
    ) {
        // Define the initial rotation value
        val rotationState = remember { mutableStateOf(0f) }
        // Starts at 0 degrees, and remember keeps the same instance across recompositions.
        val rotation = remember { Animatable(rotationState.value) }
        // The constant key launches the loop once on entering composition and cancels it on
        // leaving, so recomposition does not restart it.
        LaunchedEffect(true) {
            // The target is 360 at launch, and each 1000 ms linear cycle runs from 0 to 360 and
            // then restarts, so at 250 ms the angle is 90. The call suspends until it is
            // cancelled.
            rotation.animateTo(
                targetValue = rotationState.value + 360f, // Continuous rotation
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 1000, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                )
            ) {
                rotationState.value = value
            }
        }

        Image(
            painter = painterResource(id = R.drawable.loading),
            contentDescription = stringResource(R.string.loading),
            modifier = Modifier.rotate(rotation.value),
            colorFilter = ColorFilter.tint(tint)
        )
    }
}

/** The spinner a module shows over itself while it loads. */
@Composable
fun CircularProgressIndicatorScreen() = ProgressBarModule()
