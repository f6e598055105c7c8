/*
 * Records a login analytics event from the view model's current auth info, passing false.
 */
package app.login.unidy

import analytics.AnalyticsTracker

internal fun collectLoginUnidySync(
    viewModel: LoginScreenUnidyViewModel,
    formState: AnalyticsTracker,
) {
    val authInfo = viewModel.authInfoState.value
    viewModel.trackLoginEvent(formState, authInfo, false)
}
