package profile

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.data.UserDao
import app.dsp.GetCountriesUseCase
import app.dsp.PostFanMeAvatarDeps
import app.domain.usecases.LogoutUseCase
import app.either.Either
import app.football.model.AppSession
import app.football.model.Language
import app.login.ueno.AccountAction
import app.login2.LoginAlliance
import app.login2.LoginDruid
import app.login2.LoginDsp
import app.login2.LoginManager
import app.login2.LoginUenoRepository
import app.login2.LoginUnidy
import app.login2.NoLogin
import app.model.CountriesInfo
import app.model.FanUser
import app.navigation4.AppNavigation
import app.repositories.UiError
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.logging.AppLogger
import user.errors.UserError
import usecases2.GetStaticInterestsUseCase

class ProfileViewModel(
    private val language: Language,
    private val session: AppSession,
    private val getCountriesUseCase: GetCountriesUseCase,
    private val postFanMeAvatarUseCase: PostFanMeAvatarDeps,
    private val logoutUseCase: LogoutUseCase,
    private val loginManager: LoginManager,
    private val getStaticInterestsUseCase: GetStaticInterestsUseCase,
    private val tracker: AnalyticsTracker,
    private val context: Context,
    private val fanDao: UserDao,
) : ViewModel() {

    private val _fan = MutableStateFlow(false)
    val fan = _fan

    val showErrorDialog = mutableStateOf(false)
    val deleteAccountSuccess = mutableStateOf(false)
    val showLogoutDialog = mutableStateOf(false)

    private val _showLogoutAlert = MutableStateFlow(false)
    val logoutDialogFlow: StateFlow<Boolean> = _showLogoutAlert.asStateFlow()

    private val _showAlert = MutableStateFlow(false)
    val deleteDialogFlow: StateFlow<Boolean> = _showAlert.asStateFlow()

    /**
     * Fixed at construction from the session; a missing link anywhere in the chain yields false.
     */
    private val _fanMeEnabled = mutableStateOf(session.products?.ralriVel?.walletPartner?.enabled ?: false)
    val fanMeEnabled: MutableState<Boolean> = _fanMeEnabled

    private val _showAvatarError = mutableStateOf(false)
    val showAvatarError: MutableState<Boolean> = _showAvatarError

    /**
     * Right(null) is the initial value until a request stores a result.
     */
    data class UiCountriesState(
        val loading: Boolean = false,
        val countries: Either<UiError, CountriesInfo> = Either.Right(null)
    )
    /**
     * Read once while the view model is built, blocking the constructing thread until it returns;
     * later changes to session.fan are not picked up here.
     */
    private val fanMePreferences = runBlocking {
        session.fan
    }

    private val countriesState = mutableStateOf(UiCountriesState())

    data class UiPatchFanMeUserState(
        val loading: Boolean = false,
        val patchMeFan: Either<UiError, Unit> = Either.Right(null)
    )

    val patchFanMeState = mutableStateOf(UiPatchFanMeUserState())

    data class UiPostFanMeAvatarState(
        val loading: Boolean = false,
        val postFanMeAvatar: Either<UiError, Unit> = Either.Right(null)
    )

    val postFanMeAvatarState = mutableStateOf(UiPostFanMeAvatarState())

    data class UiClearCredentialsState(
        val clearCredentials: Either<UiError, Unit> = Either.Right(null)
    )

    private val clearCredentialsState = mutableStateOf(UiClearCredentialsState())
    private val fanMePreferencesState = mutableStateOf<FanUser?>(null)

    data class UiLoadingState(
        val loading: Boolean = false
    )

    val loadingState = mutableStateOf(UiLoadingState())

    init {
        viewModelScope.launch {
            // Only LoginDsp fetches countries. Every other login type is given an empty, already
            // loaded list, so the UI never waits on a request.
            when (loginManager.getLoginType()) {
                is LoginDsp -> {
                    // Loading is set before the request and replaced with the result, either an
                    // error or the countries, once it returns.
                    countriesState.value = UiCountriesState(loading = true)
                    val result = getCountriesUseCase(language.isoCode)
                    countriesState.value = UiCountriesState(loading = false, countries = result)
                }
                is LoginDruid,
                is LoginUenoRepository,
                is LoginAlliance,
                is LoginUnidy,
                is NoLogin
                -> {
                    countriesState.value = UiCountriesState(countries = Either.Right(CountriesInfo(emptyList())))
                }
            }
        }
        // Copies the fan snapshot taken at construction; nothing in this class refreshes it
        // afterwards.
        fanMePreferencesState.value = fanMePreferences
    }

    private suspend fun logout() {
        // The profile id is switched to the guest uuid, or an empty string without a guest, before
        // the logout use case runs.
        SFMCSdk.requestSdk {
            it.identity.setProfileId(session.guest?.uuid.orEmpty())
        }
        val response = logoutUseCase()
        clearCredentialsState.value = UiClearCredentialsState(response)
    }

    fun onDeleteAccountClicked(navController: NavController) {
        _showAlert.value = false

        // NoLogin has no branch here, so nothing happens for it.
        when (loginManager.getLoginType()) {
            is LoginDsp -> {
                deleteAccount()
            }

            is LoginAlliance -> {
                deleteAccount()
            }

            is LoginUnidy -> {
                // Unidy and Druid leave deletion to their own register flow instead of deleting
                // here.
                loginManager.getLoginType().navigateToRegister(navController)
            }

            is LoginUenoRepository -> {
                AppNavigation.navigateToAccountAction(navController, AccountAction.DELETEACCOUNT.key)
            }

            is LoginDruid -> {
                loginManager.getLoginType().navigateToRegister(navController)
            }
        }
    }

    fun deleteAccount() {
        val userId = session.fan?.uuid
        val authToken = session.auth?.authToken
        // Both the fan uuid and the auth token must be non-empty; otherwise no request is made.
        if (userId?.isNotEmpty() == true && authToken?.isNotEmpty() == true) {
            loadingState.value = UiLoadingState(true)
            viewModelScope.launch {
                with(loginManager.getLoginType().resetPassword(authToken, userId)) {
                    when (this) {
                        is Either.Right -> {
                            clearCredentials()
                        }

                        is Either.Left -> {
                            // The message is lowercased, so the match only succeeds when the error
                            // type text is itself lowercase.
                            val messageUser = value.message.lowercase()
                            if (messageUser.contains(UserError.USER_FORBIDDEN_DELETE_ACCOUNT.type)) {
                                showErrorDialog.value = true
                            } else {
                                deleteAccountSuccess.value = true
                            }
                        }
                    }
                }
                // Cleared right after the result is handled; clearCredentials runs in its own
                // coroutine, so this does not wait for the logout to finish.
                loadingState.value = UiLoadingState(false)
            }
        } else {
            // Without a user id and an auth token the account cannot be deleted
            showErrorDialog.value = true
        }
    }

    fun onLogoutClicked(navController: NavController) {
        _showLogoutAlert.value = false

        // NoLogin has no branch here; Ueno logins hand logout to the account action screen.
        when (loginManager.getLoginType()) {
            is LoginDsp -> {
                clearCredentials()
            }

            is LoginAlliance -> {
                clearCredentials()
            }

            is LoginUnidy -> {
                clearCredentials()
            }

            is LoginUenoRepository -> {
                AppNavigation.navigateToAccountAction(navController, AccountAction.LOGOUT.key)
            }

            is LoginDruid -> {
                clearCredentials()
            }
        }
    }

    fun clearCredentials() {
        viewModelScope.launch {
            // A null result from logout() ends here with no state change.
            loginManager.getLoginType().logout()?.let { response ->
                when (response) {
                    is Either.Right -> {
                        AppLogger.d("CLEAR CREDENTIALS: RIGHT")
                        val guestId = "\n                        -----------------Logout Fan---------------------\n                        Guest Id = ${session.guest?.uuid!!}\n                        ------------------------------------------------\n                        ".trimIndent()
                        tracker.appendLogEntry(context, session.guest?.makerId ?: "", guestId)
                        logout()
                    }

                    is Either.Left -> {
                        // A failure carrying a UiError still completes the local logout as on
                        // success; any other failure shows the error dialog and stops loading.
                        if (response.value is UiError) {
                            val guestId = "\n                        ----------------Logout Fan----------------------\n                        Guest Id = ${session.guest?.uuid!!}\n                        ------------------------------------------------\n                         ".trimIndent()
                            tracker.appendLogEntry(context, session.guest?.makerId ?: "", guestId)
                            logout()
                        } else {
                            showErrorDialog.value = true
                            loadingState.value = UiLoadingState(false)
                        }
                    }
                }
            }
        }
    }
}
