/*
 * Pairs a total count with the list of standings rows.
 */
package standing

data class ClassificationInfo(
    val total: Int,
    val data: List<ClassificationItem>
)
