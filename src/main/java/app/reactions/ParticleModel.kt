/*
 * Holds one particle's position fractions, starting scale, duration in milliseconds, and emoji.
 */
package app.reactions

data class ParticleModel(
    val verticalFraction: Float,
    val horizontalFraction: Float,
    val initialScale: Float,
    val duration: Int,
    val emoji: String,
)
