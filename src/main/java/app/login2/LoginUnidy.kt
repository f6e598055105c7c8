/*
 * Implements the LoginService contract for a Unidy-based login, reading nearly everything from the
 * shared AppSession. Whether login is offered depends on a non-empty Unidy login URL in the
 * session products. Tokens come from the fan or guest IDs, and profile and refresh-token lookups
 * go through the FanMe holders and ProfileRepository. The class reports fixed answers: always
 * initialized, never loading, never logged in, always a guest, always with pending setup.
 * initialSetup updates the LoginManager loading flag, creates a guest user and then sets the
 * consent flow.
 */
package app.login2

import androidx.navigation.NavController
import app.domain.usecases.CreateGuestUserUseCase
import app.dsp.PatchFanMeUserDeps
import app.either.Either
import app.football.model.AppSession
import app.football.model.Language
import app.mapping8.toAuthToken
import app.model.AuthInfo
import app.model.FanUser
import app.model.Favourites
import app.model.Interest
import app.navigation4.AppNavigation
import app.navigation5.Destination
import app.repositories.ProfileRepository
import app.repositories.UiError
import app.repositories.getRefreshTokenUnidy
import auth.unidy.fanme.DeleteFanMeUnidyUserContinuation
import auth.unidy.fanme.DeleteFanMeUnidyUserHolder
import auth.unidy.fanme.GetFanMeUnidyContinuation
import auth.unidy.fanme.GetFanMeUnidyHolder
import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto
import errormapping.ErrorMapperDspCode
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.AppLogger

/**
 * The constructor is internal, so instances are created within this module; ProfileRepository
 * arrives as a Provider and is resolved only when a refresh token is exchanged.
 */
