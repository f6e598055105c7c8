/*
 * Drives a favourite-team screen through Compose state holders that the UI observes. Construction
 * starts getFavourites, which fetches the user and loads the selectable teams only after that
 * fetch succeeds. loadingState is raised and cleared around each asynchronous step, and other
 * classes set it through setLoadingState. clearCredentials logs out of the current login service
 * and, depending on the result, runs removeCredentials. removeCredentials appends a log entry and
 * publishes the logout use case's result to logoutState.
 */
package favourites

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.football.model.AppSession
import clearcredentials.UiClearCredentialsState
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.either.Either
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.login2.LoginManager
import app.model.Favourites
import app.football.players.Team
import app.repositories.UiError
import app.domain.usecases.LogoutUseCase
import usecases2.GetWelcomeTeamsUseCase

@HiltViewModel
class FavouriteTeamViewModel @Inject constructor(
    val session: AppSession,
    private val getTeamsUseCase: GetWelcomeTeamsUseCase,
    private val logoutUseCase: LogoutUseCase,
    val loginManager: LoginManager,
    private val logger: AnalyticsTracker,
    @ApplicationContext
    private val context: Context
) :
    ViewModel() {

    /**
     * Each wrapper defaults to Either.Right(null), so observers see neither an error nor data
     * before the first load finishes.
     */
    val teamsState = mutableStateOf(UiTeamsState())
    val favouritesState = mutableStateOf(UiFavouritesState())
    val loadingState = mutableStateOf(UiLoadingState())
    val saveTeamState = mutableStateOf(UiSaveTeamState())
    /**
     * SaveTeamAction sets this to true; no code in this class resets it.
     */
    val teamSaved = mutableStateOf(false)
    val logoutState = mutableStateOf(UiClearCredentialsState())


    init {
        getFavourites()
    }


    data class UiLoadingState(
        val loading: Boolean = false
    )

    data class UiSaveTeamState(
        val loading: Boolean = false,
        val saveTeam: Either<UiError, Nothing?> = Either.Right(null)
    )

    data class UiFavouritesState(
        val favourites: Either<UiError, Favourites?> = Either.Right(null)
    )

    data class UiTeamsState(
        val teams: Either<UiError, List<Team>?> = Either.Right(null)
    )




    /**
     * Without a guest, the log entry names an empty guest id and the logout still runs.
     */
    private suspend fun removeCredentials() {
        SFMCSdk.requestSdk { sfmcSdk ->
            sfmcSdk.getPush(
                {

                }, {

                }
            )
        }
        val prospectMsg = ("""
            --------------Logout Prospect -----------------
            Guest Id = ${session.guest?.uuid ?: ""}"
            ------------------------------------------------
             """).trimIndent()

        logger.appendLogEntry(context, session.guest?.makerId ?: "", prospectMsg)

        /**
         * Because logout() is awaited inside this suspend function, logoutState changes only after
         * the log entry is appended.
         */
        logoutState.value = UiClearCredentialsState(logoutUseCase.logout())
    }
    fun clearCredentials() {
        viewModelScope.launch {
            // A null result changes no state, and loading is left as it was.
            val result = loginManager.getLoginType().logout()
            if (result != null) {
                when (result) {
                    is Either.Right -> {
                        AppLogger.e("CLEAR CREDENTIALS: RIGHT")
                        removeCredentials()
                    }
                    is Either.Left -> {
                        // A Left carrying a UiError still clears credentials, while any other Left
                        // only turns loading off.
                        if (result.leftValue is UiError) {
                            removeCredentials()
                        } else {
                            setLoadingState(UiLoadingState(loading = false))
                        }
                    }
                }
            }
        }
    }
    fun getFavourites() {
        loadingState.value = UiLoadingState(loading = true)
        viewModelScope.launch {
            val loginService = loginManager.getLoginType()
            val result =
                loginService.fetchUser(
                    session.auth?.idToken?.takeIf { it.isNotEmpty() }
                        ?: session.auth?.authToken.orEmpty())
            // This is published before the branch, so a Left shows as the favourites error and no
            // teams are fetched.
            favouritesState.value = UiFavouritesState(
                result
            )
            loadingState.value = UiLoadingState(loading = false)
            when (result) {
                is Either.Left -> {

                }
                is Either.Right -> {
                    // Loading drops to false and rises again here; the nested launch fetches teams
                    // in the same scope and clears loading once teamsState is set.
                    loadingState.value = UiLoadingState(loading = true)
                    viewModelScope.launch {
                        val teamsResult = getTeamsUseCase.getWelcomeTeams()
                        teamsState.value = UiTeamsState(teamsResult)
                        loadingState.value = UiLoadingState(loading = false)
                    }
                }
            }
        }
    }
    /**
     * SaveTeamAction and clearCredentials change loading only through this setter.
     */
    fun setLoadingState(state: UiLoadingState) {
        loadingState.value = state
    }

    /** Loads the teams to choose from again (their error view's retry). */
    suspend fun getTeams() {
        // Unlike getFavourites, this never sets loading to true; it only clears the flag after the
        // new teams result is stored.
        teamsState.value = UiTeamsState(getTeamsUseCase.getWelcomeTeams())
        loadingState.value = UiLoadingState(loading = false)
    }
}
