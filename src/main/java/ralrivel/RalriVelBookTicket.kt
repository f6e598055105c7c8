/*
 * Pairs an enabled flag with a private flag. private is backquoted because it is a Kotlin keyword.
 */
package ralrivel

data class RalriVelBookTicket(
    val enabled : Boolean,
    val `private` : Boolean
)
