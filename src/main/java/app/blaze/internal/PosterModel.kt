/*
 * Holds one rendition as a poster, with data-class value equality.
 */
package app.blaze.internal

internal data class PosterModel(
    val rendition: Rendition,
)
