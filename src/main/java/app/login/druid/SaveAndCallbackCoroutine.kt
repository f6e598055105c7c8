/*
 * Records a login event with the flag true for the current AuthInfo, then runs the optional
 * callback. The cast fails if authInfoState holds anything other than an AuthInfo, including null.
 * The callback runs only after trackLoginEvent returns.
 */
package app.login.druid

import analytics.AnalyticsTracker
import app.model.AuthInfo

private class SaveAndCallbackCoroutine(
    private val viewModel: LoginScreenDruidViewModel,
    private val dialogData: AnalyticsTracker,
    private val callback: (() -> Unit)?
) {
    suspend fun invoke() {
        (viewModel.authInfoState.value as AuthInfo).also {
            viewModel.trackLoginEvent(dialogData, it, true)
        }
        callback?.invoke()
    }
}
