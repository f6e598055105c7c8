/*
 * Sponsor block settings: whether it is active, its alignment, its format, its categorised sponsor
 * lists and its display toggles.
 */
package app.config

data class SponsorsConfig(
    val active: Boolean,
    val align: String,
    val collection: List<SponsorsConfigCollection>,
    val format: String,
    val showCategories: Boolean,
    val showDividers: Boolean,
)
