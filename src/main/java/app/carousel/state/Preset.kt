/*
 * Holds every setting of one carousel preset in a single immutable data class. Required values are
 * identifiers, strings, lists and an integer limit. Nullable properties cover settings that may be
 * absent, such as the filter flags, rankings, edition, round and group. The nested Factory returns
 * a fully populated instance with fixed values.
 */
package app.carousel.state

import app.config2.AccessMode
import app.content.CustomCollectionCTA

/**
 * As a data class, two presets are equal only when all 27 properties match. Variants are made with
 * copy().
 */
data class Preset(
    val presetId: String,
    val randomHash: String,
    val categoryList: List<String>,
    val category: String?,
    val tags: List<String>,
    val limit: Int,
    val teamId: String,
    val order: String?,
    val source: String,
    val latest: Boolean?,
    val customCollection: List<CustomCollectionCTA>,
    val path: String,
    val format: String,
    val origin: AccessMode?,
    val competition: String?,
    val hideAllTab: Boolean?,
    val teamFilter: Boolean?,
    val positionFilter: Boolean?,
    val searcherFilter: Boolean?,
    val nationalityFilter: Boolean?,
    val rankings: List<String>?,
    val edition: String?,
    val round: String?,
    val group: String?,
    val eventTypes: List<String>?,
    val typology: String?,
    val teams: List<String>?
) {
    /**
     * Holds no state, so each create() call returns a new, independent Preset.
     */
    class Factory {
        // Builds a sample preset filled with placeholder values.
        fun create(): Preset {
            // Named arguments bind each value to its property. Of the nullable properties, only
            // category (empty string) and latest (false) get values; the others are null.
            return Preset(
                presetId = "123123",
                randomHash = "asdasdasd",
                categoryList = emptyList(),
                category = "",
                tags = emptyList(),
                limit = 4,
                teamId = "asdf",
                order = null,
                source = "",
                latest = false,
                customCollection = emptyList(),
                path = "",
                format = "",
                origin = null,
                competition = null,
                hideAllTab = null,
                teamFilter = null,
                positionFilter = null,
                searcherFilter = null,
                nationalityFilter = null,
                rankings = null,
                edition = null,
                round = null,
                group = null,
                eventTypes = null,
                typology = null,
                teams = null,
            )
        }
    }
}
