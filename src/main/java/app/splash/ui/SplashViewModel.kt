package app.splash.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.football.model.AppSession
import app.splash.domain.GetSplashUseCase
import kotlinx.coroutines.launch

/**
 * ViewModel for the splash screen.
 *
 * Responsible for fetching the splash screen configuration
 * for the current [session]'s ISO code when the ViewModel is created.
 *
 * The fetched data is exposed as [splashState] which the [SplashScreen] composable observes
 * to decide whether to show the splash visuals or proceed to navigation.
 *
 * @property session The current app session class
 * @property getSplashUseCase Use case that wraps the splash screen data retrieval logic.
 */
class SplashViewModel(
    val session: AppSession,
    val getSplashUseCase: GetSplashUseCase
) : ViewModel() {
    /** Mutable state holding the UI state for the splash screen. */
    val splashState: MutableState<SplashState> = mutableStateOf(SplashState())

    init {
        // The fetch runs once, on creation; viewModelScope cancels it when the ViewModel is
        // cleared, so no state is written after that.
        viewModelScope.launch {
            val splashData = getSplashUseCase.execute(session.isoCode)
            // Replaces the initial Right(null) with the fetch result, a Right config or a Left
            // error, and triggers recomposition of SplashScreen.
            splashState.value = SplashState(splashData)
        }
    }
}
