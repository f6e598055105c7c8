/*
 * Exchanges a token for auth info on the IO dispatcher, setting loading and then final auth state
 * around the call.
 */
package app.login

import androidx.lifecycle.viewModelScope
import app.either.Either
import app.login.LoginScreenDspViewModel.UiAuthState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun LoginScreenDspViewModel.getTokenUser(token: String) {
    uiAuthState.value = UiAuthState(loading = true)
    val result = withContext(Dispatchers.IO) {
        getTokenUserDspUseCase(token)
    }
    when (result) {
        is Either.Right -> {
            result.value?.let {
                loginManager.isLoadingLanguage = it.isNewUser ?: false
                // getFan runs in its own viewModelScope coroutine, so the final auth state below
                // is set without waiting for the fan lookup.
                viewModelScope.launch { getFan(it) }
            }
        }
        is Either.Left -> {
            val error = result.leftValue
        }
    }
    uiAuthState.value = UiAuthState(loading = false, auth = result)
}
