/*
 * Animates a rugby try title as a solid centre title with three outlined copies fanning out above
 * and three below. Each copy keeps its own state, which its LaunchedEffect steps from Initial to
 * Visible and, for outlines, on to Reverse after fixed delays. animateFloatAsState turns each
 * state into targets for offset, letter spacing, alpha or font scale. Outlines spread out at 600
 * ms and collapse and fade from 1500 ms, while the solid title grows in at 500 ms and stays.
 */
package app.animation2

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldaria.maker.common.R
import kotlinx.coroutines.delay

@Composable
fun secondStackedTryAnimation() {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Offsets are dp, negative upward, and farther copies get wider spacing, e.g. top-3 rises
        // 70 dp with 18 sp letter spacing.
        outlineTryText(-70f, 18f, "top-3")
        outlineTryText(-53f, 12f, "top-2")
        outlineTryText(-30f, 6f, "top-1")
        // Box draws children in order, so the lower outlines are painted over the solid title and
        // the upper ones beneath it.
        solidTryText()
        outlineTryText(30f, 6f, "bottom-1")
        outlineTryText(53f, 12f, "bottom-2")
        outlineTryText(70f, 18f, "bottom-3")
    }
}

@Composable
fun outlineTryText(
    offset: Float,
    size: Float,
    label: String
) {
    // remember keeps the state across recompositions, and LaunchedEffect(Unit) runs its sequence
    // once per entry into composition.
    val animationState = remember { mutableStateOf(TryAnimationState.Initial) }
    LaunchedEffect(Unit) {
        delay(600)
        animationState.value = TryAnimationState.Visible
        delay(900)
        // Reverse maps to the same targets as Initial, so the copy slides back to centre, narrows
        // and fades over 800 ms.
        animationState.value = TryAnimationState.Reverse
    }
    // All copies start at offset 0, stacked behind the solid title until Visible.
    val offsetY by animateFloatAsState(
        targetValue = when (animationState.value) {
            TryAnimationState.Visible -> offset
            else -> 0f
        },
        animationSpec = tween(
            durationMillis = 800,
            easing = CubicBezierEasing(0.32f, 0.03f, 0.91f, 0.15f)
        ), label = label
    )
    val spacing by animateFloatAsState(
        targetValue = when (animationState.value) {
            TryAnimationState.Visible -> size
            else -> 0f
        },
        animationSpec = tween(
            durationMillis = 800,
            easing = CubicBezierEasing(0.32f, 0.03f, 0.91f, 0.15f)
        ), label = "$label-spacing"
    )
    // Fading uses linear easing while motion and spacing follow the cubic curve.
    val alpha by animateFloatAsState(
        targetValue = when (animationState.value) {
            TryAnimationState.Visible -> 1f
            else -> 0f
        },
        animationSpec = tween(
            durationMillis = 800,
            easing = LinearEasing
        ), label = "$label-alpha"
    )
    Text(
        modifier = Modifier
            .offset(y = offsetY.dp)
            .alpha(alpha),
        text = stringResource(R.string.rugby_try_title),
        color = Color.White,
        fontSize = 72.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = spacing.sp,
        style = TextStyle(
            drawStyle = Stroke(
                width = 2f,
                join = StrokeJoin.Round
            )
        )
    )
}

@Composable
fun solidTryText() {
    val animationState = remember { mutableStateOf(TryAnimationState.Initial) }
    LaunchedEffect(Unit) {
        // This copy is never set to Reverse, so its title stays at full size and opacity.
        delay(500)
        animationState.value = TryAnimationState.Visible
        delay(1850)
    }
    val scale by animateFloatAsState(
        targetValue = when (animationState.value) {
            TryAnimationState.Visible, TryAnimationState.Reverse -> 1f
            TryAnimationState.Initial -> 0.5f
        },
        animationSpec = tween(
            durationMillis = when (animationState.value) {
                TryAnimationState.Visible, TryAnimationState.Reverse -> 350
                TryAnimationState.Initial -> 500
            },
            easing = CubicBezierEasing(0.005f, 0.665f, 0.005f, 0.855f)
        ), label = "solid-scale"
    )
    val alpha by animateFloatAsState(
        targetValue = when (animationState.value) {
            TryAnimationState.Visible, TryAnimationState.Reverse -> 1f
            TryAnimationState.Initial -> 0f
        },
        animationSpec = tween(
            durationMillis = when (animationState.value) {
                TryAnimationState.Visible, TryAnimationState.Reverse -> 350
                TryAnimationState.Initial -> 500
            }
        ), label = "solid-alpha"
    )
    Text(
        modifier = Modifier.alpha(alpha),
        text = stringResource(R.string.rugby_try_title),
        color = Color.White,
        fontSize = (72 * scale).sp,
        fontWeight = FontWeight.Bold
    )
}
