package ralrivel.validation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import validation.observableOf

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
     * Holds the chosen items as untyped values and starts empty, so readers must not assume a
     * selection exists.
     */
    val selectionState = MutableStateFlow(emptyList<Any>())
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
}
