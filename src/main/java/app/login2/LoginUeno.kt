/*
 * Implements LoginService by sending navigation to fixed routes on the supplied NavController and
 * handing profile, favourites and interests work to injected use cases, each returning an Either
 * of UiError or data. Tokens and product settings are read from the shared AppSession.
 * initialSetup runs its steps in a fixed order: the permissions check, clearSession, then
 * guest-user creation, and only after that sets the notification flag. saveLanguage records the
 * outcome of a fan-user call in LoginManager's flags and logs out on failure.
 */
package app.login2

import androidx.navigation.NavController
import app.domain.usecases.CreateGuestUserUseCase
import app.domain.usecases.LogoutUseCase
import app.either.Either
import errormapping.ErrorMapper
import app.football.model.AppSession
import app.interests.GetFavouritesUenoUseCase
import app.interests.GetLoginUrlUenoUseCase
import app.interests.GetUenoFanMeUserUseCase
import app.interests.PostFavouritesUenoUseCase
import app.interests.PostInterestsUenoUseCase
import app.mapper2.toTokenUser
import app.mapping8.toAuthToken
import app.model.AuthInfo
import app.model.Favourites
import app.model.FanUser
import app.model.Interest
import app.navigation4.AppNavigation
import app.navigation4.SingleTopBarOptions
import app.navigation5.Destination
import app.repositories.ProfileRefreshTokenUenoCoroutine
import app.repositories.ProfileRepository
import app.repositories.UiError
import app.logging.AppLogger
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * profileRepository is a Provider, so a ProfileRepository is fetched only inside
 * getRefreshTokenUser, once per call.
 */
