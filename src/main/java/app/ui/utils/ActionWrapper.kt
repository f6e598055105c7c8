/*
 * Each call first runs navigateToLogin with the tracker, then the wrapped function.
 */
package app.ui.utils

import analytics.AnalyticsTracker

class ActionWrapper(val manger: AnalyticsTracker, val function: () -> Unit) : () -> Unit {
    override fun invoke() {
        ExclusiveContentWarningUtils.navigateToLogin(manger);
        function();
    }
}
