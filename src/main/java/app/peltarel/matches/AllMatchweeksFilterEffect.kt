/*
 * Clears the view model's loading flags, then requests the matchweeks for the current edition,
 * labelled with the localized all-matchweeks text; a null edition is passed on as is.
 */
package app.peltarel.matches

import android.content.Context
import androidx.compose.runtime.MutableState
import com.weldaria.maker.common.R
import competition.models.EditionByCompetition

class AllMatchweeksFilterEffect(
    private val drawerController: PeltaRelTabMatchesViewModel,
    private val context: Context,
    private val matchweekState: MutableState<EditionByCompetition?>,
    private val openState: MutableState<Boolean>,
) {

    suspend operator fun invoke() {
        drawerController.hideLoadingFlags()
        val currentMatchweek = matchweekState.value
        val matchweekLabel = context.getString(R.string.ch_fixture_all_matchweeks)
        // This method sets openState nowhere else, so the drawer opens only through this callback.
        drawerController.getGameWeeksByEdition(currentMatchweek, matchweekLabel) {
            openState.value = true
        }
    }
}
