package app.login.ueno

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.football.model.AppSession
import app.model.AuthInfo
import jw.o1_2

class LoginUenoViewModel(private val session: AppSession) : ViewModel() {
    /**
     * Starts from an AuthInfo of two empty strings and false.
     */
    val uiState = mutableStateOf(AuthInfo("", "", false))
    val loadingState = o1_2.a(false)
}
