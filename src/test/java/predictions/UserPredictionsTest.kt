/*
 * Seeds one prediction for guest-1 on the server, stores the same guest locally, and checks that
 * PredictionsViewModel lists only that prediction and treats the user as a guest.
 */
package predictions

import app.either.Either
import app.database.entity.GuestTable
import com.google.gson.JsonObject
import com.weldaria.maker.core.appGraph
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 51, my predictions: a guest's own predictions, as the stand-in keeps them for the stored guest. */
@RunWith(RobolectricTestRunner::class)
class UserPredictionsTest {

    @Test
    fun theStoredGuestsPredictionsAreListed() {
        withStandInServer({ server ->
            server.store.put("userPredictions", JsonObject().apply {
                // The record's id joins the prediction id and userId, and the server looks it up
                // by those two fields.
                addProperty("id", "pr2:guest-1"); addProperty("prediction", "pr2"); addProperty("userId", "guest-1")
                addProperty("homeScore", 1); addProperty("awayScore", 0)
            })
        }) {
            runBlocking { appGraph().databaseProvider.get().guestDao().insertGuest(GuestTable(uuid = "guest-1")) }
            val viewModel = graphViewModel(PredictionsViewModel::class.java)
            viewModel.getUserPredictions()
            // The state holds Either.Right(null) until the load finishes, so this waits for any
            // other value.
            idleUntil { viewModel.userUiState.value.predictions != Either.Right(null) }

            assertTrue(viewModel.isGuestUser.value)
            assertEquals(listOf("pr2"), (viewModel.userUiState.value.predictions as Either.Right).value!!.data.map { it.id })
        }
    }
}
