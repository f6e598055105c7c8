/*
 * Drives the profile screen's state: loading the country list, deleting the account, logging out,
 * and passing edits and avatar uploads to helper continuation classes. Most actions first ask
 * loginManager.getLoginType() and branch on the active login variant, either doing the work here
 * or navigating elsewhere. Results go into Compose MutableState holders and StateFlows that the
 * screens observe, with Either values carrying success or a UiError. A logout handled here runs
 * through clearCredentials, which calls the login type's logout and then the private logout that
 * resets the marketing SDK identity and runs logoutUseCase.
 */
package profile

import android.graphics.Bitmap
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
    val language: Language,
    val session: AppSession,
    val getCountriesUseCase: GetCountriesUseCase,
    val postFanMeAvatarUseCase: PostFanMeAvatarDeps,
    private val logoutUseCase: LogoutUseCase,
    val loginManager: LoginManager,
    val getStaticInterestsUseCase: GetStaticInterestsUseCase,
    private val tracker: AnalyticsTracker,
    private val context: Context,
    val fanDao: UserDao,
) : ViewModel() {

    private val _fan = MutableStateFlow(false)
    val fan = _fan

    /**
     * Set to true by deleteAccount (missing id or token, or a forbidden delete) and by
     * clearCredentials on a non-UiError failure; nothing in this class sets it back to false.
     */
    val showErrorDialog = mutableStateOf(false)
    val deleteAccountSuccess = mutableStateOf(false)
    val showLogoutDialog = mutableStateOf(false)

    /**
     * Backs both logoutDialogFlow (read-only) and logoutDialogState (writable); onLogoutClicked
     * and onDialogDismiss reset it to false.
     */
    private val _showLogoutAlert = MutableStateFlow(false)
    val logoutDialogFlow: StateFlow<Boolean> = _showLogoutAlert.asStateFlow()

    /**
     * Delete-dialog flag, exposed read-only as deleteDialogFlow and writable as deleteDialogState;
     * onDeleteAccountClicked and onDeleteDialogDismiss clear it.
     */
    private val _showAlert = MutableStateFlow(false)
    val deleteDialogFlow: StateFlow<Boolean> = _showAlert.asStateFlow()

    /**
     * Read once at construction; if products, avet or walletPartner is null the value is false,
     * and later session changes are not reflected here.
     */
    private val _fanMeEnabled = mutableStateOf(session.products?.avet?.walletPartner?.enabled ?: false)
    val fanMeEnabled: MutableState<Boolean> = _fanMeEnabled

    private val _showAvatarError = mutableStateOf(false)
    val showAvatarError: MutableState<Boolean> = _showAvatarError

    /**
     * The default Right(null) means nothing has loaded yet, which differs from the Right with an
     * empty list that non-DSP login types receive.
     */
    data class UiCountriesState(
        val loading: Boolean = false,
        val countries: Either<UiError, CountriesInfo?> = Either.Right(null)
    )
    /**
     * Evaluated once while the ViewModel is built, inside runBlocking; init copies the value into
     * fanMePreferencesState.
     */
    val fanMePreferences = runBlocking {
        session.fan
    }

    val countriesState = mutableStateOf(UiCountriesState())

    data class UiPatchFanMeUserState(
        val loading: Boolean = false,
        val patchMeFan: Either<UiError, Unit?> = Either.Right(null)
    )

    val patchFanMeState = mutableStateOf(UiPatchFanMeUserState())

    data class UiPostFanMeAvatarState(
        val loading: Boolean = false,
        val postFanMeAvatar: Either<UiError, Unit?> = Either.Right(null)
    )

    val postFanMeAvatarState = mutableStateOf(UiPostFanMeAvatarState())

    data class UiClearCredentialsState(
        val clearCredentials: Either<UiError, Unit?> = Either.Right(null)
    )

    /**
     * Written by the private logout with logoutUseCase's result; Right(null) is the untouched
     * default.
     */
    val clearCredentialsState = mutableStateOf(UiClearCredentialsState())
    val fanMePreferencesState = mutableStateOf<FanUser?>(null)

    data class UiLoadingState(
        val loading: Boolean = false
    )

    val loadingState = mutableStateOf(UiLoadingState())

    init {
        viewModelScope.launch {
            // Only LoginDsp fetches countries, keyed by the language's ISO code or an empty string
            // when that is null; every other listed login type gets an empty CountriesInfo without
            // a request.
            when (loginManager.getLoginType()) {
                is LoginDsp -> {
                    countriesState.value = UiCountriesState(loading = true)
                    val result = getCountriesUseCase(language.isoCode.orEmpty())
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
        // Runs in init itself rather than in the launched coroutine, so the fan snapshot is set
        // whatever the countries request does.
        fanMePreferencesState.value = fanMePreferences
    }

    /**
     * Reached only from clearCredentials after the login type's own logout has answered. It points
     * the marketing SDK identity at the guest uuid (empty when there is no guest), then publishes
     * logoutUseCase's Either in clearCredentialsState for the screen to react to.
     */
    private suspend fun logout() {
        SFMCSdk.requestSdk {
            it.identity.setProfileId(session.guest?.uuid.orEmpty())
        }
        val response = logoutUseCase.logout()
        clearCredentialsState.value = UiClearCredentialsState(response)
    }

    /**
     * Hides the delete dialog, then routes by login type. DSP and Alliance delete in place through
     * deleteAccount, Unidy and Druid open their register flow, and the Ueno repository type opens
     * the account action screen with the DELETEACCOUNT key. NoLogin does nothing.
     */
    fun onDeleteAccountClicked(navController: NavController) {
        _showAlert.value = false

        when (loginManager.getLoginType()) {
            is LoginDsp -> {
                deleteAccount()
            }

            is LoginAlliance -> {
                deleteAccount()
            }

            is LoginUnidy -> {
                loginManager.getLoginType().navigateToRegister(navController)
            }

            is LoginUenoRepository -> {
                AppNavigation.navigateToAccountAction(navController, AccountAction.DELETEACCOUNT.getKey())
            }

            is LoginDruid -> {
                loginManager.getLoginType().navigateToRegister(navController)
            }
        }
    }

    /**
     * Needs both a non-empty fan uuid and a non-empty auth token; if either is missing or empty it
     * only shows the error dialog. Otherwise it raises loadingState, awaits the login type's
     * resetPassword with the token and id, and lowers loadingState after handling the outcome.
     */
    fun deleteAccount() {
        val userId = session.fan?.uuid
        val authToken = session.auth?.authToken
        if (userId?.isNotEmpty() == true && authToken?.isNotEmpty() == true) {
            loadingState.value = UiLoadingState(true)
            viewModelScope.launch {
                // On Right, credentials are cleared. On Left, the lowercased error message is
                // checked for the forbidden-delete type: a match shows the error dialog, and any
                // other message sets deleteAccountSuccess.
                with(loginManager.getLoginType().resetPassword(authToken, userId)) {
                    when (this) {
                        is Either.Right -> {
                            clearCredentials()
                        }

                        is Either.Left -> {
                            val messageUser = leftValue.message.lowercase()
                            if (messageUser.contains(UserError.USER_FORBIDDEN_DELETE_ACCOUNT.type)) {
                                showErrorDialog.value = true
                            } else {
                                deleteAccountSuccess.value = true
                            }
                        }
                    }
                }
                // Reached after either branch. On Right, clearCredentials only launches its own
                // coroutine, so loading drops before the logout has finished.
                loadingState.value = UiLoadingState(false)
            }
        } else {
            // Without a user id and an auth token the account cannot be deleted
            showErrorDialog.value = true
        }
    }

    /**
     * Hides the logout dialog, then clears credentials for DSP, Alliance, Unidy and Druid. The
     * Ueno repository type goes to the account action screen with the LOGOUT key instead, and
     * NoLogin does nothing.
     */
    fun onLogoutClicked(navController: NavController) {
        _showLogoutAlert.value = false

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
                AppNavigation.navigateToAccountAction(navController, AccountAction.LOGOUT.getKey())
            }

            is LoginDruid -> {
                clearCredentials()
            }
        }
    }

    /**
     * Launches the login type's logout, and a null result ends silently. Right, and a Left whose
     * value is a UiError, both append a guest-id log entry through tracker and go on to the
     * private logout, so that kind of failure still logs the user out locally. Any other Left
     * shows the error dialog and drops the loading flag.
     */
    fun clearCredentials() {
        viewModelScope.launch {
            loginManager.getLoginType().logout()?.let { response ->
                when (response) {
                    is Either.Right -> {
                        AppLogger.d("CLEAR CREDENTIALS: RIGHT")
                        // trimIndent removes the blank first and last lines and the shared
                        // indentation, leaving three lines with the guest uuid, or an empty string
                        // when there is no guest.
                        val guestId = "\n                        -----------------Logout Fan---------------------\n                        Guest Id = ${session.guest?.uuid ?: ""}\n                        ------------------------------------------------\n                        ".trimIndent()
                        tracker.appendLogEntry(context, session.guest?.makerId ?: "", guestId)
                        logout()
                    }

                    is Either.Left -> {
                        if (response.leftValue is UiError) {
                            val guestId = "\n                        ----------------Logout Fan----------------------\n                        Guest Id = ${session.guest?.uuid ?: ""}\n                        ------------------------------------------------\n                         ".trimIndent()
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

    // What the profile screens and their helpers ask of the ViewModel.

    /** The delete-account and logout dialogs' flags. */
    val deleteDialogState: MutableStateFlow<Boolean> get() = _showAlert
    /**
     * Unlike logoutDialogFlow, this exposes the writable flow, so callers can open the dialog by
     * setting it to true.
     */
    val logoutDialogState: MutableStateFlow<Boolean> get() = _showLogoutAlert

    fun onDialogDismiss() {
        _showLogoutAlert.value = false
    }

    fun onDeleteDialogDismiss() {
        _showAlert.value = false
    }

    /** Whether the static interests exist (the profile offers the interests entry then). */
    suspend fun getInterests(context: Context) = GetInterestsStaticContinuation(this, context).invokeSuspend()

    /** The fan the session holds. */
    fun getFanMeSharedPreferencesCoroutine(): FanUser? = session.fan

    /**
     * Hands this ViewModel and viewModelScope to GetUserInfoContinuation and runs in the caller's
     * coroutine, whereas patchFanMe and postFanMeAvatar launch their own.
     */
    suspend fun getUserInfo() = GetUserInfoContinuation(this, viewModelScope).invokeSuspend()

    /** Saves the edited name, surname and country (the result lands in patchFanMeState). */
    fun patchFanMe(country: String, name: String, surname: String, noSendDataToThirds: Boolean, language: String) {
        viewModelScope.launch {
            // The continuation takes name, surname and then country, while patchFanMe's own
            // parameters start with country.
            PatchFanMeUserContinuation(this@ProfileViewModel, name, surname, country, noSendDataToThirds, language).invokeSuspend()
        }
    }

    /** Uploads the picked avatar (the result lands in postFanMeAvatarState). */
    fun postFanMeAvatar(bitmap: Bitmap) {
        // Returns at once; the upload's outcome reaches the screen only through
        // postFanMeAvatarState.
        viewModelScope.launch { PostFanMeAvatarContinuation(this@ProfileViewModel, bitmap).invokeSuspend() }
    }

    /** The fan as last saved, which the edit screen starts from. */
    val patchData: FanUser? get() = session.fan
}
