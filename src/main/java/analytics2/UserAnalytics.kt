/*
 * User identifiers and email for analytics; profileContent defaults to false.
 */
package analytics2

data class UserAnalytics(
    var idGuest: String,
    var idFan: String,
    var clientDspId: String,
    var email: String,
    var profileContent: Boolean = false
)