class LoginUenoRepository internal constructor(
    private val profileRepository: Provider<ProfileRepository>,
    private val getFavouritesUenoUseCase: GetFavouritesUenoUseCase,
    private val createGuestUserUseCase: CreateGuestUserUseCase,
    private val postFavouritesUenoUseCase: PostFavouritesUenoUseCase,
    private val postInterestsUenoUseCase: PostInterestsUenoUseCase,
    private val session: AppSession,
    private val loginUrlUenoUseCase: GetLoginUrlUenoUseCase,
    private val getUenoFanMeUserUseCase: GetUenoFanMeUserUseCase,
    private val loginManager: LoginManager,
    private val logoutUseCase: LogoutUseCase
) : LoginService {

    override fun openLogin(navController: NavController) {
        // Navigates to a fixed route string, using the single-top options from AppNavigation's
        // package.
        navController.navigate(
            "consentsAllDruid",
            SingleTopBarOptions
        )
    }
    override fun showLoginScreen(
        navController: NavController,
        isMandatory: Boolean?,
        isRegisterClick: Boolean?
    ) {
        // Builds the route as the destination route plus "/isRegisterClick=" and the value. For
        // example, true gives ".../isRegisterClick=true", and null interpolates as "null".
        // isMandatory is not part of the route.
        navController.navigate("${Destination.LoginUenoDestination.route}/isRegisterClick=$isRegisterClick")
    }

    override suspend fun isSessionValid(): Boolean {
        return true
    }

    override fun isLoggedIn(): Boolean {
        TODO("Not yet implemented")
    }

    override suspend fun fetchProfile(): Either<UiError, FanUser> {
        // With no auth object or no token, the use case receives an empty string.
        val token = session.auth?.authToken ?: ""

        return getUenoFanMeUserUseCase(token)
    }

    override suspend fun saveFavorites(
        onboardingId: String,
        list: List<Interest>
    ): Either<UiError, Any> {
        return postInterestsUenoUseCase.saveInterests(onboardingId, list)
    }

        /**
         * The with scope lets getFavourites resolve as a member of getFavouritesUenoUseCase.
         */
        override suspend fun fetchUser(tknId: String): Either<UiError, Favourites> = with(getFavouritesUenoUseCase) {

        getFavourites(tknId)
    }

    override suspend fun signUp(username: String, surname: String, userId: String): Either<UiError, Any> {
        return postFavouritesUenoUseCase.saveFavourites(username, surname, userId)
    }


    override suspend fun login(
        username: String,
        password: String,
        otp: String,
        rememberMe: Boolean,
        onboardingId: String
    ): Either<UiError, Unit> {
        TODO("Not yet implemented")
    }

    /**
     * Returns the fan uuid when it is neither null nor empty, otherwise the guest makerId,
     * otherwise "". For example, a fan uuid of "" and a guest makerId of "g1" gives "g1".
     */
    override fun getToken(): String = with(session) {
        (fan?.uuid.takeIf { !it.isNullOrEmpty() } ?: guest?.makerId.orEmpty())
    }

    override fun isRememberMe() = false

    override suspend fun logout(): Either<UiError, Any?> {
        return try {
            Either.Right(Unit)
        } catch (e: Throwable) {
            AppLogger.ReporterInstance.d(e)
            // The caught throwable is logged first and then turned into a UiError for the Left
            // side.
            val uiError = ErrorMapper.toUiError(e)
            Either.Left(uiError)
        }
    }

    override suspend fun resetPassword(email: String, otp: String): Either<UiError, Unit> {
        TODO("Provide the return value")
    }

    override fun isGuest(): Boolean {
       return true
    }

    override fun isLoading(): Boolean {
       return true
    }

    override fun navigateTo(navController: NavController, queryParamType: String) {
        AppNavigation.navigateToAccountAction(navController, queryParamType)
    }

    override fun navigateToSplash(navController: NavController) {
        // TODO Not Supported
    }

    override fun navigateToMain(navController: NavController) {
        // TODO Not Supported
    }

    override fun navigateToRegister(navController: NavController) {
        TODO("Not yet implemented")
    }

    override fun navigateToLanguage(navController: NavController, isFromRegister: Boolean?) {
        AppNavigation.navigateToMain(navController)
    }

    override fun navigateHome(navController: NavController) {
        AppNavigation.navigateToProfile(navController)
    }

    override fun navigateToOnboarding(
        navController: NavController,
        isRegisterClick: Boolean?,
        isOnboarding: Boolean?
    ) {
        // TODO Not Supported
    }

    /**
     * Returns a new list on each call, holding five routes in this order.
     */
    override fun getMenuItems(): ArrayList<NavRoute> = arrayListOf(NavRoute.NAVBARLOADING,NavRoute.LOGINUENO,
        NavRoute.ONBOARDING, NavRoute.MAINSCREEN, NavRoute.WEBVIEW)

    /**
     * A null flag counts as false. Optional entries come first, then ACCOUNT and FAVOURITES are
     * always added. For example, (true, null) gives [RALRIVEL, ACCOUNT, FAVOURITES].
     */
    override fun buildMenuItems(hasRalriVel: Boolean?, hasInterest: Boolean?):
            List<ProfileOption> {
        val items = arrayListOf<ProfileOption>()
        if (hasRalriVel== true) {
            items.add(ProfileOption.RALRIVEL)
        }

        if (hasInterest== true) {
            items.add(ProfileOption.INTEREST)
        }

        items.add(ProfileOption.ACCOUNT)
        items.add(ProfileOption.FAVOURITES)

        return items
    }

    override fun getLanguages(): List<NavRoute> {
       return listOf(NavRoute.LOGINUENO,NavRoute.PROFILEUENO, NavRoute.PROFILEACTIONSUENO)
    }
    override suspend fun getRefreshTokenUser(language: String): AuthInfo {
        val products = session.products

        // orgId may be passed on as null, while apiUrl falls back to "" when any link in the
        // products chain is missing.
        val orgId: String? = products?.login?.ueno?.orgId
        val apiUrl: String = products?.login?.ueno?.apiUrl ?: ""

        // A new refresh-token coroutine is built on each call with a freshly provided repository,
        // then invoked at once.
        val result = ProfileRefreshTokenUenoCoroutine(
            profileRepository.get(),
            apiUrl,
            orgId,
            language
        ).invoke()

        // If the result carries no data, an AuthInfo of two empty strings is returned instead of a
        // mapped token.
        return result.data?.let { dto ->
            dto.toTokenUser().toAuthToken()
        } ?: AuthInfo("", "")
    }

    override fun buildRedirectUrl(
        isMandatory: Boolean?,
        isRegisterClick: Boolean?,
        hasTermsAndConditions: Boolean?,
        hasCookies: Boolean?,
        isLogin: Boolean,
        showNotificationsFirstTime: MutableStateFlow<Boolean>,
        isUieLang: Boolean
    ): String {
        // Only hasCookies affects the result. True gives the login destination route, or "" if
        // that route is null, and false or null gives "main".
        return if (hasCookies == true) {
            Destination.LoginUenoDestination.route.orEmpty()
        } else {
            "main"
        }
    }

    override suspend fun checkPermissions(): Boolean {
        loginUrlUenoUseCase()
        return true
    }

    override suspend fun initialSetup(showNotificationsFirstTime: MutableStateFlow<Boolean?>): Boolean {
        // These steps run on the IO dispatcher, one after another. The guest creation is launched
        // as a child and joined, so withContext returns only after it completes.
        withContext(Dispatchers.IO) {

            checkPermissions()
            clearSession()

            val createUser = launch {
                createGuestUserUseCase.createGuestUser()
            }

            createUser.join()
        }
        // Set back on the caller's context, after guest creation has finished.
        showNotificationsFirstTime.value = true
        return true
    }

    override fun isInitialized(): Boolean {
        return true
    }
    override fun hasPendingSetup(): Boolean {
       return false
    }

    override fun getSupportedLanguages(): List<NavRoute> {
        return emptyList()
    }

    override fun openRecovery(navController: NavController, userEmail: Boolean?, isOTP: Boolean?, mandatory: Boolean?) {
        // Not Supported
    }

    override suspend fun saveLanguage(language: String) {
        // The language string is passed as the fan-me use case's argument, the same argument slot
        // that fetchProfile fills with the auth token. On Right, both LoginManager flags become
        // true. On Left, both become false before logoutUseCase runs.
        when (getUenoFanMeUserUseCase(language)) {
            is Either.Right -> {
                loginManager.isStylesEnabled = true
                loginManager.errorState.value = true
            }
            is Either.Left -> {
                loginManager.errorState.value = false
                loginManager.isStylesEnabled = false
                logoutUseCase.logout()
            }
        }
    }

    override suspend fun clearSession() {
        // TODO document why this method is empty
    }
}
