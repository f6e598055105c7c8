/*
 * Groups an analytics event's category, label, action and search term, each defaulting to empty.
 */
package analytics2

data class EventContent(
    val eventCategory: String = "",
    val eventLabel: String = "",
    val eventAction: String = "",
    val searchTerm: String = ""
)
