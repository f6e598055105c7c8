/*
 * Records a login event with the flag false for the current AuthInfo held in authInfoState. The
 * cast fails when the state is null or of another type.
 */
package app.login.druid

import analytics.AnalyticsTracker
import app.model.AuthInfo

private class SaveDialogCoroutine(
    private val viewModel: LoginScreenDruidViewModel,
    private val dialogData: AnalyticsTracker
) {
    suspend fun invoke() {
        (viewModel.authInfoState.value as AuthInfo).also {
            viewModel.trackLoginEvent(dialogData, it, false)
        }
    }
}
