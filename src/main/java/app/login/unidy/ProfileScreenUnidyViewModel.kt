/*
 * Holds profile screen state: a clear-credentials result that clearSession replaces with the
 * logout use case's outcome, a form AuthInfo, and a loading flag exposed read-only as a StateFlow.
 * The action type read from the saved state decides whether getProfileId returns the session's
 * profile URL. applyLanguage switches a given context's resources and the default locale to the
 * injected language.
 */
package app.login.unidy

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.domain.usecases.LogoutUseCase
import app.either.Either
import app.football.model.AppSession
import app.football.model.Language
import app.model.AuthInfo
import app.repositories.UiError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Locale

class ProfileScreenUnidyViewModel(
    savedStateHandle: SavedStateHandle,
    val session: AppSession,
    val language: Language,
    val logoutUseCase: LogoutUseCase
) : ViewModel() {

    val uiState = mutableStateOf(UiClearCredentialsState())
    val formState = mutableStateOf(AuthInfo("", "", false))

    val loadingFlow = MutableStateFlow(false)
    val loading = loadingFlow.asStateFlow()

    /**
     * A missing "actionType" entry becomes the empty string, so getProfileId then returns "".
     */
    val actionType: String = savedStateHandle.get<String>("actionType") ?: ""
    fun getProfileId(): String {
        return when {
            // Both "edit" and "delete" give the same profile URL, and any null along the chain
            // yields "".
            actionType == "edit" -> session.products?.login?.unidy?.profileUrl ?: ""
            actionType == "delete" -> session.products?.login?.unidy?.profileUrl ?: ""
            else -> ""
        }
    }

    fun applyLanguage(context: Context) {
        val locale: Locale = Locale(language.locale)
        val resources: Resources = context.resources
        val configuration: Configuration = Configuration(resources.configuration)
        context.createConfigurationContext(resources.configuration)
        Locale.setDefault(locale)
        configuration.setLocale(locale)
        context.resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * Right(null) is the starting value until clearSession stores the logout result.
     */
    data class UiClearCredentialsState(
        val clearCredentials: Either<UiError, Unit?> = Either.Right(null)
    )
}
