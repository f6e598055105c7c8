/*
 * Holds a privacy policy's minor and major numbers, description and full content.
 */
package app.model

data class PrivacyPolicy(
    val minor: Int,
    val major: Int,
    val description: String,
    val content: String
)
