/*
 * Groups a layout's grids, type, branding and metadata collections, with hideTitle false unless
 * given.
 */
package app.carousel.state

import app.football.model.Brandings

data class Layout(
    val id: String,
    val name: String,
    val brandingEntity: Brandings?,
    val type: LayoutType,
    val grids: List<Grid>,
    val branding: String,
    val hideTitle: Boolean = false,
    val metadataCollection: List<MetadataCollection>,
)
