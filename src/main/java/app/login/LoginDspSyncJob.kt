/*
 * Records a login event with the view model's current auth info and the flag false.
 */
package app.login

import analytics.AnalyticsTracker

internal suspend fun LoginDspSyncJob(
    viewModel: LoginScreenDspViewModel,
    dspState: AnalyticsTracker?
) {
    viewModel.trackLoginEvent(dspState, viewModel.authInfoState.value, false)
}
