/*
 * Holds the enabled and private flags for the profile entry of RalriVelAvet.
 */
package ralrivel

data class RalriVelProfile(
    val enabled : Boolean,
    val `private` : Boolean
)
