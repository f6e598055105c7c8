/*
 * Describes an upcoming event; only title is non-null, and type is an EventType.
 */
package events2

data class NextEvent (
    val id: String?,
    val title: String,
    val excerpt: String?,
    val beginDate: String?,
    val endDate: String?,
    val place: String?,
    val type: EventType?,
    val date: String?,
    val time: String?
)
