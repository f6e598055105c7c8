/*
 * Pairs a reactions on/off status with its content strings and exclusive settings.
 */
package app.config

data class ReactionsConfig(
    val status: Boolean,
    val content: List<String>,
    val exclusive: AppReactionsExclusive
)
