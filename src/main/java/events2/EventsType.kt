/*
 * Holds an id, name and the type string matched against enum codes.
 */
package events2

data class EventsType (
    val id: String?,
    val name: String?,
    val type: String?
)
