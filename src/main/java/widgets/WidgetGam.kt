/*
 * Renders an ad module according to its preset format. "pop-up" loads a full-screen interstitial,
 * "sticky" hands a closable banner to the caller's stickyAdContent slot, and any other format is
 * drawn inline. Both banner cases go through GAMView, which builds an AdManagerAdView sized from
 * the same format string and uses the preset path as its ad unit. The showStickyAd state is owned
 * by WidgetGAM and shared with GAMView, whose close button sets it to false. A module with an
 * empty path or format gets no ad and reports ScreenState.Idle through isErrorOrEmptyModule
 * instead.
 */
package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.carousel.state.Module
import app.ui.utils.IconUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import ui.state.ScreenState
import ui.theme.colors
import ui.theme.objectStyle

@Composable
fun WidgetGAM(
    module: Module,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    stickyAdContent: (@Composable () -> Unit) -> Unit
) {
    val context = LocalContext.current
    // Remembered across recompositions so a closed sticky banner stays closed; it starts true so
    // the banner shows until the user taps close.
    val showStickyAd = remember { mutableStateOf(true) }

    // Both fields are required because the path is the ad unit id and the format picks the branch;
    // either being empty skips all ads.
    if (module.preset.path.isNotEmpty() && module.preset.format.isNotEmpty()) {
        when (module.preset.format) {
            "pop-up" -> {
                // Loads the interstitial once; it is shown as soon as it has loaded
                LaunchedEffect(null) {
                    val adRequest = AdRequest.Builder().build()
                    // The listener keeps this context so it can find an activity to show the ad on
                    // once loading finishes.
                    InterstitialAd.load(context, module.preset.path, adRequest, InterstitialAdListener(context))
                }
            }
            "sticky" -> {
                // The banner is not drawn in place but passed to the caller as content, so the
                // caller decides where the sticky slot appears.
                stickyAdContent {
                    if (showStickyAd.value) {
                        // The "sticky" format matches no case in GAMView's size switch, so it gets
                        // BANNER, a 320x50 ad that fits this 50dp-high box.
                        Box(modifier = Modifier.fillMaxWidth().height(50.dp)) {
                            GAMView(
                                modifier = Modifier.align(Alignment.Center),
                                module = module,
                                showCloseButton = true,
                                showAd = showStickyAd,
                                isErrorOrEmptyModule = isErrorOrEmptyModule
                            )
                        }
                    }
                }
            }
            else -> {
                // Inline ads have no close button, so showStickyAd is never cleared on this path.
                GAMView(
                    modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
                    module = module,
                    showCloseButton = false,
                    showAd = showStickyAd,
                    isErrorOrEmptyModule = isErrorOrEmptyModule
                )
            }
        }
    } else {
        isErrorOrEmptyModule(ScreenState.Idle)
    }
}

@Composable
fun GAMView(modifier: Modifier, module: Module, showCloseButton: Boolean, showAd: MutableState<Boolean>, isErrorOrEmptyModule: (ScreenState) -> Unit) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(modifier = Modifier) {
            // The factory runs only when the view is first created, so size, listener and ad unit
            // are taken from the module at that moment. Later changes to module do not reload the
            // ad.
            AndroidView(factory = { context ->
                AdManagerAdView(context).apply {
                    adSize = when (module.preset.format) {
                        "320x50" -> AdSize.BANNER
                        "300x250" -> AdSize.MEDIUM_RECTANGLE
                        "full_page" -> AdSize(320, 480)
                        else -> AdSize.BANNER
                    }
                    adListener = BannerAdListener(isErrorOrEmptyModule)
                    adUnitId = module.preset.path
                    loadAd(AdRequest.Builder().build())
                }
            })
            if (showCloseButton) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(end = 8.dp)
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(colors.overlay().background())
                        .clickable { showAd.value = false },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(IconUtils.getIconResourceId("close", objectStyle.iconStyle)),
                        contentDescription = "close_ad_button",
                        modifier = Modifier.size(9.dp),
                        tint = colors.overlay().content()
                    )
                }
            }
        }
    }
}
