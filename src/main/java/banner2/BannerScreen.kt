/*
 * Shows a banner module. On first composition it asks the view model to fetch the banner for the
 * module's preset, then reads the result from the view model's state map under the preset's
 * combined key. A loaded banner is drawn only if it is inside its start and end window, has a
 * format, and fits its audience restriction. Any other loaded banner reports Idle to the host, and
 * a fetch error reports Ready. A drawn banner logs one impression, and a tap logs a click and
 * passes url and target to the caller.
 */
package banner2

import analytics.AnalyticsTracker
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.either.Either
import app.carousel.cache.combine
import app.carousel.state.Module
import app.football.model.WallpaperSize
import app.mapping2.DateFormatter
import app.navigation4.resolveImageUrl
import app.ui.utils.ImageLoaderUtils.loadGifImage
import coil.ImageLoader
import coil.decode.SvgDecoder
import java.util.Calendar
import ui.state.ScreenState

@Composable
fun BannerScreen(
    telemetry: AnalyticsTracker,
    screenName: String,
    module: Module,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    vm: BannerViewModel = hiltViewModel(),
    onBannerClick: (url: String, target: String) -> Unit
) {
    val context = LocalContext.current

    // Image loader able to decode SVG banners
    ImageLoader.Builder(context)
        .components {
            add(SvgDecoder.Factory())
        }.build()

    // Keyed on Unit, this runs once each time the screen enters composition, so recompositions do
    // not start the fetch again.
    LaunchedEffect(Unit) {
        val preset = module.preset
        vm.getBanner(preset, preset.presetId)
    }

    // The state map is observable, so the view model's writes (first loading, then the result)
    // trigger recomposition. Until the first write the lookup is null and nothing renders. The
    // destructuring takes the second component, the Either.
    vm.banners[module.preset.combine()]?.let { (_, e) ->
        when (e) {
            is Either.Right -> {
                // The loading entry carries Right(null), so nothing is drawn and no callback fires
                // while the fetch runs.
                e.value?.let { banner ->
                    var isValid = true

                    // An empty string means no start bound. A start time later than now hides the
                    // banner.
                    if (banner.startDateTime != "")
                        DateFormatter.parseUtcDate(banner.startDateTime)!!.let {
                            if (it > Calendar.getInstance().time)
                                isValid = false
                        }

                    // An end time earlier than now hides the banner. An empty string means no end
                    // bound.
                    if (banner.endDateTime != "")
                        DateFormatter.parseUtcDate(banner.endDateTime)!!.let {
                            if (it < Calendar.getInstance().time)
                                isValid = false
                        }

                    // The image below reads formats[0], so a banner with no formats must be
                    // rejected here.
                    if (banner.formats.isEmpty())
                        isValid = false

                    // A "guest" banner is hidden when the token is non-empty. A "registered"
                    // banner is hidden when isLoggedIn is false or null (no auth or no token). Any
                    // other restriction value is shown to everyone.
                    if (banner.audienceRestriction == "guest" && vm.isLoggedIn() == true ||
                        (banner.audienceRestriction == "registered" && (vm.isLoggedIn() == false || vm.isLoggedIn() == null))
                    ) isValid = false

                    if (isValid) {
                        // The impression is logged once per composition entry into this branch,
                        // not on each recomposition.
                        LaunchedEffect(Unit) {
                            vm.trackBannerEvent(telemetry, screenName, banner, false)
                        }


                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 12.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            Box(
                                modifier = Modifier.padding(vertical = 16.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                // Only the first format's image is used, at LARGE size.
                                val image =
                                    banner.formats[0].image.resolveImageUrl(WallpaperSize.LARGE)
                                loadGifImage(
                                    image,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable {
                                            // The click is logged before control passes to the
                                            // caller's navigation callback.
                                            vm.trackBannerEvent(
                                                telemetry,
                                                screenName,
                                                banner,
                                                true
                                            )
                                            onBannerClick(banner.url, banner.target)
                                        },
                                    contentScale = ContentScale.FillWidth
                                )
                            }
                        }
                    } else isErrorOrEmptyModule(ScreenState.Idle)
                }
            }

            is Either.Left -> {
                isErrorOrEmptyModule(ScreenState.Ready)
            }
        }
    }
}
