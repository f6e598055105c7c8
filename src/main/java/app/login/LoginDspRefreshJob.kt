/*
 * Records a login analytics event using the view model's current auth info and the flag false.
 */
package app.login

import analytics.AnalyticsTracker

internal suspend fun LoginDspRefreshJob(
    viewModel: LoginScreenDspViewModel,
    dspState: AnalyticsTracker?
) {
    viewModel.trackLoginEvent(dspState, viewModel.authInfoState.value, false)
}
