/*
 * Clears the view model's loading flags, then requests the clubs for the current edition, labelled
 * with the localized all-clubs text.
 */
package app.peltarel.matches

import android.content.Context
import androidx.compose.runtime.MutableState
import com.weldaria.maker.common.R
import competition.models.EditionByCompetition

class AllClubsFilterEffect(
    private val drawerController: PeltaRelTabMatchesViewModel,
    private val context: Context,
    private val clubState: MutableState<EditionByCompetition?>,
    private val openState: MutableState<Boolean>,
) {

    suspend operator fun invoke() {
        drawerController.hideLoadingFlags()
        val clubValue = clubState.value
        val allClubsText = context.getString(R.string.ch_fixture_all_clubs)
        // openState is set only if and when the view model runs this callback.
        drawerController.getClubsByEdition(clubValue, allClubsText) {
            openState.value = true
        }
    }
}
