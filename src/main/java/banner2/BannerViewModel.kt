/*
 * Keeps banner fetch results per preset in a snapshot map that the screen observes. It also
 * reports login status from the session and builds analytics events for banner impressions and
 * clicks. getBanner writes a loading entry, then replaces it under the same key with the use
 * case's result, and each write recomposes the screen.
 */
package banner2

import analytics.AnalyticsTracker
import analytics.ScreenEvent
import analytics.ScreenRouteMapper
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.carousel.cache.combine
import app.carousel.state.Preset
import app.either.Either
import app.football.model.AppSession
import app.repositories.UiError
import banner.Banner
import garnerel.GetGarneRel
import config.TelemetryScreen
import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.launch

class BannerViewModel(
    val session: AppSession,
    private val getBanner: GetGarneRel
) : ViewModel() {
    /**
     * Keys come from preset.combine(), the same key BannerScreen uses to read.
     */
    val banners: SnapshotStateMap<String, BannerState> = mutableStateMapOf()

    /**
     * Null when there is no auth or no token, true only for a non-empty token.
     */
    fun isLoggedIn() : Boolean? = session.auth?.authToken?.isNotEmpty()

    fun getBanner(preset: Preset, id: String) {
        // Runs in viewModelScope, so the fetch is cancelled when the view model is cleared.
        viewModelScope.launch {
            banners[preset.combine()] =
                BannerState(true)
            // Replaces the loading entry with the result for this id and the session's isoCode,
            // either a UiError or a Banner. loading falls back to its default of false.
            banners[preset.combine()] =
                BannerState(banner = getBanner.invoke(id, session.isoCode))
        }
    }

        /**
         * The defaults give a finished, empty state: Right(null), which the screen treats as
         * nothing to show.
         */
        data class BannerState(
            val loading: Boolean = false,
            val banner: Either<UiError, Banner?> = Either.Right(null),
        )

            /**
             * The banner name has its spaces, dashes and underscores removed, is lowercased, and
             * loses its combining marks after NFD. For example "Café-Promo" becomes "cafepromo",
             * and an empty name becomes "n/a".
             */
            fun trackBannerEvent(
                telemetry: AnalyticsTracker,
                screenName: String,
                banner: Banner,
                isClick: Boolean
            ) {
                // Lowercase name without spaces, dashes, underscores or diacritics
                val bannerName = banner.name.let { bannerName ->
                    if (bannerName.isEmpty()) "n/a"
                    else
                        Pattern.compile("\\p{InCombiningDiacriticalMarks}+").matcher(
                            Normalizer.normalize(
                                Normalizer.normalize(bannerName, Normalizer.Form.NFD)
                                    .replace(" ", "").replace("-", "").replace("_", "")
                                    .lowercase(Locale.ROOT),
                                Normalizer.Form.NFD
                            )
                        ).replaceAll("")
                }

                val action =
                    if (isClick) "click" else "impression"

                /**
                 * An empty url is logged as "n/a".
                 */
                val label = banner.url.let { url ->
                    if (url.isEmpty()) "n/a"
                    else banner.url
                }

                /**
                 * For example, an impression gives "impression-cafepromo" and a click gives
                 * "click-cafepromo-<url>". Only clicks carry the label.
                 */
                val actionValue = "$action-$bannerName${if (isClick) "-$label" else ""}"

                /**
                 * The event is sent under the BANNER screen with category "banner", and the route
                 * is built from the caller's screenName.
                 */
                telemetry.trackEvent(
                    ScreenRouteMapper(TelemetryScreen.BANNER).routeWith(screenName, ""),
                    ScreenEvent(
                        TelemetryScreen.BANNER,
                        "banner",
                        actionValue
                    ).toEvent()
                )
            }
}
