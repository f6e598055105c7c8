package validation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.weldaria.maker.common.R
import common.stateInWithWhileSubscribed

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

/**
 * Field state lives in SavedStateHandle, so it survives process recreation.
 */
class InputValidationViewModel(private val handle: SavedStateHandle) : ViewModel() {
    val nameState: StateFlow<InputFormWrapper> = handle.getStateFlow("name", InputFormWrapper())

    val surnameState: StateFlow<InputFormWrapper> = handle.getStateFlow("surname", InputFormWrapper())

    val countryState: StateFlow<InputFormWrapper> = handle.getStateFlow("country", InputFormWrapper())

    /**
     * Starts as false; upstream stays active five seconds after the last collector leaves.
     */
    val areInputsValid: StateFlow<Boolean> = combine(
        nameState,
        surnameState,
        countryState
    ) { name, surname, country ->
        val isNameSuccess = name.value.isNotEmpty() && name.errorId == null
        val isSurnameSuccess = surname.value.isNotEmpty() && surname.errorId == null
        // errorId -1 marks a value stored by saveInputs
        val isNameSaved = name.value.isNotEmpty() && name.errorId == -1
        val isSurnameSaved = surname.value.isNotEmpty() && surname.errorId == -1
        // A changed country (errorId null) makes the form valid while name and surname are valid or
        // saved.
        val isCountrySuccess = country.errorId == null

        (isNameSuccess && (isSurnameSuccess || isSurnameSaved)) ||
            (isSurnameSuccess && (isNameSuccess || isNameSaved)) ||
            (isCountrySuccess && (isNameSuccess || isNameSaved) && (isSurnameSuccess || isSurnameSaved))
    }.stateInWithWhileSubscribed(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Marks all three fields with errorId -1; country then no longer counts as success.
     */
    fun saveInputs(name: String, surname: String, country: String) {
        handle["name"] =
            nameState.value.copy(value = name, errorId = -1)

        handle["surname"] =
            surnameState.value.copy(value = surname, errorId = -1)

        handle["country"] =
            countryState.value.copy(value = country, errorId = -1)
    }

    // The edit-profile fields report (initial text, new text); an unchanged value counts as saved
    // (-1), an empty one as an error.
    fun onNameEntered(initial: String, input: String) {
        handle["name"] = InputFormWrapper(input, fieldError(initial, input))
    }

    fun onSurnameEntered(initial: String, input: String) {
        handle["surname"] = InputFormWrapper(input, fieldError(initial, input))
    }

    /** The country list reports (the value shown before, the chosen country's id). */
    fun onCountryEntered(previous: String, countryId: String) {
        handle["country"] = InputFormWrapper(countryId, if (countryId == previous) -1 else null)
    }

    /** The e-mail is shown read-only; it is kept as entered. */
    fun onEmailEntered(initial: String, input: String) {
        handle["email"] = InputFormWrapper(input, -1)
    }

    private fun fieldError(initial: String, input: String): Int? = when {
        input.isNotEmpty() && input == initial -> -1
        input.isEmpty() -> R.string.dp_error_name_empty
        else -> null
    }
}
