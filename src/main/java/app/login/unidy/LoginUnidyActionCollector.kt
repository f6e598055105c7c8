/*
 * Records a login analytics event with the current auth info and the flag false, then calls
 * onSuccess only while the loading state is true.
 */
package app.login.unidy

import analytics.AnalyticsTracker
import androidx.compose.runtime.MutableState

internal fun collectLoginUnidyAction(
    viewModel: LoginScreenUnidyViewModel,
    formState: AnalyticsTracker,
    loadingState: MutableState<Boolean>,
    onSuccess: (() -> Unit)?,
) {
    val authInfo = viewModel.authInfoState.value
    viewModel.trackLoginEvent(formState, authInfo, false)
    if (loadingState.value) {
        onSuccess?.invoke()
    }
}
