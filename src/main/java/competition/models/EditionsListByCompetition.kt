/*
 * Pairs a total count with a list of competition editions.
 */
package competition.models

data class EditionsListByCompetition(
    val total: Int,
    val data: List<EditionByCompetition>
)
