/*
 * Pairs a total count with a nullable list of match events.
 */
package events2

data class EventsMatch (
   val total: Int,
   val data: List<EventsData>?
)
