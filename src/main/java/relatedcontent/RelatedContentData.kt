/*
 * Holds one related content item's text, image, category, counts, source and campaign. sponsor is
 * the only mutable field and defaults to null when not passed.
 */
package relatedcontent

import app.football.model.Category
import app.football.model.Image
import app.football.model.Sponsor

data class RelatedContentData(
    val id: String,
    val title: String,
    val excerpt: String,
    val slug: String,
    val exclusiveContent: Boolean,
    val image: Image,
    val mainCategory: Category,
    val totalImages: Int,
    val publishedAt: String,
    val code: String,
    val source: String,
    val isStreaming: Boolean,
    val campaign: String?,
    var sponsor: List<Sponsor>? = null
)
