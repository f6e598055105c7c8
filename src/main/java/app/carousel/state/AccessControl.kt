/*
 * Holds a page's access status, its title, subtitle and message texts, and its expiry data, with
 * two getters that return the prefixed expiry fields unchanged.
 */
package app.carousel.state

data class AccessControl(
    val status: AccessControlStatus,
    val accessControlTitle: String,
    val accessControlSubtitle: String,
    val accessControlExpirationDate: String,
    val accessControlActiveAfterExpired: Boolean,
    val accessControlExpirationMessage: String
) {
    // The names most callers read the expiry fields under.
    val expirationDate: String get() = accessControlExpirationDate
    val activeAfterExpired: Boolean get() = accessControlActiveAfterExpired
}
