/*
 * Exposes the injected ModelWrapper, whose source the screen's pager uses, and holds per-preset UI
 * state that the screen observes.
 */
package fenlavel.ui

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.repositories.UiError
import dagger.hilt.android.lifecycle.HiltViewModel
import fenlavel.ModelWrapper
import javax.inject.Inject

@HiltViewModel
class FanDirectoriesViewModel @Inject constructor(
    val getFanDirectories: ModelWrapper
) : ViewModel() {
    /**
     * Keyed by preset.combine(). A missing key means no error is recorded for that preset.
     */
    val states = mutableStateMapOf<String, UiState>()
    val loading = mutableStateOf(true)

    data class UiState(
        val error: Boolean = false,
        val errorType: UiError = UiError.GenericError("Unknown")
    )
}
