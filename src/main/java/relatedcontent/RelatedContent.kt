/*
 * Pairs a content item's id, target entity and publish time with its data.
 */
package relatedcontent

data class RelatedContent(
    val id: String,
    val targetEntity: String,
    val publishedAt: String,
    val data: RelatedContentData
)
