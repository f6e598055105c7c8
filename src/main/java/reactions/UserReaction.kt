/*
 * Holds one user's reaction as a single mutable string.
 */
package reactions

data class UserReaction (

	var reaction: String

	)
