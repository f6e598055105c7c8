/*
 * Bundles optional theme overrides; any section left out defaults to null.
 */
package app.theme4

data class AppThemeOverrides(
    val app: App? = null,
    val cards: Cards? = null,
    val layouts: Layouts? = null,
    val modules: Modules? = null
)
