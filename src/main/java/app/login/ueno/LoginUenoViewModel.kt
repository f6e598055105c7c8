/*
 * Holds login screen state: auth info built from two empty strings and false, plus a loading flag
 * starting false.
 */
package app.login.ueno

import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.football.model.AppSession
import app.model.AuthInfo

class LoginUenoViewModel(val session: AppSession) : ViewModel() {
    val uiState = mutableStateOf(AuthInfo("", "", false))
    val loadingState = MutableStateFlow(false)
}
