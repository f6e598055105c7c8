/*
 * Groups four feature settings into one value, each with its own enabled and private flags.
 */
package ralrivel

data class RalriVelAvet(
    val profile : RalriVelProfile,
    val giveClub : RalriVelGiveClub,
    val bookTicket : RalriVelBookTicket,
    val walletPartner : RalriVelWalletPartner
)
