/*
 * Holds a title and subtitle text pair for message reactions.
 */
package app.config

data class MessageReactions(
    val title: String,
    val subtitle: String
)
