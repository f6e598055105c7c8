/*
 * Guest profile with privacy policy version numbers; only isPrivacyPolicyAccepted is var, so it
 * alone can change after construction.
 */
package app.model

data class GuestUser(
    val uuid: String,
    val makerId: String,
    val minorVersionPrivacyPolicy: Int,
    val majorVersionPrivacyPolicy: Int,
    val externalIdentitiesAtt: String,
    val clientDspId: String,
    val isAppRegistered: Boolean,
    var isPrivacyPolicyAccepted: Boolean,
    val language: String,
    val userVersion: Int,
    val guestVersion: Int
)
