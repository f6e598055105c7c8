package ralrivel.validation

import android.util.Patterns
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import validation.observableOf
import validation.InputFormWrapper
import com.weldaria.maker.common.R

/**
 * Only seven of the twelve fields gate isValid.
 */
class PersonalDataValidationViewModel(
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Route, floor, staircase, country and province are not checked by isValid, so they may stay
     * empty or carry any error id.
     */
    val streetState = observableOf(0, savedStateHandle, "street")
    val routeState = observableOf(0, savedStateHandle, "route")
    val numberState = observableOf(0, savedStateHandle, "number")
    val floorState = observableOf(0, savedStateHandle, "floor")
    val staircaseState = observableOf(0, savedStateHandle, "staircase")
    val countryState = observableOf(0, savedStateHandle, "country")
    val provinceState = observableOf(0, savedStateHandle, "province")
    val localityState = observableOf(0, savedStateHandle, "locality")
    val postalCodeState = observableOf(0, savedStateHandle, "postalCode")
    val ibanState = observableOf(0, savedStateHandle, "iban")
    val emailState = observableOf(0, savedStateHandle, "email")
    val phoneState = observableOf(0, savedStateHandle, "phone")

    /**
     * Holds the backend's message per field (propertyPath) and starts empty, so readers must not
     * assume an entry exists.
     */
    val selectionState = MutableStateFlow(emptyMap<String, String>())
    /**
     * Read-only view of selectionState for collectors.
     */
    val selections = selectionState.asStateFlow()

    // A field counts as valid when it is filled and its error id is null, -1 or 0.
    val isValid = combine(
        emailState,
        phoneState,
        streetState,
        numberState,
        localityState,
        postalCodeState,
        ibanState
    ) {
        // Here it holds the seven latest field values. With no empty case, all is true only when
        // every one of them passes.
        it.all { field ->
            field.value.isNotEmpty() && (field.errorId == null || field.errorId == -1 || field.errorId == 0)
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = false,
    )

    /** The backend's message per field (propertyPath), as the form writes and shows them. */
    val mutableSelections get() = selectionState

    /**
     * One validator per field: each edit is kept in the SavedStateHandle under the field's key with
     * its error (-1: none, else the message's resource); the fields isValid reads are required.
     */
    private fun enter(key: String, value: String, error: Int) {
        savedStateHandle[key] = InputFormWrapper(value, error)
    }

    private fun required(key: String, value: String) = enter(key, value, if (value.isEmpty()) R.string.form_required_field else -1)

    /** The document number is shown but not editable: nothing is kept. */
    fun onDocumentNumberEntered(initialValue: String, value: String) = Unit

    fun onEmailEntered(initialValue: String, value: String) = enter(
        "email", value, when {
            value.isEmpty() -> R.string.email_validator_empty
            !Patterns.EMAIL_ADDRESS.matcher(value).matches() -> R.string.email_validator_wrong
            else -> -1
        }
    )

    fun onPhoneEntered(initialValue: String, value: String) = enter("phone", value, if (value.isEmpty()) R.string.phone_validator_empty else -1)
    fun onStreetEntered(initialValue: String, value: String) = required("street", value)
    fun onRouteEntered(initialValue: String, value: String) = enter("route", value, -1)
    fun onNumberEntered(initialValue: String, value: String) = required("number", value)
    fun onFloorEntered(initialValue: String, value: String) = enter("floor", value, -1)
    fun onStaircaseEntered(initialValue: String, value: String) = enter("staircase", value, -1)
    fun onCountryEntered(initialValue: String, value: String) = enter("country", value, -1)
    fun onLocalityEntered(initialValue: String, value: String) = required("locality", value)
    fun onPostalCodeEntered(initialValue: String, value: String) = required("postalCode", value)
    fun onIbanEntered(initialValue: String, value: String) = required("iban", value)
}
