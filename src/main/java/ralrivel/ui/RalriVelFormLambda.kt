/*
 * A composable that only renders DisplayContentSwitchRalriVelBottomSheet, passing the tracker and
 * view model through.
 */
package ralrivel.ui

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable

@Composable
internal fun RalriVelFormLambda(analytics: AnalyticsTracker, viewModel: RalriVelViewModel) {
    DisplayContentSwitchRalriVelBottomSheet(analytics, viewModel)
}
