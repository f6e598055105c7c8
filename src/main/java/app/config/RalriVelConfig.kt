package app.config

/**
 * Both texts are required and have no defaults.
 */
data class RalriVelConfig(
    val ticketNumberInfoText: String,
    val ticketPinInfoText: String
) {
    /** The login form's helper texts under the names it reads them by. */
    val ticketNumberHelp: String get() = ticketNumberInfoText
    val ticketPinHelp: String get() = ticketPinInfoText
}
