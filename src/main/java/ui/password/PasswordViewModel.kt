/*
 * Exposes the password form state as a StateFlow saved under "password", defaulting to a new
 * InputFormWrapper.
 */
package ui.password

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import validation.InputFormWrapper

class PasswordViewModel(
    val savedStateHandle: SavedStateHandle
) : ViewModel() {


    val passwordState =
        savedStateHandle.getStateFlow("password", InputFormWrapper())



}
