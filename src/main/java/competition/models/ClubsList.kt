/*
 * Pairs a total count with a nullable list of club entries.
 */
package competition.models

data class ClubsList(
    val total: Int,
    val data: List<ClubsItem>?
)
