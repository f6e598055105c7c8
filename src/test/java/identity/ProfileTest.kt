package identity

import androidx.lifecycle.viewModelScope
import app.either.Either
import com.weldaria.maker.common.R
import com.weldaria.maker.core.appGraph
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.signInSampleFan
import com.weldaria.maker.core.startUp
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.ProfileViewModel
import stubs.server.StubServer
import validation.InputValidationViewModel

/** Jobs 69-71: the profile, editing it, deleting the account. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @Test
    fun profileShowsTheFanAndTheCountriesToChooseFrom() = withStandInServer {
        signInSampleFan()
        val viewModel = graphViewModel(ProfileViewModel::class.java)
        assertEquals("Sam", viewModel.fanMePreferencesState.value?.name)
        idleUntil { (viewModel.countriesState.value.countries as? Either.Right)?.value != null }
        assertTrue((viewModel.countriesState.value.countries as Either.Right).value!!.countries.isNotEmpty())
    }

    @Test
    fun editedProfileIsSavedAndAnEmptyNameIsRefused() {
        lateinit var server: StubServer
        withStandInServer({ server = it }) {
            signInSampleFan()
            val fields = graphViewModel(InputValidationViewModel::class.java)
            // With an empty second argument, the name state's errorId becomes dp_error_name_empty;
            // a non-empty name clears it to null.
            fields.onNameEntered("Sam", "")
            assertEquals(R.string.dp_error_name_empty, fields.nameState.value.errorId)
            fields.onNameEntered("Sam", "Alex")
            assertNull(fields.nameState.value.errorId)
            // A changed country makes the saved form valid, but not while the name is emptied.
            val collecting = fields.viewModelScope.launch { fields.areInputsValid.collect {} }
            // "Sam", "Doe", "ES" are saved as the baseline. The country change from ES to PT then
            // differs from it, which makes the form valid.
            fields.saveInputs("Sam", "Doe", "ES")
            fields.onCountryEntered("ES", "PT")
            idleUntil { fields.areInputsValid.value }
            assertTrue(fields.areInputsValid.value)
            // Emptying the name makes the form invalid, even though the country still differs from
            // the baseline.
            fields.onNameEntered("Sam", "")
            idleUntil { !fields.areInputsValid.value }
            assertFalse(fields.areInputsValid.value)
            collecting.cancel()

            val viewModel = graphViewModel(ProfileViewModel::class.java)
            // The asserts below show "PT" stored as the country and "Alex" as the name.
            viewModel.patchFanMe("PT", "Alex", "Doe", false, "en")
            idleUntil { (viewModel.patchFanMeState.value.patchMeFan as? Either.Right)?.value != null }
            val fan = server.store.find("fans", "fan-1")!!
            assertEquals("Alex", fan.get("name").asString)
            assertEquals("PT", fan.get("country").asString)
            // The patch updates both the session's copy of the fan and the server's record.
            assertEquals("Alex", appGraph().sessionStore.get().fan?.name)
        }
    }

    /** The fan's choice not to share data with third parties is kept for the signed-in fan, as sent. */
    @Test
    fun theThirdPartiesChoiceIsKeptWithTheEditedProfile() = withStandInServer {
        signInSampleFan()
        val viewModel = graphViewModel(ProfileViewModel::class.java)
        // The fourth argument is true here, and it is expected back as noSendDataToThirds on the
        // session's fan.
        viewModel.patchFanMe("ES", "Sam", "Doe", true, "en")
        idleUntil { (viewModel.patchFanMeState.value.patchMeFan as? Either.Right)?.value != null }
        assertTrue(appGraph().sessionStore.get().fan!!.noSendDataToThirds)
    }

    @Test
    fun deletingTheAccountRemovesTheFanAndNeedsASignedInFan() {
        lateinit var server: StubServer
        withStandInServer({ server = it }) {
            startUp()
            val guest = graphViewModel(ProfileViewModel::class.java)
            guest.deleteAccount()
            // As a guest after startUp, deleteAccount raises the error dialog at once, with no
            // wait.
            assertTrue(guest.showErrorDialog.value)

            signInSampleFan()
            val viewModel = graphViewModel(ProfileViewModel::class.java)
            viewModel.deleteAccount()
            // The wait covers both the record being removed and loading ending, so the
            // error-dialog check reads the final state.
            idleUntil { server.store.find("fans", "fan-1") == null && !viewModel.loadingState.value.loading }
            assertNull(server.store.find("fans", "fan-1"))
            assertFalse(viewModel.showErrorDialog.value)
        }
    }
}
