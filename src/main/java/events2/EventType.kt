/*
 * Holds an event category's id, name and color, all nullable.
 */
package events2

data class EventType (
    val id: String?,
    val name: String?,
    val color: String?
)
