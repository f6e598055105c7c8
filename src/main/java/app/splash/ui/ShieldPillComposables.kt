/*
 * Draws a splash block centered in the available space: an optional shield GIF, optionally over a
 * filled circle, then an optional claim text. The flags are independent, except that the circle
 * sits inside the shield's box, so it is only drawn when showShield is true. The claim's text
 * color depends on the splash variant.
 */
package app.splash.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.config.SplashVariant
import app.ui.utils.ImageLoaderUtils
import ui.theme.Theme
import ui.theme.colors
import ui.theme.spacings
import ui.theme.typography

@Composable
fun ShowShieldPill(
    showCircle: Boolean,
    showShield: Boolean,
    showClaim: Boolean,
    shield: String,
    claim: String,
    splashVariant: SplashVariant,
    splashColorBackground: String,
) {
    Box(
        modifier = Modifier.Companion.fillMaxSize(),
        contentAlignment = Alignment.Companion.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (showShield) {
                // This box stacks its children, so the circle is drawn first and the 70dp shield
                // GIF is centered on top of it.
                Box(contentAlignment = Alignment.Companion.Center) {
                    if (showCircle) {
                        val circleColor = Theme.colors.background.inverse
                        // The canvas is 112dp (56 times 2) and the radius is 56dp, so the
                        // 112dp-wide circle exactly fills the canvas; drawCircle centers on the
                        // canvas by default.
                        Canvas(modifier = Modifier.size(56.dp * 2)) {
                            drawCircle(color = circleColor, radius = 56.dp.toPx())
                        }
                    }

                    // Mostrar GIF del escudo
                    ImageLoaderUtils.loadGifImage(
                        url = shield,
                        modifier = Modifier.size(70.dp),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
            if (showClaim) {
                // This spacer is still added when the shield is hidden, leaving a gap above the
                // claim.
                Spacer(modifier = Modifier.Companion.size(spacings.medium))
                // Elegir color de texto basado en la variante de splash
                val textColor = if (splashVariant == SplashVariant.BRAND) {
                    colors.background.inverse
                } else if (splashVariant == SplashVariant.COLOR) {
                    colors.onBackground.scrim
                } else if (splashVariant == SplashVariant.IMAGE) {
                    colors.background.inverse
                } else {
                    colors.onBackground.scrim
                }

                // Full width with centered alignment keeps wrapped claim lines centered under the
                // shield.
                Text(
                    text = claim,
                    modifier = Modifier.Companion.fillMaxWidth(),
                    color = textColor,
                    style = typography.body,
                    textAlign = TextAlign.Companion.Center,
                )
            }
        }
    }
}
