/*
 * Gathers a login form's four inputs as observable states kept in the SavedStateHandle under short
 * keys, and folds three of them into one validity flag. The flag combines the document number,
 * number and PIN states through stateIn, so it starts as false and stays live five seconds after
 * its last collector leaves. For example, all three filled with error id -1 gives false, while the
 * same with the PIN's error id null gives true.
 */
package ralrivel.validation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.football.model.AppSession
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import validation.observableOf

class RalriVelValidationViewModel(
    val savedStateHandle: SavedStateHandle,
    session: AppSession,
) : ViewModel() {
    /**
     * The name is exposed but takes no part in areInputsValid, so an empty name never blocks the
     * flag.
     */
    val nameState = observableOf(0, savedStateHandle, "name")
    val docNumState = observableOf(0, savedStateHandle, "docnum")
    /**
     * Kept under the key "num", not "number", so saved state must be read back by that key.
     */
    val numberState = observableOf(0, savedStateHandle, "num")
    val pinState = observableOf(0, savedStateHandle, "pin")

    // Valid when every input is filled and its error id is null or -1, with at least one of them null.
    val areInputsValid =
        combine(docNumState, numberState, pinState) { docNum, number, pin ->
            (number.value.isNotEmpty() && number.errorId == null && docNum.value.isNotEmpty() &&
                    (docNum.errorId == null || docNum.errorId == -1) && (pin.value.isNotEmpty() && (pin.errorId == null || pin.errorId == -1))) || (pin.value.isNotEmpty() && pin.errorId == null && docNum.value.isNotEmpty() && (docNum.errorId == null || docNum.errorId == -1) && number.value.isNotEmpty() && (number.errorId == null || number.errorId == -1)) || docNum.value.isNotEmpty() && (docNum.errorId == null) && number.value.isNotEmpty() && (number.errorId == null || number.errorId == -1) && pin.value.isNotEmpty() && (pin.errorId == null || pin.errorId == -1)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = false,
        )

    // The fields under the keys the login form reads them by.
    val name get() = nameState
    val docnum get() = docNumState
    val num get() = numberState
    val pin get() = pinState
}
