/*
 * Turns a screen, title, slug and detail into an EventContent. toEvent picks an event label from
 * the screen and cleans the slug and detail in a way that depends on the screen. Search and click
 * screens go through ScreenRouteMapper.slugify, while the digital pass gets bare NFD
 * normalization. Every null input ends up as an empty string.
 */
package analytics

import analytics2.EventContent
import config.TelemetryScreen
import java.text.Normalizer

class ScreenEvent(
    private val screen: TelemetryScreen?,
    private val title: String?,
    private val slug: String?,
    private val detail: String? = ""
) {
    fun toEvent():EventContent {

        var eventLabel = ""
        var finalTitle = ""
        var finalSlug = slug
        var finalDetail = detail

        // A null screen falls to the else branch, which keeps the raw values and gives an empty
        // label.
        when(screen){
            
            TelemetryScreen.LOGIN -> {
                eventLabel = "onboard"
                finalTitle = title ?: ""
                finalSlug = slug ?: ""
                finalDetail = detail ?: ""
            }
            TelemetryScreen.SEARCH -> {
                eventLabel = "in-app"
                finalTitle = title ?: ""
                finalSlug = ScreenRouteMapper(TelemetryScreen.SEARCH).slugify(slug ?: "")
                finalDetail = ScreenRouteMapper(TelemetryScreen.SEARCH).slugify(detail ?: "")
            }
            TelemetryScreen.DIGITAL_PASS -> {
                eventLabel = "in-app"
                finalTitle = title ?: ""
                // NFD only decomposes accented letters, so "é" stays as e plus a combining mark.
                // Unlike slugify, this keeps spaces, dashes, case and the marks.
                finalSlug = Normalizer.normalize(finalSlug ?: "", Normalizer.Form.NFD)
                finalDetail = Normalizer.normalize(finalDetail ?: "", Normalizer.Form.NFD)
            }

            TelemetryScreen.BANNER, TelemetryScreen.CTA -> {
                eventLabel = "in-app"
                finalTitle = title ?: ""
                finalSlug = slug ?: ""
                finalDetail = detail ?: ""
            }

            TelemetryScreen.SINGLE -> {
                eventLabel = "in-app"
                finalTitle = title ?: ""
                // slugify does not use the screen its mapper was built with, so "Ver Más" becomes
                // "click-vermas". The detail is dropped.
                finalSlug = "click-${
                    ScreenRouteMapper(TelemetryScreen.SINGLE).slugify(slug ?: "")
                }"
                finalDetail = ""
            }

            TelemetryScreen.MORE_MENU -> {
                eventLabel = "in-app"
                finalTitle = title ?: ""
                finalSlug = "click-${
                    ScreenRouteMapper(TelemetryScreen.SINGLE).slugify(slug ?: "")
                }"
                finalDetail = ""
            }

            else -> {
                eventLabel = ""
                finalTitle = title ?: ""
                finalSlug = slug ?: ""
                finalDetail = detail ?: ""
            }
        }
        // Arguments go in label, slug, title, detail order. The elvis only satisfies the nullable
        // local types.
        return EventContent(eventLabel, finalSlug ?: "", finalTitle ?: "", finalDetail ?: "")
    }
}
