/*
 * Implements LoginService on top of AppSession, a lazily resolved DranoLin repository and use
 * cases for creating guests, signing out and deleting accounts. The token comes from the session:
 * the fan's uuid if there is one, otherwise the guest's makerId. initialSetup runs three steps in
 * order on the IO dispatcher. First checkPermissions flags loading on the shared LoginManager,
 * then guest creation runs to completion, and only then is the consent flow set. Navigation calls
 * hand the NavController either to AppNavigation helpers or to a fixed route.
 */
package app.login2

import androidx.navigation.NavController
import app.either.Either
import app.football.model.AppSession
import app.authentication.dranolin.DeleteAccountUseCase
import app.authentication.dranolin.SingleSignOutUserUseCase
import app.domain.usecases.CreateGuestUserUseCase
import app.mapping4.toAuthTokens
import app.model.AuthInfo
import app.model.FanUser
import app.model.Interest
import app.model.Favourites
import app.navigation4.AppNavigation.navigateToMain
import app.navigation4.AppNavigation.navigateToDestination
import app.repositories.DranoLinRepository
import app.repositories.UiError
import app.ui.utils.AuthScreenType
import javax.inject.Provider as SportsAllianceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * LoginService backed by the session and the DranoLin repository. Many answers here are
 * fixed values and do not read the session.
 */
