/*
 * Records a login analytics event with the current auth info and the flag true, then calls onDone
 * if one is given.
 */
package app.login.unidy

import analytics.AnalyticsTracker

internal fun collectLoginUnidyComplete(
    viewModel: LoginScreenUnidyViewModel,
    formState: AnalyticsTracker,
    onDone: (() -> Unit)?,
) {
    val authInfo = viewModel.authInfoState.value
    viewModel.trackLoginEvent(formState, authInfo, true)
    onDone?.invoke()
}
