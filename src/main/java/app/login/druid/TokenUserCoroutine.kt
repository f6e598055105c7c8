/*
 * Exchanges a token for auth info and, on a non-null success, starts the prospect flow; a null
 * token does nothing.
 */
package app.login.druid

import androidx.lifecycle.viewModelScope
import app.either.Either
import app.login.druid.LoginScreenDruidViewModel.UiAuthState
import kotlinx.coroutines.launch

fun LoginScreenDruidViewModel.getTokenUser(
    token: String?
) {
    if (token != null) {
        viewModelScope.launch {
            authState.value = UiAuthState(loading = true)
            val result = app.auth.druid.TokenProspectUserLambda(getTokenProspectUserUseCase, token)()
            if (result is Either.Right) {
                result.value?.let { authInfo ->
                    val isNewUser = authInfo.isNewUser ?: false
                    // getProspects launches its own coroutine and returns at once, so authState
                    // below is set before the prospect lookup finishes.
                    getProspects(
                        authInfo = authInfo
                    )
                }
            }
            authState.value = UiAuthState(
                auth = result
            )
        }
    }
}
