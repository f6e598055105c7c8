/*
 * Holds the onboarding screen's Compose state and use cases, and supplies the viewModelScope in
 * which the action classes launch their work. When it is created it starts FavouritesLambda. The
 * welcome, favourites and interest states each carry an Either, so one field holds either an error
 * or data, and they default to Right(null). Persisting the hide flag goes through
 * putHideOnboarding, which builds its record from onboardingRecord and always runs the caller's
 * callback afterwards.
 */
package onboarding

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.coroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dsp.GetFavouritesDspUseCase
import app.dsp.PostFavouritesDspUseCase
import app.either.Either
import app.football.model.AppSession
import kotlinx.coroutines.launch
import app.login2.LoginManager
import app.model.Favourites
import app.model.Interest
import app.model.Welcome
import data.local.profile.GetLocalFanUseCase
import app.repositories.UiError
import usecases.GetShouldShowOnboarding
import usecases.PutShouldShowOnboarding
import usecases2.GetWelcomeUseCase
import usecases2.InterestsUseCase
import app.user2.UserMe

class OnBoardingViewModel(
    val session: AppSession,
    val saveFavouritesUseCase: PostFavouritesDspUseCase,
    val getWelcomeUseCase: GetWelcomeUseCase,
    getFavouritesDspUseCase: GetFavouritesDspUseCase,
    val getInterestsUseCase: InterestsUseCase,
    val loginManager: LoginManager,
    val getLocalFanUseCase: GetLocalFanUseCase,
    val getShouldShowOnboarding: GetShouldShowOnboarding,
    val putShouldShowOnboarding: PutShouldShowOnboarding
) : ViewModel() {

    /**
     * NextPageAction sets this to loading before each save it launches, and updateLoadingState
     * replaces the whole value.
     */
    val loadingState = mutableStateOf(UiLoadingState(false))
    val welcomeState = mutableStateOf(UiWelcomeState(false))
    val favouritesUiState = mutableStateOf(UiFavouritesState())
    val interestState = mutableStateOf(UiInterestState(false))
    /**
     * internalSaveConfigurationState returns this same state object, so a write through either
     * name is seen through both.
     */
    val currentFavourites = mutableStateOf<Boolean?>(null)
    /**
     * Starts with empty createdAt and updatedAt; putHideOnboarding copies those two fields into
     * the record it saves.
     */
    val onboardingRecord = mutableStateOf(UserMe(true,"",""))

    init {
        // Loading the favourites starts as soon as the ViewModel is built; LoadFavouritesAction
        // can launch the same work again later.
        viewModelScope.launch {
            FavouritesLambda(this@OnBoardingViewModel).invoke(this)
        }
    }

    fun updateLoadingState(state: UiLoadingState) {
        loadingState.value = state
    }

    fun putHideOnboarding(callback: () -> Unit) {

        viewModelScope.launch {
            with(session) {
                // The token is idToken, or else authToken, or else "" when auth is null or has
                // neither token.
                putShouldShowOnboarding(
                    userToken = with(auth) { this?.idToken ?: this?.authToken ?: "" },
                    userMe = with(onboardingRecord) {
                        // The record is rebuilt with true as its first argument and keeps the
                        // current timestamps.
                        with(value) { UserMe(true, createdAt, updatedAt) }
                    }
                ).run {
                    // The callback runs whether saving succeeded or failed
                    when (this) {
                        is Either.Left -> callback()
                        is Either.Right -> callback()
                    }
                }
            }
        }
    }


    data class UiLoadingState(
        val loading: Boolean = false,
    )

    /**
     * The default Right(null) means there is no error and no welcome data yet.
     */
    data class UiWelcomeState(
        val loading: Boolean = false,
        val welcome: Either<UiError, Welcome?> = Either.Right(null)
    )

    data class UiFavouritesState(
        val favourites: Either<UiError, Favourites?> = Either.Right(null)
    )

    data class UiInterestState(
        val loading: Boolean = false,
        val interests: Either<UiError, List<Interest>?> = Either.Right(null)
    )

    // What the onboarding screen and its helpers ask of the ViewModel.

    /** Whether to show the onboarding: null until the user's record is read. */
    val internalSaveConfigurationState: MutableState<Boolean?> get() = currentFavourites

    val getOnboardingUseCase: GetShouldShowOnboarding get() = getShouldShowOnboarding

    /**
     * coroutineScope makes this suspend until ShouldShowOnboardingLambda and every child coroutine
     * it launches have finished.
     */
    suspend fun loadOnboardingConfiguration() = coroutineScope { ShouldShowOnboardingLambda(this@OnBoardingViewModel)(this) }

    /**
     * As above, the caller waits until WelcomeLambda and its child coroutines have completed.
     */
    suspend fun getWelcome(context: Context) = coroutineScope { WelcomeLambda(this@OnBoardingViewModel, context)(this) }

    /**
     * The default no-op callback lets callers that need no follow-up leave it out.
     */
    fun hideOnboarding(callback: () -> Unit = {}) = putHideOnboarding(callback)
}

/** The ViewModel's loading state under the name the save helpers build it by. */
typealias UiLoadingState = OnBoardingViewModel.UiLoadingState
