/*
 * Pairs an on/off status flag with a MessageReactions configuration value.
 */
package app.config

data class AppReactionsExclusive(
    val status: Boolean,
    val message: MessageReactions
)
