/*
 * Tracks a login analytics event for the current auth info, then calls onSuccess, if set, only
 * when shouldNavigate holds true.
 */
package app.login.druid

import androidx.compose.runtime.MutableState
import analytics.AnalyticsTracker

internal suspend fun SideEffectDefaults1(
    viewModel: LoginScreenDruidViewModel,
    analyticsTracker: AnalyticsTracker,
    shouldNavigate: MutableState<Boolean>,
    onSuccess: (() -> Unit)?,
) {
    viewModel.trackLoginEvent(
        analyticsTracker,
        viewModel.authInfoState.value,
        false
    )
    if (shouldNavigate.value) {
        onSuccess?.invoke()
    }
}
