package app.carousel.state

/**
 * All six fields are required, and the expiration date is kept as an unparsed string.
 */
data class AccessControl(
    val status: AccessControlStatus,
    val accessControlTitle: String,
    val accessControlSubtitle: String,
    val accessControlExpirationDate: String,
    val accessControlActiveAfterExpired: Boolean,
    val accessControlExpirationMessage: String
)
