/*
 * Turns analytics tracking off through setEnabled(false), then reports false to the onResult
 * callback.
 */
package app.maker.ui

import analytics.AnalyticsTracker

class DeclineNotificationsAction(
    private val prefs: AnalyticsTracker,
    private val onResult: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        prefs.setEnabled(false)
        onResult(false)
    }
}
