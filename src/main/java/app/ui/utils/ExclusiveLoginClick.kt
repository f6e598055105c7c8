package app.ui.utils

import analytics.AnalyticsTracker

/**
 * Click handler that tracks the navigation to login and then runs [onLoginClick].
 */
class ExclusiveLoginClick(val telemetry: AnalyticsTracker, onLoginClick: () -> Unit) : () -> Unit {
    private val onLoginClick: () -> Unit = onLoginClick

    /**
     * Tracking runs first, so the event is recorded even if onLoginClick throws.
     */
    override fun invoke() {
        ExclusiveContentWarningUtils.navigateToLogin(telemetry)

        onLoginClick.invoke()
    }
}
