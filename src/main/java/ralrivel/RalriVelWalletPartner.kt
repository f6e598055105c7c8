/*
 * Holds the same enabled and private flags as its sibling classes, plus a method string.
 */
package ralrivel

data class RalriVelWalletPartner(
    val method : String,
    val enabled : Boolean,
    val `private` : Boolean
)
