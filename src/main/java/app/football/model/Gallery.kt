package app.football.model

import java.io.Serializable

/**
 * Image and Sponsor must stay Serializable, or serializing a Gallery fails.
 */
data class Gallery(
    val id: String,
    val title: String,
    val image: Image,
    val exclusiveContent: Boolean,
    val publishedAt: String,
    val category: String,
    val totalImages: Int,
    val imageCollection: List<Image>,
    val webUrl: String,
    val campaign: String?,
    var sponsors: List<Sponsor>?
) : Serializable {
    /** The category under the name the slider reads it by. */
    val categoryName: String get() = category
}
