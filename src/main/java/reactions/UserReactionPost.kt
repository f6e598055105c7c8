/*
 * Pairs a reaction type string with a nullable user id.
 */
package reactions

data class UserReactionPost (
	var userId: String?,
	var type: String
)
