/*
 * Holds the scaffold's state: the current deep-link result as Compose state, plus a navigation
 * flag and a url flag as flows. Its init runs once per instance in viewModelScope, clearing two
 * banner flags. Only on the first launch, when IS_FIRST_TIME_APP is missing or true, it stores
 * false for that key, turns recaptcha off and, for remember-me logins, calls isSessionValid. The
 * package's top-level coroutine functions read and write its fields, and stripQuery cuts a url
 * down to protocol, host, port and path.
 */
package app.maker.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.usecases.IsLimitAddTrackEnabledChangeUseCase
import app.deeplink.DeeplinkGeneratorUseCase
import app.either.Either
import app.football.model.Deeplink
import app.local.preferences.PreferencesRepository
import app.logging.AppLogger
import app.login2.LoginManager
import app.repositories.UiError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.net.URL

class MakerAppScaffoldViewModel(
    val getDeeplinkGeneratorUseCase: DeeplinkGeneratorUseCase,
    val getIsLimitAddTrackEnabledChange: IsLimitAddTrackEnabledChangeUseCase,
    val dataStorePreferences: PreferencesRepository,
    val loginManager: LoginManager
) : ViewModel() {

    /**
     * Starts as Right(null), meaning no deep link and no error.
     */
    val deepLinkState: MutableState<UiDeepLinkState> = mutableStateOf(UiDeepLinkState())

    val flagState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val flagFlow: StateFlow<Boolean> = flagState.asStateFlow()

    /**
     * Stays null until getLoginUrl or getSignUpUrl sets it to false after a failed permission
     * check.
     */
    val urlState: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val urlFlow: StateFlow<Boolean?> = urlState.asStateFlow()

    // The name the scaffold reads flagFlow by.
    val booleanFlow: StateFlow<Boolean> get() = flagFlow

    /** Set once a bottom-bar tab has been opened: the flag the scaffold waits on before it opens a deep link. */
    val isNavigatedToFirstLevel: MutableStateFlow<Boolean> get() = flagState

    init {
        AppLogger.log("USERVERSIONREMOTE: MakerAppScaffoldViewModel -> setIsFirstTimeApp")

        viewModelScope.launch {
            dataStorePreferences.putBoolean("ONLY_SHOW_BANNER_BANNER_FIRST_TIME", false)
            dataStorePreferences.putBoolean("ONLY_SHOW_BANNER_DIALOG_FIRST_TIME", false)
            // A missing key counts as first time, so a fresh install goes on while a stored false
            // returns here.
            val isFirstTime = dataStorePreferences.getBoolean("IS_FIRST_TIME_APP") ?: true
            AppLogger.log("USERVERSIONREMOTE: MakerAppScaffoldViewModel -> isFirstTime: $isFirstTime")
            if (!isFirstTime) return@launch
            dataStorePreferences.putBoolean("IS_FIRST_TIME_APP", false)
            loginManager.isRecaptchaEnabled = false

            if (loginManager.getLoginType().isRememberMe()) {
                loginManager.getLoginType().isSessionValid()
            }
        }
    }

    /**
     * Left carries a UiError from the use case; Right carries the deep link, which may be null.
     */
    data class UiDeepLinkState(
        val url: Either<UiError, Deeplink?> = Either.Right(null)

    )

    companion object {
        // The forms the scaffold calls: an empty deep-link state, and a url without its query.
        fun DeepLinkState() = UiDeepLinkState()
        /**
         * Both this function and the extension below compile to stripQuery(String) on the
         * companion, so the JVM name keeps their signatures apart.
         */
        @JvmName("stripUrlQuery")
        fun stripQuery(url: String?): String = url.stripQuery()

        // Rebuilds the URL from protocol, host, port and path, leaving out query and fragment
        fun String?.stripQuery(): String {
            return try {
                val url = URL(this)
                val filePath = url.path
                val newFilePath = filePath
                // With path /news/1 and query ?id=2, the result keeps /news/1 and drops ?id=2 and
                // any fragment; an absent port stays -1 and is left out.
                URL(url.protocol, url.host, url.port, newFilePath).toString()
            } catch (e: Exception) {
                e.printStackTrace()
                // A null or malformed url is returned unchanged, and null becomes an empty string.
                this ?: ""
            }
        }


    }
}
