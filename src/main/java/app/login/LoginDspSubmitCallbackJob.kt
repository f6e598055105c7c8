/*
 * Records a login event with the flag true, then runs onDone whenever one is supplied.
 */
package app.login

import analytics.AnalyticsTracker

internal suspend fun LoginDspSubmitCallbackJob(
    viewModel: LoginScreenDspViewModel,
    dspState: AnalyticsTracker?,
    onDone: (() -> Unit)? = null
) {
    viewModel.trackLoginEvent(dspState, viewModel.authInfoState.value, true)
    onDone?.invoke()
}
