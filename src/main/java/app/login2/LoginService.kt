/*
 * Declares the operations the login flow needs for authentication, session state, language, menus
 * and navigation. The network-style calls are suspend functions that return Either with UiError as
 * the first type parameter, so callers receive failure as a value. Session queries and navigation
 * are plain functions.
 */
package app.login2

import androidx.navigation.NavController
import app.either.Either
import app.model.AuthInfo
import app.model.FanUser
import app.model.Favourites
import app.model.Interest
import app.repositories.UiError
import kotlinx.coroutines.flow.MutableStateFlow

interface LoginService {

    /**
     * Unlike most calls here, this returns a nullable AuthInfo rather than an Either, so a failure
     * can only reach callers as null or as a thrown exception.
     */
    suspend fun getRefreshTokenUser(refreshToken: String): AuthInfo?

    suspend fun login(
        email: String,
        password: String,
        token: String,
        remember: Boolean,
        authMethod: String
    ): Either<UiError, Unit>

    /**
     * The success side is Any?, so callers get no typed payload on success.
     */
    suspend fun signUp(
        email: String,
        password: String,
        authMethod: String
    ): Either<UiError, Any?>

    suspend fun logout(): Either<UiError, Any?>

    suspend fun fetchUser(id: String): Either<UiError, Favourites>

    suspend fun saveFavorites(
        id: String,
        clubIds: List<Interest>
    ): Either<UiError, Any?>

    suspend fun fetchProfile(): Either<UiError, FanUser>

    suspend fun isSessionValid(): Boolean

    fun isLoggedIn(): Boolean

    fun isRememberMe(): Boolean

    suspend fun saveLanguage(language: String)

    fun getToken(): String

    suspend fun clearSession()

    fun getSupportedLanguages(): List<NavRoute>

    fun hasPendingSetup(): Boolean

    suspend fun checkPermissions(): Boolean

    fun isGuest(): Boolean

    fun isLoading(): Boolean

    /**
     * Most flags are nullable, so each implementation has to decide how null differs from false.
     * The account flag is passed as a MutableStateFlow, so an implementation can read or update it
     * while building the string.
     */
    fun buildRedirectUrl(
        env: Boolean?,
        includeToken: Boolean?,
        isLoggedIn: Boolean?,
        isRegister: Boolean?,
        useDicther: Boolean,
        account: MutableStateFlow<Boolean>,
        isFavorites: Boolean
    ): String

    suspend fun resetPassword(
        email: String,
        language: String
    ): Either<UiError, Unit?>


    fun getLanguages(): List<NavRoute>
    fun getMenuItems(): ArrayList<NavRoute>

    fun openLogin(navController: NavController)
    /**
     * The defaults are false, but the parameters are nullable, so callers can still pass null
     * explicitly.
     */
    fun showLoginScreen(
        navController: NavController,
        isRegister: Boolean? = false,
        includeBackstack: Boolean? = false
    )

    fun openRecovery(
        navController: NavController,
        isLoginOnMain: Boolean?,
        isRegister: Boolean?,
        showTermsRegister: Boolean?
    )

    fun buildMenuItems(isLagThursday: Boolean?, fromProfile: Boolean?): List<ProfileOption>

    fun navigateTo(
        navController: NavController,
        destination: String
    )

    fun isInitialized(): Boolean

    /**
     * The consent flow holds Boolean?, so null is a third state apart from true and false.
     */
    suspend fun initialSetup(consent: MutableStateFlow<Boolean?>): Boolean


    fun navigateHome(navController: NavController)
    fun navigateToMain(navController: NavController)

    fun navigateToSplash(navController: NavController)

    fun navigateToRegister(navController: NavController)

    fun navigateToLanguage(navController: NavController, isLoginOnMain: Boolean?)

    fun navigateToOnboarding(
        navController: NavController,
        isConfigEnabled: Boolean? = false,
        isRecaptchaEnabled: Boolean? = false
    )

}
