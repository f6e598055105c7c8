/*
 * Holds the Compose state for the favourites screen: the loading and empty flags, the user's
 * favourites, the squad of the favourite team, and the logout result. Loading starts from init,
 * which fetches the user with the current login type. When the user has a team, the squad is
 * fetched next. Several writers set loadingState: this view model and the action classes that wrap
 * it.
 */
package favourites

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.either.Either
import app.football.model.AppSession
import app.football.players.Squad
import app.logging.AppLogger
import app.login2.LoginManager
import app.domain.usecases.LogoutUseCase
import app.model.Favourites
import app.repositories.UiError
import clearcredentials.UiClearCredentialsState
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import app.dsp.PostFavouritesDspUseCase
import kotlinx.coroutines.launch
import usecases2.GetSquadUseCase

class FavouritePlayerViewModel(
    val session: AppSession,
    private val getSquadUseCase: GetSquadUseCase,
    saveFavouritesUseCase: PostFavouritesDspUseCase,
    private val logoutUseCase: LogoutUseCase,
    val loginManager: LoginManager,
) :
    ViewModel() {

    /**
     * Squad of the favourite team, filled by getPlayersByTeam.
     */
    val squadState: MutableState<UiSquadState> = mutableStateOf(UiSquadState())
    val favouritesState = mutableStateOf(UiFavouritesState())
    /**
     * Shared loading flag that each load sets to true and clears when it finishes.
     */
    val loadingState: MutableState<FavouritePlayerViewModel.UiLoadingState> = mutableStateOf(FavouritePlayerViewModel.UiLoadingState(loading = false))
    val isLoggedIn: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Shown when the user loads without a team, so there is no squad to fetch.
     */
    val emptyState: MutableState<FavouritePlayerViewModel.UiEmptyState> = mutableStateOf(FavouritePlayerViewModel.UiEmptyState(show = false))
    /**
     * Set by removeCredentials with the logout result.
     */
    val logoutState = mutableStateOf(UiClearCredentialsState())

    /**
     * Favourites start loading as soon as the view model is created, with no call needed from the
     * screen.
     */
    init {
        loadFavourites()
    }

    /**
     * Sets loading before launching, then stores the squad result and clears loading, whether the
     * result is Right or Left.
     */
    fun getPlayersByTeam(team: String) {
        loadingState.value = loadingState.value.copy(loading = true)
        viewModelScope.launch {
            val squadFromDB = getSquadUseCase.getSquad(team)
            squadState.value = squadState.value.copy(squad = squadFromDB)
            loadingState.value = loadingState.value.copy(loading = false)
        }
    }

    fun setLoading(loading: FavouritePlayerViewModel.UiLoadingState) {
        this.loadingState.value = loading
    }

    /**
     * Callers can run this again to refresh. Each call replaces favouritesState and, on success,
     * may start a squad load.
     */
    fun loadFavourites() {
        loadingState.value = loadingState.value.copy(loading = true)
        viewModelScope.launch {
            val loginType = this@FavouritePlayerViewModel.loginManager.getLoginType()
            // Prefer the ID token; fall back to the auth token, or an empty string when neither is set
            val token = session.auth.let { auth -> auth?.idToken?.takeIf { it.isNotEmpty() } ?: auth?.authToken } ?: ""
            val user = loginType.fetchUser(token)
            // A Left result is stored too, so the screen can show the error.
            this@FavouritePlayerViewModel.favouritesState.value = this@FavouritePlayerViewModel.favouritesState.value.copy(favourites = user)
            // Loading is cleared before the squad request, and getPlayersByTeam then sets it to
            // true again for that fetch.
            this@FavouritePlayerViewModel.loadingState.value = this@FavouritePlayerViewModel.loadingState.value.copy(loading = false)
            when (user) {
                is Either.Right -> {
                    val team = user.value.team
                    // A null or empty team, such as "", leads to the empty state, and no squad
                    // request is made.
                    if (team?.isNotEmpty() == true) {
                        getPlayersByTeam(team)
                    } else {
                        this@FavouritePlayerViewModel.emptyState.value = this@FavouritePlayerViewModel.emptyState.value.copy(show = true)
                    }
                }

                is Either.Left -> {
                    AppLogger.log("FAVOURITES ERROR ${user.value}")
                }
            }
        }
    }

    /**
     * Clears the profile id in the marketing SDK, calls the logout use case, and publishes its
     * result to logoutState.
     */
    suspend fun removeCredentials() {
        SFMCSdk.requestSdk { sdk -> sdk.identity.setProfileId("") }
        val logoutUser = this.logoutUseCase.logout()
        this.logoutState.value = UiClearCredentialsState(clearCredentials = logoutUser)
    }

    data class UiEmptyState(val show: Boolean = false)
    /**
     * The default Right(null) means no data and no error yet.
     */
    data class UiFavouritesState(val favourites: Either<UiError, Favourites?> = Either.Right(null))
    data class UiLoadingState(val loading: Boolean = false)
    data class UiSquadState(val squad: Either<UiError, Squad?> = Either.Right(null))
}
