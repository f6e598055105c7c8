/*
 * Data holder for a welcome flag and two timestamp strings.
 */
package app.user2

data class UserMe(
	val welcome: Boolean,
	val createdAt: String,
	val updatedAt: String
)
