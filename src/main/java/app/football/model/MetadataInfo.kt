/*
 * Pairs a total count with a list of metadata collections.
 */
package app.football.model

import app.carousel.state.MetadataCollection

data class MetadataInfo(
    val total: Int,
    val data: List<MetadataCollection>
)
