/*
 * Draws the splash screen by choosing a full-screen background for the variant, then stacking an
 * image, the shield pill and optional sponsor rows in one Box. DEFAULT and BRAND use the theme's
 * primary background, COLOR uses a parsed hex string, and IMAGE leaves the Box unstyled so that a
 * cropped image fills it. ShowShieldPill is called for every variant and receives the variant and
 * the raw color string. Sponsors are added only when the config enables them.
 */
package app.splash.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.config.SplashScreenConfig
import app.config.SplashVariant
import app.navigation4.hexToColor
import app.ui.utils.ImageLoaderUtils.loadGifImage
import com.weldaria.maker.R
import ui.theme.AppTheme

@Composable
fun ShowSplashBackground(
    splashVariant : SplashVariant,
    splashImage : String,
    splashScreenConfig: SplashScreenConfig,
    splashColorBackground: String
) {
    val appColors = AppTheme.LocalColors.current
    val modifier = when (splashVariant) {
        SplashVariant.DEFAULT, SplashVariant.BRAND -> {
            Modifier.fillMaxSize().background(appColors.background.primary)
        }
        SplashVariant.COLOR -> {
            // Falls back to the theme background when the hex value can't be parsed
            val color = splashColorBackground.hexToColor()
            Modifier.fillMaxSize().background(color ?: appColors.background.primary)
        }
        // IMAGE gives the Box no size or background of its own, so its extent comes from its
        // children, mainly the full-size image below.
        SplashVariant.IMAGE -> {
            Modifier
        }
    }
    Box(
        modifier = modifier
    )
    {
        // The image is the first child, so the pill and sponsors are drawn over it.
        // R.drawable.splash is passed as its placeholder.
        if (splashVariant == SplashVariant.IMAGE) {
            loadGifImage(
                url = splashImage,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                placeholder = R.drawable.splash,
            )
        }
        ShowShieldPill(
            showCircle = splashScreenConfig.hasPill,
            showShield = splashScreenConfig.hasShield,
            showClaim = splashScreenConfig.hasClaim,
            shield = splashScreenConfig.shieldImage,
            claim = splashScreenConfig.claim,
            splashVariant = splashVariant,
            splashColorBackground = splashColorBackground
        )

        // The sponsor list is the last child, so it is drawn on top of both the image and the
        // pill.
        if(splashScreenConfig.hasSponsors) {
            ShowSponsorList(
                sponsorList = splashScreenConfig.sponsorList
            )
        }
    }
}
