/*
 * Records a login analytics event with the flag false and the current auth info, then runs onDone
 * only while loading is still true.
 */
package app.login

import analytics.AnalyticsTracker
import androidx.compose.runtime.MutableState

internal suspend fun LoginDspCompleteJob(
    viewModel: LoginScreenDspViewModel,
    dspState: AnalyticsTracker?,
    loadingState: MutableState<Boolean>,
    onDone: (() -> Unit)? = null
) {
    viewModel.trackLoginEvent(dspState, viewModel.authInfoState.value, false)
    if (loadingState.value) {
        onDone?.invoke()
    }
}