class LoginAlliance(
    private val loginManager: LoginManager,
    private val createGuestUserUseCase: CreateGuestUserUseCase,
    private val dranoLinRepository: SportsAllianceProvider<DranoLinRepository>,
    private val singleSignOutUseCase: SingleSignOutUserUseCase,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val session: AppSession
) : LoginService {
    /**
     * Empty strings are skipped the same way as null. For example, a fan uuid of "" with a guest
     * makerId of "g1" gives "g1", and with no usable value from either the result is "".
     */
    override fun getToken(): String {
        return session.fan?.uuid?.takeIf { uuid -> uuid.isNotEmpty() }
            ?: session.guest?.makerId?.takeIf { makerId -> makerId.isNotEmpty() }
            ?: ""
    }

    override suspend fun clearSession() {

    }

    override suspend fun isSessionValid(): Boolean = false

    override fun isInitialized(): Boolean = true

    /**
     * Both this and isLoggedIn report true at once, whatever the session holds.
     */
    override fun isGuest(): Boolean =
        true

    override fun isLoggedIn(): Boolean =
        true

    override fun isRememberMe(): Boolean =
        false

    override fun isLoading(): Boolean =
        false

    override fun hasPendingSetup(): Boolean =
        true

    /**
     * canGoBack and forceConfig are ignored, so every call opens the same route.
     */
    override fun showLoginScreen(navController: NavController, canGoBack: Boolean?, forceConfig: Boolean?) {
        navController.navigate("signInDranoLin")
    }

    override fun navigateHome(navController: NavController) {
        // The screen type passed here is PROFILE.
        navigateToDestination(navController, AuthScreenType.PROFILE)
    }

    override suspend fun resetPassword(user: String, password: String) = deleteAccountUseCase.deleteAccount(
        password.orEmpty(),
        user
    )

    override suspend fun signUp(name: String, email: String, password: String): Either<UiError, Any> {
        TODO("Not yet implemented")
    }

    /**
     * A missing fan or auth entry is sent as an empty string, not null.
     */
    override suspend fun logout() =
        singleSignOutUseCase.singleSignOutUser(userName = session.fan?.uuid.orEmpty(), deviceId = session.auth?.authToken.orEmpty())

    /**
     * Of all the parameters, only isLandscape and the current value of showNotificationsFirstTime
     * are read. The flow is read once and not collected. For example, true and true give
     * "notifications", while true with portrait gives "main".
     */
    override fun buildRedirectUrl(
        canGoBack: Boolean?,
        forceConfig: Boolean?,
        showSettings: Boolean?,
        canUnsubscribe: Boolean?,
        isLandscape: Boolean,
        showNotificationsFirstTime: MutableStateFlow<Boolean>,
        hasShown: Boolean
    ): String =
        if (showNotificationsFirstTime.value == true && isLandscape) {
            "notifications"
        } else {
            "main"
        }

    override fun navigateTo(navController: NavController, accountActionKey: String) {
        TODO("Not yet implemented")
    }

    override suspend fun login(
        user: String,
        password: String,
        secondsLeft: String,
        isContactLoading: Boolean,
        token: String
    ): Either<UiError, Unit> {
        TODO("Not yet implemented")
    }
    /**
     * Each call builds a new mutable list holding these two routes.
     */
    override fun getLanguages(): List<NavRoute> {
        return mutableListOf(
            NavRoute.LOGINALLIANCE,
            NavRoute.PROFILEALLIANCE
        )
    }
    /**
     * Each call returns a new ArrayList, so callers may change it without affecting later calls.
     */
    override fun getMenuItems(): ArrayList<NavRoute> {
        return arrayListOf(
            NavRoute.NAVBARLOADING,
            NavRoute.NOTIFICATIONS,
            NavRoute.MAINSCREEN,
            NavRoute.WEBVIEW
        )
    }

    override fun navigateToRegister(navController: NavController) {
        TODO("Not yet implemented")
    }

    override fun getSupportedLanguages(): List<NavRoute> {
        return listOf(NavRoute.NOTIFICATIONS)
    }

    override suspend fun saveFavorites(makerId: String, selected: List<Interest>): Either<UiError, Any> {
        TODO("Not yet implemented")
    }

    override fun navigateToOnboarding(navController: NavController, isScrollOnboarding: Boolean?, canGoBack: Boolean?) {
        TODO("Not yet implemented")
    }

    override fun navigateToLanguage(navController: NavController, canGoBack: Boolean?) {
        TODO("Not yet implemented")
    }

    override fun openRecovery(
        navController: NavController,
        canGoBack: Boolean?,
        disabled: Boolean?,
        canUnsubscribe: Boolean?
    ) {
        TODO("Not yet implemented")
    }

    override fun openLogin(navController: NavController) {

    }

    override suspend fun fetchUser(user: String): Either<UiError, Favourites> {
        TODO("Not yet implemented")
    }

    override suspend fun fetchProfile(): Either<UiError, FanUser> {
        TODO("Not yet implemented")
    }

    override fun navigateToSplash(navController: NavController) {
        // The call is fully qualified because an unqualified navigateToMain inside this class
        // would resolve to the member override further down rather than to the AppNavigation
        // helper.
        app.navigation4.AppNavigation.navigateToMain(navController)
    }

    override suspend fun getRefreshTokenUser(refreshToken: String): AuthInfo {
        // The Provider is asked for the repository on every call, not once at construction. The
        // response is then mapped to AuthInfo with toAuthTokens.
        val response = dranoLinRepository.get().getRefreshTokenUser(refreshToken)
        return response.toAuthTokens()
    }

    /**
     * withContext does not return until its block and all child coroutines finish, so the caller
     * resumes only after setup is done. The result is true whatever checkPermissions returns.
     */
    override suspend fun initialSetup(consentDataInitialized: MutableStateFlow<Boolean?>): Boolean {
        withContext(Dispatchers.IO) {
            // The Boolean result is discarded. Only the side effect on loginManager matters here.
            checkPermissions()
            launch {
                createGuestUserUseCase.createGuestUser()
            }.join()
            // This runs after join, so observers see true only once guest creation has finished.
            consentDataInitialized.value = true
        }
        return true
    }

    override fun navigateToMain(navController: NavController) {

    }

    override fun buildMenuItems(memberEnabled: Boolean?, devicesEnabled: Boolean?): List<ProfileOption> {
        return mutableListOf<ProfileOption>().apply {
            // Null counts as disabled. For example, true gives [RALRIVEL, ACCOUNT], while null
            // or false gives [ACCOUNT]. devicesEnabled has no effect.
            if (memberEnabled == true) {
                add(ProfileOption.RALRIVEL)
            }
            add(ProfileOption.ACCOUNT)
        }
    }

    override suspend fun checkPermissions(): Boolean {
        // Nothing in this class sets the flag back to false.
        loginManager.isLoadingProducts = true
        return false
    }

    override suspend fun saveLanguage(code: String) {
        TODO("Not yet implemented")
    }
}
