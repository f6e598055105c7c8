/*
 * One country entry: an id, a display name and a prefix string.
 */
package app.model

data class Country(
    val id: String,
    val name: String,
    val prefix: String
)
