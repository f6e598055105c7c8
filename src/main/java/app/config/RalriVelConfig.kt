package app.config

/**
 * Both texts are required and have no defaults.
 */
data class RalriVelConfig(
    val ticketNumberInfoText: String,
    val ticketPinInfoText: String
)
