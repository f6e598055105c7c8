/*
 * Copies the Right value of the show-privacy-policy call into the login manager's read flag.
 */
package app.login.druid

import app.either.Either

private suspend fun LoginScreenDruidViewModel.getIsPrivacyPolicyRead() {
    when (val showPrivacyPolicy = getShowPrivacyPolicyDsp.getShowPrivacyPolicy()) {
        is Either.Right -> {
            loginManager.isPrivacyPolicyRead = showPrivacyPolicy.value
        }
        is Either.Left -> {
            // Any failure forces the flag to false.
            loginManager.isPrivacyPolicyRead = false
        }
    }
}
