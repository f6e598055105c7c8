/*
 * Holds the More screen's state as Compose MutableState values that the UI reads directly and that
 * outside listeners such as FailureListenerAdapter write. Construction starts two or three
 * coroutines in viewModelScope, for social networks, sponsors and app languages, and they are
 * cancelled when the model is cleared. Each loaded list sits in an Either that starts as
 * Right(null) with loading false, and a Left carries a UiError.
 */
package app.ui.more

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.domain.usecases.LogoutUseCase
import app.domain.usecases.SponsorsDataSource
import app.either.Either
import app.football.model.AppSession
import app.football.model.Language
import app.football.model.SponsorsRow
import app.local.preferences.PreferencesRepository
import app.repositories.UiError
import navigation2.NavBarItem
import data.local.profile.GetLocalFanUseCase
import usecases2.GetAppLanguagesUseCase
import usecases2.SaveUserLanguageUseCase
import usecases2.GetSocialNetworksUseCase
import app.football.model.SocialNetwork

class MoreViewModel(
    val session: AppSession,
    val language: Language,
    val dataStorePreferences: PreferencesRepository,
    val moreItems: MutableList<NavBarItem>,
    val getLocalFanUseCase: GetLocalFanUseCase,
    val getSocialNetworksUseCase: GetSocialNetworksUseCase,
    logoutUseCase: LogoutUseCase,
    val languagesUseCase: GetAppLanguagesUseCase,
    val saveUserLanguageUseCase: SaveUserLanguageUseCase,
    val getSponsorsByFormatUseCase: SponsorsDataSource,
) : ViewModel() {
    // The session under the name the More screen reads it by.
    val appData: AppSession get() = session
    val uiState: MutableState<UiState> = mutableStateOf(UiState())
    val clearCredentialsState =
        mutableStateOf(
            value =
                UiClearCredentialsState(),
        )
    val sponsorsState = mutableStateOf(UiStateSponsors())
    val languagesState = mutableStateOf(UiStateLanguages())
    /**
     * Stays null until a task listener writes to it; FailureListenerAdapter writes false.
     */
    val resultState: MutableState<Boolean?> =
        mutableStateOf(
            value = null,
        )

    init {
        // Each load runs as its own launch, so one load suspending does not hold back the others.
        viewModelScope.launch {
            loadSocialNetworks()
        }

        val sponsors = session.config.sponsors
        // Sponsors load only when the feature is active and at least one inner group has an entry.
        // For example, collections [[], []] flatten to an empty list and the load is skipped.
        if (sponsors.active &&
            sponsors.collection.flatMap { it.collection }.isNotEmpty()
        ) {
            viewModelScope.launch {
                loadSponsors()
            }
        }
        viewModelScope.launch {
            GetAppLanguagesJob()
        }
    }

    /**
     * Returns resultState's current value, which is null until something writes it.
     */
    fun getResult(): Boolean? = resultState.value

    /**
     * All four state classes default to not loading and Right(null), so screens can tell an
     * untouched state apart from a Left error.
     */
    data class UiState(
        val loading: Boolean = false,
        val socialNetworks: Either<UiError, List<SocialNetwork>?> = Either.Right(null),
    )

    data class UiStateSponsors(
        val loading: Boolean = false,
        val sponsors: Either<UiError, List<SponsorsRow>?> = Either.Right(null),
    )

    data class UiClearCredentialsState(
        val clearCredentials: Either<UiError, Unit?> = Either.Right(null),
    )

    data class UiStateLanguages(
        val loading: Boolean = false,
        val languages: Either<UiError, List<Language>?> = Either.Right(null),
    )
}
