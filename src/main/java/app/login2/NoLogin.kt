/*
 * Provides a LoginService for running without sign-in: the only real work happens in initialSetup,
 * which creates a guest user and then raises the first-time notifications flag. The status queries
 * return fixed answers, so the app is treated as logged in but not as a guest, and the session is
 * never reported as valid. The token is read from the session's guest record, and navigation hooks
 * such as navigateToMain do nothing.
 */
package app.login2

import androidx.navigation.NavController
import app.domain.usecases.CreateGuestUserUseCase
import app.either.Either
import app.football.model.AppSession
import app.model.AuthInfo
import app.model.FanUser
import app.model.Favourites
import app.model.Interest
import app.repositories.UiError
import errormapping.ErrorMapperDspAlt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import app.logging.AppLogger
import java.util.ArrayList

class NoLogin(
    private val createGuestUserUseCase: CreateGuestUserUseCase,
    private val session: AppSession,
) : LoginService {


    override suspend fun isSessionValid(): Boolean = false

     override fun getMenuItems(): ArrayList<NavRoute> {
        // Every call builds a new list holding the loading nav bar route followed by the main
        // screen route, in that order.
        return arrayListOf(NavRoute.NAVBARLOADING, NavRoute.MAINSCREEN);
    }

    /**
     * Reports logged in unconditionally, while isGuest reports false and isSessionValid reports
     * false.
     */
    override fun isLoggedIn(): Boolean {
        return true
    }

    /**
     * Stays false even after initialSetup has run, because the class keeps no state beyond its two
     * constructor dependencies.
     */
    override fun isInitialized(): Boolean = false
    override fun isGuest(): Boolean {
        return false
    }

    override fun isLoading(): Boolean {
        return false
    }

    override fun isRememberMe(): Boolean {
        return false
    }

    override fun getToken(): String {
        val guest = session.guest
        // Falls back in order: uuid, then makerId, then an empty string. For example, a guest
        // whose uuid is null but whose makerId is "m1" yields "m1", and a session with no guest
        // yields "".
        return guest?.uuid ?: guest?.makerId ?: ""
    }
    override suspend fun login(
        email: String,
        password: String,
        isoCode: String,
        rememberMe: Boolean,
        language: String
    ): Either<UiError, Unit> {
        TODO("Not yet implemented")
    }

    /**
     * Reports success without changing the session; any Throwable raised inside the try is logged
     * and mapped to a UiError Left.
     */
    override suspend fun logout(): Either<UiError, Unit> {
        return try {
            Either.Right(Unit)
        } catch (e: Throwable) {
            AppLogger.d(e)
            Either.Left(ErrorMapperDspAlt.toUiError(e))
        }
    }

    override suspend fun resetPassword(email: String, password: String): Either<UiError, Unit> {
        TODO("Not yet implemented")
    }

    override suspend fun signUp(email: String, password: String, name: String): Either<UiError, *> {
        TODO("Not yet implemented")
    }

    /**
     * Leaves the session as it is.
     */
    override suspend fun clearSession() {

    }

    /**
     * No languages are offered, so any language list built from this result is empty.
     */
    override fun getSupportedLanguages(): List<NavRoute> {
        return emptyList()
    }

    override fun getLanguages(): List<NavRoute> {
        return  emptyList()
    }

    override fun navigateTo(navController: NavController, accountActionKey: String) {
        TODO("Not yet implemented")
    }


    /**
     * Returns AuthInfo with both fields empty, and no token is refreshed.
     */
    override suspend fun getRefreshTokenUser(refreshToken: String): AuthInfo {
        return AuthInfo("","")
    }

    override suspend fun fetchUser(userId: String): Either<UiError, Favourites> {
        TODO("Not yet implemented")
    }

    override suspend fun saveFavorites(
        key: String,
        favourites: List<Interest>
    ): Either<UiError, *> {
        TODO("Not yet implemented")
    }

    override suspend fun saveLanguage(language: String) {
        TODO("Not yet implemented")
    }

    override fun showLoginScreen(navController: NavController, hasConsent: Boolean?, isInitialized: Boolean?) {
        TODO("Not yet implemented")
    }

    override fun buildMenuItems(
        isLoggedIn: Boolean?,
        isGuest: Boolean?
    ): List<ProfileOption> {
        TODO("Not yet implemented")
    }

    override fun buildRedirectUrl(
        hasConsent: Boolean?,
        isInitialized: Boolean?,
        isLoggedIn: Boolean?,
        isGuest: Boolean?,
        isRememberMe:
        Boolean,
        showNotificationsFirstTime: MutableStateFlow<Boolean>,
        serverConfigReady: Boolean
    ): String {
        // Returns "main" whatever the inputs are, including consent and server readiness;
        // showNotificationsFirstTime is neither read nor changed.
        return "main"
    }

    /**
     * This hook and the other empty navigation hooks below leave the NavController untouched.
     */
    override fun navigateToMain(navController: NavController) {
    }

    override fun navigateToSplash(navController: NavController) {
    }

    override fun navigateHome(navController: NavController) {
    }

    override fun navigateToLanguage(
        navController: NavController,
        fromAccount: Boolean?
    ) {
        TODO("Not yet implemented")
    }

    override fun navigateToOnboarding(
        navController: NavController,
        fromSettings: Boolean?,
        inOnboarding: Boolean?
    ) {
    }

    override fun navigateToRegister(navController: NavController) {
    }

    override fun openLogin(navController: NavController) {
        TODO("Not yet implemented")
    }

    override fun openRecovery(
        navController: NavController,
        fromSplash: Boolean?,
        fromRegister: Boolean?,
        isFromWelcome: Boolean?
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Guest creation runs on Dispatchers.IO, and this function suspends until it finishes, so the
     * flag is set only after the guest exists. If createGuestUser throws, withContext rethrows the
     * exception, the flag stays unset and nothing is returned. Otherwise the result is true
     * whatever createGuestUser produced.
     */
    override suspend fun initialSetup(showNotificationsFirstTime: MutableStateFlow<Boolean?>): Boolean {
        withContext(Dispatchers.IO) {
            createGuestUserUseCase.createGuestUser()
        }
        showNotificationsFirstTime.value = true
        return true
    }

    /**
     * Always reports that permissions were not granted.
     */
    override suspend fun checkPermissions(): Boolean {
        return false
    }
    override fun hasPendingSetup(): Boolean = false

    override suspend fun fetchProfile(): Either<UiError, FanUser> {
        TODO("Not yet implemented")
    }
}
