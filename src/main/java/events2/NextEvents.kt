/*
 * Pairs a total count with a nullable list of upcoming events.
 */
package events2

data class NextEvents (
    val total: Int,
    val data: List<NextEvent>?
)
