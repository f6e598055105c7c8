/*
 * Slides a bold white title in from the left, then shrinks it and spreads its letters, all driven
 * by one visibility flag. The flag starts false and flips once, so each animateFloatAsState
 * animates from its hidden target to its visible one. The offset goes from -300dp to 0 over 0 to
 * 700ms. The font goes from 120sp to 72sp over 600 to 950ms, overlapping the end of the slide. The
 * letter spacing goes from 0 to 100sp over 2350 to 2850ms.
 */
package app.animation2

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutSlowInEasing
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldaria.maker.common.R

@Composable
fun FirstLetterSpacingAnimation(
    modifier: Modifier = Modifier
) {
    var isVisible by remember { mutableStateOf(false) }

    // Runs once after the first composition. The animations run only because the flag starts false
    // and is flipped here.
    LaunchedEffect(Unit) {
        isVisible = true
    }

    val offsetX by animateFloatAsState(
        targetValue = if (isVisible) 0f else -300f,
        animationSpec = tween(
            durationMillis = 700,
            easing = FastOutSlowInEasing
        ),
        label = "OffsetX"
    )

    val fontSize by animateFloatAsState(
        targetValue = if (isVisible) 72f else 120f,
        animationSpec = tween(
            durationMillis = 350,
            delayMillis = 600,
            easing = CubicBezierEasing(0.56f, 0.02f, 1f, 0.64f)
        ),
        label = "FontSize"
    )

    // Starts 1400ms after the shrink finishes at 950ms (600 delay plus 350 duration).
    val letterSpacing by animateFloatAsState(
        targetValue = if (isVisible) 100f else 0f,
        animationSpec = tween(
            durationMillis = 500,
            delayMillis = 2350,
            easing = CubicBezierEasing(0.005f, 0.665f, 0.005f, 0.855f)
        ),
        label = "LetterSpacing"
    )

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The animated floats are read as dp and sp units on each frame.
        Text(
            text = stringResource(R.string.rugby_try_title),
            modifier = Modifier.offset(x = offsetX.dp),
            color = Color.White,
            fontSize = fontSize.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = letterSpacing.sp,
        )
    }
}
