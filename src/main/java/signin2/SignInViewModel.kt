/*
 * Holds a nullable flag, seeded at construction from whether the session's auth token is
 * non-empty.
 */
package signin2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.football.model.AppSession

class SignInViewModel(val session: AppSession) : ViewModel() {
    val hasText: MutableState<Boolean?> = mutableStateOf(session.auth?.authToken?.isNotEmpty())
}
