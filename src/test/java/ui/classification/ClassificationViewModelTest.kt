/*
 * Runs ClassificationInfoCoroutine to completion against a ClassificationViewModel and checks the
 * two state maps it fills, both keyed by the preset's presetId followed by its randomHash. A known
 * competition yields a Right edition with id e1 and a Right table that includes team t1. An
 * unknown competition yields a Left edition and leaves the table map without that key, so the
 * assertions require no table without an edition.
 */
package ui.classification

import app.carousel.state.Preset
import app.either.Either
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 35: the standings module: the team's current edition, then that edition's table. */
@RunWith(RobolectricTestRunner::class)
class ClassificationViewModelTest {

    @Test
    fun standingsOfTheCurrentEditionAreStoredUnderThePresetKey() {
        withStandInServer {
            val viewModel = graphViewModel(ClassificationViewModel::class.java)
            val preset = Preset.Factory().create().copy(teamId = "t1", competition = "c1")
            val key = preset.presetId + preset.randomHash

            // runBlocking waits for run() to finish, so both maps are complete by the time the
            // assertions read them.
            runBlocking { ClassificationInfoCoroutine(viewModel, preset, key).run() }

            assertEquals("e1", (viewModel.teamEditionStates.getValue(key).teamEdition as Either.Right).value!!.id)
            val table = (viewModel.classificationStates.getValue(key).classificationInfo as Either.Right).value!!
            assertTrue(table.data.any { it.team.id == "t1" })
        }
    }

    @Test
    fun anUnknownCompetitionStoresTheEditionErrorAndNoTable() {
        withStandInServer {
            val viewModel = graphViewModel(ClassificationViewModel::class.java)
            val preset = Preset.Factory().create().copy(teamId = "t1", competition = "unknown")
            val key = preset.presetId + preset.randomHash

            runBlocking { ClassificationInfoCoroutine(viewModel, preset, key).run() }

            assertTrue(viewModel.teamEditionStates.getValue(key).teamEdition is Either.Left)
            assertTrue(key !in viewModel.classificationStates)
        }
    }
}
