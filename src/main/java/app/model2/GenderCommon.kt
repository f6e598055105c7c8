/*
 * Immutable record for a gender entry: an id, a name and a type, all non-null strings.
 */
package app.model2

data class GenderCommon(
    val id: String,
    val name: String,
    val type: String

)
