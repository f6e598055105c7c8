// Stand-in for the tag-management SDK's cache settings (tealium.settings.CacheSettings), which no
// registry serves: the row and age limits of the data layer (-1 means no limit).
package tealium.settings

data class CacheSettings(val limits: Limits) {
    data class Limits(val maxRows: Int, val maxAge: Int)
}