class LoginUnidy internal constructor(
    private val loginManager: LoginManager,
    private val createGuestUserUseCase: CreateGuestUserUseCase,
    private val deleteFanMeUnidyUserUseCase: DeleteFanMeUnidyUserHolder,
    private val profileRepository: Provider<ProfileRepository>,
    private val session: AppSession,
    private val getFanMeUnidyUseCase: GetFanMeUnidyHolder,
    language: Language,
    patchFanMeUserUseCase: PatchFanMeUserDeps
) : LoginService {

    override fun isInitialized(): Boolean {
        return true
    }

    override fun isLoading(): Boolean {
        return false
    }

    override suspend fun checkPermissions(): Boolean {
        // The LoginManager loading flag is set to the same value that is returned; a missing
        // products, login or unidy node gives null, which isNullOrEmpty treats as empty, so the
        // result is false.
        loginManager.isLoadingProducts = !session.products?.login?.unidy?.loginUrl.isNullOrEmpty()
        return !session.products?.login?.unidy?.loginUrl.isNullOrEmpty()
    }

    override fun buildRedirectUrl(
        isFirstOpenClick: Boolean?,
        isLoginClick: Boolean?,
        isPrivacyPolicy: Boolean?,
        isRegisterClick: Boolean?,
        showNotifications: Boolean,
        showNotificationsFirstTime: MutableStateFlow<Boolean>,
        loginPendingSetup: Boolean
    ): String {

        // All three conditions must hold, and a null isRegisterClick or isPrivacyPolicy fails its
        // check. For example, isRegisterClick = true, loginPendingSetup = true and isPrivacyPolicy
        // = null falls through to the later branches.
        if (isRegisterClick == true && loginPendingSetup && isPrivacyPolicy == false) {
            // A null route becomes an empty string rather than null.
            return Destination.LoginUnidyDestination.route.orEmpty()
        } else if (showNotificationsFirstTime.value == true && showNotifications) {
            return "notifications"
        } else {
            return "main"
        }
    }

    override fun navigateToSplash(navController: NavController) {

    }

    override fun navigateToLanguage(navController: NavController, isUpdate: Boolean?) {
        TODO("Not yet implemented")
    }

    override fun navigateToOnboarding(
        navController: NavController,
        isFirstOpenClick: Boolean?,
        isLoginClick: Boolean?
    ) {
        TODO("Not yet implemented")
    }

    override fun navigateToMain(navController: NavController) {
        AppNavigation.navigateToScreen(navController, "edit")
    }

    override fun showLoginScreen(
        navController: NavController,
        isFirstOpenClick: Boolean?,
        isRegisterClick: Boolean?
    ) {
        // The flag is written into the path with a string template, so a null isRegisterClick is
        // sent as the text "null"; isFirstOpenClick is not used.
        navController.navigate(
            Destination.LoginUnidyDestination.route + "/isRegisterClick=$isRegisterClick"
        )
    }

    override fun navigateToRegister(navController: NavController) {
        AppNavigation.navigateToScreen(navController, "delete")
    }

    override fun getToken(): String {
        // A non-empty fan uuid wins, then a non-empty guest makerId, otherwise an empty string.
        // For example, uuid "" with makerId "g1" returns "g1".
        return session.fan?.uuid?.takeIf { it.isNotEmpty() }
            ?: (session.guest?.makerId?.takeIf { it.isNotEmpty()
            } ?: "")
    }

    override fun navigateTo(navController: NavController, accountActionKey: String) {
        TODO("Not yet implemented")
    }

    override suspend fun resetPassword(
        email: String,
        password: String
    ): Either<UiError, Unit> {
        return DeleteFanMeUnidyUserContinuation(deleteFanMeUnidyUserUseCase, email).invoke()
    }

    override suspend fun fetchUser(
        journey: String
    ): Either<UiError, Favourites> {
        TODO("Not yet implemented")
    }

    override suspend fun saveFavorites(
        journey: String,
        login: List<Interest>
    ): Either<UiError, Any> {
        TODO("Not yet implemented")
    }

    override suspend fun clearSession() {

    }

    override fun isLoggedIn(): Boolean {
        return false
    }

    override suspend fun isSessionValid(): Boolean {
        // Delegates to isLoggedIn, so it reports false.
        return isLoggedIn()
    }

    override suspend fun login(
        country: String,
        language: String,
        username: String,
        rememberMe: Boolean,
        password: String
    ): Either<UiError, Unit> {
        TODO("Not yet implemented")
    }

    override suspend fun logout(): Either<UiError, Unit> {
        // Returns Right(Unit) without contacting any service; if a Throwable were thrown, it would
        // be logged and mapped to a UiError through ErrorMapperDspCode.
        return try {
            return Either.Right(Unit)
        } catch (throwable: Throwable) {
            AppLogger.log(throwable)
            Either.Left(ErrorMapperDspCode.toUiError(throwable))
        }
    }

    override suspend fun fetchProfile(): Either<UiError, FanUser> {
        // A missing auth or token falls back to an empty string, which is still passed to the
        // FanMe lookup; the continuation's result is returned as is.
        val accessToken = session.auth?.authToken ?: ""
        return GetFanMeUnidyContinuation(getFanMeUnidyUseCase, accessToken).invoke()
    }

    override suspend fun signUp(
        fanId: String,
        email: String,
        fanPassword: String
    ): Either<UiError, Any> {
        TODO("Not yet implemented")
    }

    override suspend fun saveLanguage(
        email: String
    ) {
        TODO("Not yet implemented")
    }

    override suspend fun getRefreshTokenUser(
        refreshToken: String
    ): AuthInfo {
        // The Provider is resolved on each call, and the DTO is mapped to AuthInfo through
        // toAuthToken; nothing is caught, so repository errors reach the caller.
        val tokenUser: TokenUserDto = profileRepository.get().getRefreshTokenUnidy(refreshToken)
        return tokenUser.toAuthToken()
    }

    override fun isRememberMe(): Boolean {
        return false
    }

    override fun isGuest(): Boolean {
        return true
    }

    override suspend fun initialSetup(
        consent: MutableStateFlow<Boolean?>
    ): Boolean {
        // The block runs on the IO dispatcher, and withContext resumes only after its child launch
        // has joined. The trailing run discards the block's Unit, so the function returns true
        // whenever no exception escapes.
        return withContext(Dispatchers.IO) {
            checkPermissions()
            // Wait for the guest user to be created before marking setup as done
            launch { createGuestUserUseCase.createGuestUser() }.join()
            // Consent is set to true only after the guest-user job has finished.
            consent.value = true
        } .run { true }
    }

    override fun getMenuItems(): ArrayList<NavRoute> {
        // A new list is built on each call in a fixed order, NAVBARLOADING first and WEBVIEW last,
        // so callers may modify it without affecting later calls.
        val routes = ArrayList<NavRoute>()
        routes.add(NavRoute.NAVBARLOADING)
        routes.add(NavRoute.LOGINUNIDY)
        routes.add(NavRoute.NOTIFICATIONS)
        routes.add(NavRoute.MAINSCREEN)
        routes.add(NavRoute.WEBVIEW)
        return routes
    }

    override fun hasPendingSetup(): Boolean {
        return true
    }

    override fun navigateHome(navController: NavController) {
        AppNavigation.navigateToProfile(navController)
    }

    override fun openLogin(navController: NavController) {

    }

    override fun openRecovery(
        navController: NavController,
        isFirstOpenClick: Boolean?,
        isLoginClick: Boolean?,
        isRegisterClick: Boolean?
    ) {
        TODO("Not yet implemented")
    }

    override fun getLanguages(): List<NavRoute> {
        // A new mutable list is returned on each call, holding LOGINUNIDY followed by
        // PROFILEUNIDY.
        val routes = mutableListOf<NavRoute>()
        routes.add(NavRoute.LOGINUNIDY)
        routes.add(NavRoute.PROFILEUNIDY)
        return routes
    }

    override fun getSupportedLanguages(): List<NavRoute> {
        return listOf<NavRoute>(NavRoute.NOTIFICATIONS)
    }

    override fun buildMenuItems(
        isFirstOpenClick: Boolean?,
        isLoginClick: Boolean?
    ): List<ProfileOption> {
        // With isFirstOpenClick true, the result is [RALRIVEL, ACCOUNT]; with false or null, it is
        // [ACCOUNT].
        val options = mutableListOf<ProfileOption>()
        // RALRIVEL is added only when isFirstOpenClick is true, so null behaves like false;
        // ACCOUNT is always present and always last.
        if (isFirstOpenClick == true) options.add(ProfileOption.RALRIVEL)
        options.add(ProfileOption.ACCOUNT)
        return options
    }

}
