package ralrivel.validation

import androidx.lifecycle.viewModelScope
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import validation.InputFormWrapper

/** The member login form's rule (job 80): it can be sent only while every field it checks is filled. */
@RunWith(RobolectricTestRunner::class)
class RalriVelValidationTest {

    @Test
    fun anEmptyFieldKeepsTheLoginFormFromBeingSent() {
        val viewModel = graphViewModel(RalriVelValidationViewModel::class.java)
        viewModel.viewModelScope.launch { viewModel.areInputsValid.collect {} }
        // The form writes each edit to the handle, as the login sheet does.
        viewModel.savedStateHandle["docnum"] = InputFormWrapper("DNI")
        viewModel.savedStateHandle["num"] = InputFormWrapper("12345678Z")
        viewModel.savedStateHandle["pin"] = InputFormWrapper("ana.member@example.com")
        idleUntil { viewModel.areInputsValid.value }
        assertTrue(viewModel.areInputsValid.value)

        viewModel.savedStateHandle["num"] = InputFormWrapper("")
        idleUntil { !viewModel.areInputsValid.value }
        assertFalse(viewModel.areInputsValid.value)
    }
}
