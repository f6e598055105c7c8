/*
 * Maps a telemetry screen to an AnalyticsHierarchy path of segments, filling in slugified names
 * for detail screens. The screen is fixed at construction. route, mapToRoute and routeWith all
 * resolve through routeWith, which cleans the extra names with slugify before choosing the fixed
 * segments for the screen. ScreenEvent also calls slugify on its own to clean event slugs and
 * details, and its result does not depend on the mapper's screen.
 */
package analytics

import analytics2.AnalyticsHierarchy
import config.TelemetryScreen
import java.text.Normalizer

class ScreenRouteMapper(name: TelemetryScreen) {

    private val screen: TelemetryScreen = name

    /**
     * Matches runs of characters in the Unicode combining diacritical marks block, which NFD
     * splits off accented letters.
     */
    private val diacriticsPattern = Regex("\\p{InCombiningDiacriticalMarks}+")

    /**
     * With both extras empty, screens that insert a name get an empty segment; for example,
     * NEWS_SLUG gives ("news", "").
     */
    fun route(): AnalyticsHierarchy = routeWith("", "")

    /** The route under the name the member area's screen effects call. */
    fun mapToRoute(extra: String, extra2: String): AnalyticsHierarchy = routeWith(extra, extra2)

    fun routeWith(extra: String, extra2: String): AnalyticsHierarchy {

        var x = extra
        var y = extra2

        // Both names are cleaned only when the first is non-empty. With extra empty, extra2 passes
        // through raw, so routeWith("", "Foto 1") keeps "Foto 1" as y.
        if (extra.isNotEmpty()) {
            x = slugify(extra)
            y = slugify(extra2)
        }

        return when (screen) {
            TelemetryScreen.SPLASH -> AnalyticsHierarchy(screen.toString())
            TelemetryScreen.HOME -> AnalyticsHierarchy(screen.toString())
            TelemetryScreen.NEWS -> AnalyticsHierarchy(screen.toString())
            // The category name is appended with no separator, so "Primer Equipo" becomes
            // "categoryprimerequipo".
            TelemetryScreen.NEWS_CATEGORYNAME -> AnalyticsHierarchy("news", "category$x")
            TelemetryScreen.NEWS_SLUG -> AnalyticsHierarchy("news", x)
            TelemetryScreen.GALLERIES -> AnalyticsHierarchy(screen.toString())
            TelemetryScreen.GALLERIES_CATEGORYNAME -> AnalyticsHierarchy("galleries", "category$x")
            TelemetryScreen.GALLERIES_GALLERYNAME -> AnalyticsHierarchy("galleries", x)
            // Only this screen uses the second name, as a third segment after the gallery name.
            TelemetryScreen.GALLERIES_GALLERYNAME_IMAGENAME -> AnalyticsHierarchy("galleries", x, y)
            TelemetryScreen.VIDEOS -> AnalyticsHierarchy(screen.toString())
            TelemetryScreen.VIDEOS_CATEGORY -> AnalyticsHierarchy("videos", "category$x")
            TelemetryScreen.VIDEOS_SLUG -> AnalyticsHierarchy("videos", x)
            TelemetryScreen.MATCHES -> AnalyticsHierarchy(screen.toString())
            TelemetryScreen.MATCHES_SLUG -> AnalyticsHierarchy("matches", x)
            TelemetryScreen.PLAYERS -> AnalyticsHierarchy(screen.toString())
            TelemetryScreen.PLAYERS_SLUG -> AnalyticsHierarchy("players", x)
            TelemetryScreen.CLASSIFICATION -> AnalyticsHierarchy(screen.toString())
            // Several screens use fixed literal segments instead of their own toString text.
            // Literals are not passed through slugify, so "peñas" keeps its ñ.
            TelemetryScreen.LOGIN -> AnalyticsHierarchy("home")
            TelemetryScreen.PROFILE -> AnalyticsHierarchy(screen.toString())
            TelemetryScreen.PROFILE_EDIT -> AnalyticsHierarchy("profile", "edit")
            TelemetryScreen.DIGITAL_PASS -> AnalyticsHierarchy("profile", "ralrivel")
            TelemetryScreen.NEW_DIGITAL_PASS -> AnalyticsHierarchy("profile", "ralrivel", "add")
            TelemetryScreen.EDIT_DIGITAL_PASS -> AnalyticsHierarchy("profile", "ralrivel", "edit")
            TelemetryScreen.VALIDATE_DIGITAL_PASS -> AnalyticsHierarchy(
                "profile",
                "ralrivel",
                "validate"
            )

            TelemetryScreen.TIMEOUT_DIGITAL_PASS -> AnalyticsHierarchy(
                "profile",
                "ralrivel",
                "timeout"
            )

            TelemetryScreen.SWITCH_DIGITAL_PASS -> AnalyticsHierarchy(
                "profile",
                "ralrivel",
                "cambiar"
            )

            TelemetryScreen.TICKETS_DIGITAL_PASS -> AnalyticsHierarchy(
                "profile",
                "ralrivel",
                "entradas"
            )

            TelemetryScreen.TICKETS_DETAIL_DIGITAL_PASS -> AnalyticsHierarchy(
                "profile", "ralrivel", "entradas", "detalle"
            )

            TelemetryScreen.EDIT_SAVE_CHANGES_DIGITAL_PASS -> AnalyticsHierarchy(
                "profile",
                "ralrivel",
                "edit",
                "guardar-cambios"
            )
            TelemetryScreen.PROFILE_CONSENTS -> AnalyticsHierarchy("profile", "consents")
            TelemetryScreen.FANS -> AnalyticsHierarchy("peñas")
            TelemetryScreen.FANS_SLUG -> AnalyticsHierarchy("peñas", x)
            TelemetryScreen.CLUB -> AnalyticsHierarchy(screen.toString())
            TelemetryScreen.CLUB_SLUG -> AnalyticsHierarchy("club", x)
            // SINGLE, BANNER and CTA use the slugified name alone as a one-segment path.
            TelemetryScreen.SINGLE -> AnalyticsHierarchy(x)
            TelemetryScreen.SEARCH -> AnalyticsHierarchy(screen.toString())
            TelemetryScreen.SEARCH_CATEGORYNAME -> AnalyticsHierarchy("search", x.lowercase())
            TelemetryScreen.BANNER -> AnalyticsHierarchy(x)
            TelemetryScreen.CTA -> AnalyticsHierarchy(x)
            TelemetryScreen.MAGAZINES -> AnalyticsHierarchy(screen.toString())
            TelemetryScreen.MAGAZINES_CATEGORY -> AnalyticsHierarchy("magazines", "category$x")
            TelemetryScreen.MORE_MENU -> AnalyticsHierarchy("moremenu")

            TelemetryScreen.NOTIFICATIONS -> AnalyticsHierarchy("profile", "notifications")

            TelemetryScreen.PRIVACY_POLICY -> AnalyticsHierarchy("privacy")

            TelemetryScreen.MY_PREDICTIONS -> AnalyticsHierarchy("mypredictions")

            else -> AnalyticsHierarchy()
        }
    }

    // Removes spaces, dashes, underscores and combining diacritics, and lowercases the rest.
    fun slugify(value: String): String {
        // Worked through: "Café Olé_2" loses its space and underscore to become "CaféOlé2",
        // lowercases to "caféolé2", and yields "cafeole2" once the marks are stripped.
        val nfdNormalizedString = Normalizer.normalize(value, Normalizer.Form.NFD)

        return nfdNormalizedString
            .replace(" ", "")
            .replace("-", "")
            .replace("_", "")
            .lowercase()
            .let {
                // A second NFD pass runs on the lowercased text so every accented letter is
                // decomposed when the marks are removed.
                Normalizer.normalize(it, Normalizer.Form.NFD)
            }
            .replace(diacriticsPattern, "")
    }
}
