/*
 * Holds a total count alongside a list of related content items.
 */
package relatedcontent

data class RelatedContentInfo(
    val total: Int,
    val data: List<RelatedContent>
)
