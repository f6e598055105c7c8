/*
 * Restart callback for the expiration-session bottom sheet that re-calls it with the stored
 * telemetry, view model and back action.
 */
package ralrivel.ui

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class PersonalDataRalriVelDrawerUpdater(
    private val telemetry: AnalyticsTracker,
    private val viewModel: RalriVelViewModel,
    private val onBack: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    // Restarts the bottom sheet with the recomposing composer
    override fun invoke(composer: Composer, force: Int) {
        // Sets the lowest bit of the stored flags before updateChangedFlags. The incoming force
        // argument is not read.
        displayContentExpirationSessionBottomSheet(
            telemetry,
            viewModel,
            onBack,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
