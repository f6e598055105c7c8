/*
 * Identifies one match official by id, with name and nickname strings.
 */
package app.match

data class RefereeItem(
    val id: String,
    val name: String,
    val nickname: String
)
