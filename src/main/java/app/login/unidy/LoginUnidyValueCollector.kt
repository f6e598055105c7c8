/*
 * Reads the current auth info and records it through trackLoginEvent with the flag false.
 */
package app.login.unidy

import analytics.AnalyticsTracker

internal fun collectLoginUnidyValue(
    viewModel: LoginScreenUnidyViewModel,
    formState: AnalyticsTracker,
) {
    val authInfo = viewModel.authInfoState.value
    viewModel.trackLoginEvent(formState, authInfo, false)
}
