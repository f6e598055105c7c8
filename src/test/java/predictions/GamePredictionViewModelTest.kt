/*
 * Drives GamePredictionViewModel through listing open predictions, sending one as a guest, and
 * being refused without a user id. It also loads a prediction's legal bases through
 * LegalBasesViewModel. loaded() stores a guest first, because the list is merged with that guest's
 * predictions.
 */
package predictions

import app.either.Either
import app.database.entity.GuestTable
import app.model.GuestUser
import com.weldaria.maker.core.appGraph
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import com.weldaria.maker.repositories.remote.dto.predictions.PredictDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.robolectric.RobolectricTestRunner
import prediction.model.PredictionStatus

/** Match predictions (job 51): the open rounds, a guest's prediction and a prediction's legal bases. */
@RunWith(RobolectricTestRunner::class)
class GamePredictionViewModelTest {

    /** The guest the app stored at start-up, whose predictions the list is merged with. */
    private fun storedGuest() = runBlocking { appGraph().databaseProvider.get().guestDao().insertGuest(GuestTable(uuid = "guest-1")) }

    /**
     * The guest must be in the database before the view model loads, or there are no guest
     * predictions to merge.
     */
    private fun loaded(): GamePredictionViewModel {
        storedGuest()
        val viewModel = graphViewModel(GamePredictionViewModel::class.java)
        viewModel.getPredictions()
        // The load has finished only when loading is false and a list has arrived.
        idleUntil { !viewModel.loading.value && viewModel.getUiState().predictions != null }
        return viewModel
    }

    @Test
    fun theOpenPredictionsAreListedAndAGuestsPredictionIsSaved() {
        withStandInServer {
            val viewModel = loaded()
            assertEquals(listOf("pr1", "pr2"), viewModel.getUiState().predictions!!.map { it.id })
            // The session's guest supplies the user id that sendPrediction sends.
            viewModel.session.guest = GuestUser("guest-1", "", 0, 0, "", "", false, true, "en", 0, 0)
            viewModel.sendPrediction("pr1", PredictDto(homeScore = 2, awayScore = 1))
            // The wait ends on either outcome, so the assertions below report a failure instead of
            // timing out.
            idleUntil { viewModel.successState.value || viewModel.errorState.value }
            assertTrue(viewModel.successState.value)
            assertEquals("pr1", viewModel.predictionText.value)
            // The reloaded list shows the guest's saved prediction as predicted, with its score.
            val saved = viewModel.getUiState().predictions!!.first { it.id == "pr1" }
            assertEquals(Triple(PredictionStatus.PREDICTED, 2, 1), Triple(saved.state, saved.homeScore, saved.awayScore))
        }
    }

    @Test
    fun aPredictionWithoutAUserIdIsRefused() {
        withStandInServer {
            val viewModel = loaded()
            // With no guest there is no user id, so the send ends in errorState and
            // predictionSaved stays false.
            viewModel.session.guest = null
            viewModel.sendPrediction("pr1", PredictDto(homeScore = 2, awayScore = 1))
            idleUntil { viewModel.successState.value || viewModel.errorState.value }
            assertTrue(viewModel.errorState.value)
            assertFalse(viewModel.predictionSaved.value)
        }
    }

    @Test
    fun theLegalBasesOfAPredictionAreLoaded() {
        withStandInServer {
            val viewModel = graphViewModel(LegalBasesViewModel::class.java)
            viewModel.getPredictionById("pr1")
            idleUntil { viewModel.uiState.value.prediction != null }
            // The cast fails the test if the load ended in Either.Left.
            val prediction = viewModel.uiState.value.prediction as Either.Right
            assertEquals("https://club.example/terms", prediction.value!!.termsAndConditions)
        }
    }
}
