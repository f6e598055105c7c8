/*
 * Loads a competition edition's skeleton into the standings ViewModel, selects its only round, and
 * checks the team order of the table that follows. A second test checks that an unknown edition
 * leaves both skeleton and standings null.
 */
package app.peltarel.classification

import androidx.lifecycle.viewModelScope
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The competition hub's standings tab (job 47) loads the edition's skeleton, then the table of the round chosen. */
@RunWith(RobolectricTestRunner::class)
class StandingsByEditionTest {

    private fun skeletonOf(edition: String): PeltaRelTabClassificationViewModel {
        val viewModel = graphViewModel(PeltaRelTabClassificationViewModel::class.java)
        // loadEditionData is a suspending function run in the ViewModel's own scope, and the
        // helper returns once the loading flag reads false.
        viewModel.viewModelScope.launch { loadEditionData(viewModel, edition) }
        idleUntil { viewModel.loading.value == false }
        return viewModel
    }

    @Test
    fun theTableOfTheEditionsRoundIsShown() {
        withStandInServer {
            val viewModel = skeletonOf("e1")
            // single() fails the test unless the edition has exactly one round.
            val round = viewModel.skeleton.value!!.rounds.single()
            // The classification type passed with the selection is derived from the round by the
            // companion helper.
            viewModel.applyRoundSelection("e1", round, PeltaRelTabClassificationViewModel.classificationTypeOf(round))
            idleUntil { viewModel.standings.value != null }
            // Rows are sorted by position first, so the check covers the ranking and not the list
            // order.
            assertEquals(listOf("t1", "t3", "t2"), viewModel.standings.value!!.data.sortedBy { it.position }.map { it.team.id })
            assertEquals(false, viewModel.noData.value)
        }
    }

    @Test
    fun anUnknownEditionLeavesTheTabWithoutRounds() {
        withStandInServer {
            val viewModel = skeletonOf("e9")
            assertNull(viewModel.skeleton.value)
            assertNull(viewModel.standings.value)
        }
    }
}
