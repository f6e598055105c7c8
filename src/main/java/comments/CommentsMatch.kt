/*
 * Pairs a total count with a list of CommentsData entries.
 */
package comments

data class CommentsMatch(
    val total: Int,
    val data: List<CommentsData>
)
