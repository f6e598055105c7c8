/*
 * Shows a try celebration: a large, faint title grows behind a player card, and the card fades and
 * slides in and later leaves. The outer composable stacks two independent composables in one
 * centered Box. Each starts its own timer in a LaunchedEffect keyed on Unit, so the timer runs
 * once each time the composable enters composition. Both timers wait 1000 ms before setting their
 * own visibility flag, so the title growth and the card entrance start together. Only the card's
 * timer clears its flag again, 3000 ms later.
 */
package app.animation2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.weldaria.maker.common.R

import rugby.pickplayer.ui.ImageSource

import kotlinx.coroutines.delay

import rugby.pickplayer.ui.PickPlayer

import ui.theme.AppTheme
import ui.theme.colors
import ui.theme.typography

@Composable
fun ThirdStackedTryAnimationWithElements(
    image: ImageSource,
    playerName: String
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {

        // Box draws later children on top, so the title goes first and the card is drawn above it.
        TryAnimation()
        NewElementsAboveTry(image, playerName)

    }
}

@Composable
fun TryAnimation(
    modifier: Modifier = Modifier,
    ) {
    // This flag is never set back to false, so the trailing delay(3000) only holds the coroutine
    // and the title stays enlarged.
    val isVisible = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        suspend {
            delay(1000)
            isVisible.value = true
            delay(3000)
        }()
    }
    // Scale goes from 1.0 to 2.0 over 1000 ms with decelerating easing, so the font size grows
    // from 72sp to 144sp.
    val scale = animateFloatAsState(
        targetValue = if (isVisible.value) 2.0f else 1.0f,
        animationSpec = tween(1000, easing = LinearOutSlowInEasing),
        label = "Scale"
    )

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // An alpha of 0.1 keeps the title a faint backdrop behind the card.
        Text(
            text = stringResource(R.string.rugby_try_title),
            color = Color.White.copy(alpha = 0.1f),
            fontSize = (scale.value * 72).sp,
            fontWeight = FontWeight.Bold
        )


    }
}

    @Composable
    fun NewElementsAboveTry(
        image: ImageSource,
        playerName: String,
    ) {
        val isVisible = remember { mutableStateOf(false) }
        // The scrim color is read from the theme during composition and captured by the
        // drawWithContent lambda below.
        val onSurfaceColor = AppTheme.LocalColors.current.onBackground.scrim
        // The card is hidden from 0 to 1 s, enters from 1 to 2 s, stays fully shown until 4 s,
        // then exits from 4 to 5 s.
        LaunchedEffect(Unit) {
            suspend {
                delay(1000)
                isVisible.value = true
                delay(3000)
                isVisible.value = false
            }()
        }

        // Enter and exit each pair a 1000 ms fade with a 50-pixel vertical slide, so the content
        // rises into place from 50 px below and sinks 50 px as it leaves.
        AnimatedVisibility(
            visible = isVisible.value,
            enter = fadeIn(
                animationSpec = tween(1000),
                initialAlpha = 0.0f
            ) + slideInVertically(
                animationSpec = tween(1000),
                initialOffsetY = { 50 }),
            exit = fadeOut(
                animationSpec = tween(1000),
                targetAlpha = 0.0f
            ) + slideOutVertically(
                animationSpec = tween(1000),
                targetOffsetY = { 50 })
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                PickPlayer(
                    modifier = Modifier
                        .drawWithContent {
                            // The content is drawn first so the gradient paints over the picture,
                            // from transparent to the scrim across the bottom 20%; at 96dp tall
                            // the gradient starts at 76.8dp.
                            drawContent()
                            drawRect(
                                brush = Brush.verticalGradient(
                                    colors = listOf(
                                        Color.Transparent,
                                        onSurfaceColor
                                    ),
                                    startY = size.height * 0.80f,
                                    endY = size.height
                                )
                            )
                        },
                    data = image,
                    size = 96.dp
                )

                Text(
                    text = playerName,
                    color = colors.text.error,
                    textAlign = TextAlign.Center,
                    style = typography.body
                )
                // The icon has a fixed 24dp size and is tinted with the outline text color.
                Image(
                    painter = painterResource(id = R.drawable.try_default_line),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(colors.text.outline)
                )

            }
        }

    }
