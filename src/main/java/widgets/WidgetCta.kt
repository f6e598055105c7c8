/*
 * Draws a content module as a GIF image inside a rounded, vertically padded Box, or reports
 * ScreenState.Idle when the module has no image url. Tapping the image checks the button type.
 * With "url" or "page", trackCta logs a telemetry event and then onClick receives the target. With
 * "audio", an AudioPlayerScreen is added over the image, and each play or pause tap is logged
 * before the hash is passed to onClickPlayPause.
 */
package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import analytics.AnalyticsTracker
import analytics.ScreenEvent
import analytics.ScreenRouteMapper
import app.carousel.state.Module
import app.ui.utils.ImageLoaderUtils.loadGifImage
import config.TelemetryScreen
import ui.state.ScreenState
import ui.theme.getColors
import ui.theme.getObjectStyle

@Composable
fun WidgetCTA(
    telemetry: AnalyticsTracker,
    screenName: String,
    module: Module,
    onRetry: (() -> Unit)?,
    isAudioPlaying: Boolean,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    onClickPlayPause: (String) -> Unit,
    onClick: (String, Boolean) -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    val data = module.data

    // An empty image url draws nothing and only tells the caller the module is Idle.
    if(data.url.isEmpty())
        isErrorOrEmptyModule(ScreenState.Idle)
    else {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(getObjectStyle().shapes.cornerRadius()))
                .padding(horizontal = 0.dp, vertical = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // This modifier goes only to the GIF, so the click area is the image and not the audio
            // player.
            val modifier = Modifier
                .fillMaxWidth()
                .background(getColors().background().base())
                .clickable {
                    // Each branch needs both a non-empty target and a matching type, so an "audio"
                    // button or an empty target makes the tap do nothing.
                    if (module.info.button.url.isNotEmpty() && module.info.button.type == "url") {
                        trackCta(telemetry, screenName, module.info.button.url)
                        // The second argument is false here and true in the page branch, which
                        // lets the caller tell the two kinds of target apart.
                        onClick(
                            module.info.button.url,
                            false
                        )
                    }
                    else if (module.info.button.page.isNotEmpty() && module.info.button.type == "page") {
                        trackCta(telemetry, screenName, module.info.button.page)
                        onClick(
                            module.info.button.page,
                            true
                        )
                    }
                }
            loadGifImage(data.url, modifier, ContentScale.FillWidth)
            if (module.info.button.type == "audio") {
                // The event title follows the state before the tap. A tap while playing (isPlaying
                // true) logs "pause-radio", and a tap while stopped logs "play-radio".
                AudioPlayerScreen(
                    module.preset,
                    module.info.button.url,
                    onRetry,
                    stopPlayback = isAudioPlaying,
                    onClickPlayPause = { hash, isPlaying ->
                        telemetry.trackEvent(
                            ScreenRouteMapper(TelemetryScreen.CTA).routeWith(screenName, ""),
                            ScreenEvent(
                                TelemetryScreen.CTA,
                                if (isPlaying)"pause-radio" else "play-radio",
                                "n/a"
                            ).toEvent()
                        )
                        onClickPlayPause(hash)
                    },
                    snackbarHostState = snackbarHostState
                )
            }

        }
    }
}

/**
 * Logs one CTA event on the route built from screenName with an empty second part, with the title
 * fixed to "cta" and the target as the slug. An empty target is logged as "n/a", though both
 * branches above pass only non-empty targets.
 */
fun trackCta(
    telemetry: AnalyticsTracker,
    screenName: String,
    target: String,
) {
    telemetry.trackEvent(
        ScreenRouteMapper(TelemetryScreen.CTA).routeWith(screenName, ""),
        ScreenEvent(
            screen = TelemetryScreen.CTA,
            title = "cta",
            slug = target.ifEmpty { "n/a" }
        ).toEvent()
    )
}
