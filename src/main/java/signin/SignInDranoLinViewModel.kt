package signin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.football.model.AppSession
import app.mapping4.toAuthTokens
import app.repositories.DranoLinRepository
import app.repositories.UserAuthTokenFetcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The DranoLin sign-in form: the typed email and password, the loading flag and the error flag
 * the screen's snackbar reads. A blank field raises the error without a request; otherwise the
 * token endpoint answers and its tokens (stored by the repository) become the session's.
 */
class SignInDranoLinViewModel(
    private val repository: DranoLinRepository,
    private val session: AppSession,
) : ViewModel() {

    data class UiLoadingState(val loading: Boolean = false)

    val email: MutableState<String> = mutableStateOf("")
    val password: MutableState<String> = mutableStateOf("")
    val passwordVisible: MutableState<Boolean> = mutableStateOf(false)

    val loadingState: MutableState<UiLoadingState> = mutableStateOf(UiLoadingState())

    val showError: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showErrorFlow: StateFlow<Boolean> = showError.asStateFlow()

    fun onEmailChange(value: String) {
        email.value = value
    }

    fun onPasswordChange(value: String) {
        password.value = value
    }

    /** Forgets the typed password (the email stays for the next try). */
    fun clearCredentials() {
        password.value = ""
    }

    fun signIn(onSuccess: () -> Unit) {
        val user = email.value.trim()
        val pass = password.value
        if (user.isEmpty() || pass.isEmpty()) {
            showError.value = true
            return
        }
        loadingState.value = UiLoadingState(loading = true)
        viewModelScope.launch {
            val tokens = try {
                UserAuthTokenFetcher(repository, mapOf("username" to user, "password" to pass)).fetch()
            } catch (e: Throwable) {
                null
            }
            loadingState.value = UiLoadingState(loading = false)
            if (tokens == null || tokens.accessToken.isNullOrEmpty()) {
                showError.value = true
            } else {
                session.auth = tokens.toAuthTokens()
                onSuccess()
            }
        }
    }
}
