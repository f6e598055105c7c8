/*
 * Holds the same two flags as the other feature classes: enabled and private.
 */
package ralrivel

data class RalriVelGiveClub(
    val enabled : Boolean,
    val `private` : Boolean
)
