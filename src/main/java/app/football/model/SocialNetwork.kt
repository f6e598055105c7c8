/*
 * One social-network link: its name, target URL and type string.
 */
package app.football.model

data class SocialNetwork(
    val name: String,
    val url: String,
    val type: String
)
