/*
 * Logs the user out on the ViewModel's scope, then publishes the logout's Either result into
 * clearCredentialsState for observers.
 */
package consent

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ConsentsAllDspViewModel.clearCredentials() {
    viewModelScope.launch {
        val result = logoutUseCase.logout()
        clearCredentialsState.value = ConsentsAllDspViewModel.UiClearCredentialsState(clearCredentials = result)
    }
}
