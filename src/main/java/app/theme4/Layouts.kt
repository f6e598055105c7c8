/*
 * Bundles four optional nested values, any of which may be null.
 */
package app.theme4

data class Layouts(
    val footballHeaderPlayer: FootballHeaderPlayer?,
    val headerGallery: HeaderGallery?,
    val headerNews: HeaderNews?,
    val headerVideo: HeaderVideo?
)
