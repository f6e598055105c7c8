/*
 * Implements LoginService for the Druid backend. It delegates work to injected use cases and the
 * shared LoginManager, and it sends a NavController to fixed routes. The central path is
 * initialSetup, which runs on the IO dispatcher and calls checkPermissions,
 * saveExternalIdentities, createGuestUser and getIsPrivacyPolicyRead in that order. Along the way
 * it writes the isLoadingProducts and isLoadingBrandings flags on the LoginManager. isSessionValid
 * and clearSession send identity lists to the guest-user update use case, and getToken reads the
 * current identity from AppSession.
 */
package app.login2

import androidx.navigation.NavController
import app.auth.druid.DeleteDruidRefreshTokenUseCase
import app.auth.druid.DeleteFanMeUserDruidUseCase
import app.auth.druid.GetExternalIdentitiesDruidUseCase
import app.auth.druid.GetFanMeWelneLioUseCase
import app.auth.druid.GetGuestWelneLioUseCase
import app.auth.druid.GetGuestUserDruidUseCase
import app.auth.druid.GetLoginUrlDruidUseCase
import app.auth.druid.GetShowPrivacyPolicyUseCase
import app.auth.druid.PostFavouritesDruidUseCase
import app.auth.druid.PostInterestsDruidUseCase
import app.auth.druid.PutGuestUserUseDruidCase
import app.auth.druid.PutProspectUseCase
import app.auth.druid.RegisterAppDruidUseCase
import app.dsp.GetFavouritesDspUseCase
import app.domain.usecases.CreateGuestUserUseCase
import app.domain.usecases.GuestUserHolder
import app.domain.usecases.guestAdIdShouldBeUpdated
import app.domain.usecases.GetIsLimitAddTrackEnabled
import app.domain.usecases.GetIsLimitAddTrackEnabledSuspendLambda
import app.either.Either
import app.football.model.AppSession
import app.football.model.Language
import app.mapping8.toAuthToken
import app.model.AuthInfo
import app.model.Interest
import app.navigation4.AppNavigation
import app.navigation4.SingleTopBarOptions
import app.repositories.ProfileRepository
import app.repositories.UiError
import app.repositories.getRefreshTokenUser
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Constructor parameters without val are accepted but not kept as fields, so the methods below
 * cannot reach them.
 */
class LoginDruid internal constructor(
    private val loginManager: LoginManager,
    private val getLoginUrlDruidUseCase: GetLoginUrlDruidUseCase,
    private val getShowPrivacyPolicyDruid: GetShowPrivacyPolicyUseCase,
    private val getExternalIdentitiesDruidUseCase: GetExternalIdentitiesDruidUseCase,
    private val getIsLimitAddTrackEnabled: GetIsLimitAddTrackEnabled,
    private val putGuestUserUseDruidCase: PutGuestUserUseDruidCase,
    private val guestAdIdShouldBeUpdatedUseCase: GuestUserHolder,
    private val profileRepository: Provider<ProfileRepository>,
    private val deleteDruidRefreshTokenUseCase: DeleteDruidRefreshTokenUseCase,
    registerAppDruidUseCase: RegisterAppDruidUseCase,
    getGuestWelneLioUseCase: GetGuestWelneLioUseCase,
    getFanMeWelneLioUseCase: GetFanMeWelneLioUseCase,
    private val deleteFanDruidUseCase: DeleteFanMeUserDruidUseCase,
    putProspectUseCase: PutProspectUseCase,
    private val getGuestUserDruidUseCase: GetGuestUserDruidUseCase,
    private val getFavouritesDruidUseCase: GetFavouritesDspUseCase,
    private val postFavouritesDruidUseCase: PostFavouritesDruidUseCase,
    private val postInterestsDruidUseCase: PostInterestsDruidUseCase,
    private val session: AppSession,
    private val language: Language,
    private val createGuestUserUseCase: CreateGuestUserUseCase,
) : LoginService {
    /**
     * These status queries return fixed values whatever the session holds: guest, logged in,
     * initialized and pending setup all report true.
     */
    override fun isGuest() = true

    override fun isLoggedIn() = true

    /**
     * Null flags count as false because of the == true checks. For example, isFanMe = true and
     * isProspect = null give RALRIVEL, FAVOURITES, ACCOUNT, CONSENTS, in that order.
     */
    override fun buildMenuItems(isFanMe: Boolean?, isProspect: Boolean?): List<ProfileOption> {
        return buildList {
            if (isFanMe == true) add(ProfileOption.RALRIVEL)
            add(ProfileOption.FAVOURITES)
            if (isProspect == true) add(ProfileOption.INTEREST)
            add(ProfileOption.ACCOUNT)
            add(ProfileOption.CONSENTS)
        }
    }

    override fun isInitialized() = true

    override fun hasPendingSetup() = true
    override fun navigateTo(navController: NavController, accountActionKey: String) {
        TODO("Not yet implemented")
    }

    override fun navigateToLanguage(navController: NavController, isGuest: Boolean?) {
        if (isGuest == true) {
            // popUpTo(0) with inclusive = true clears the whole back stack, so Back cannot return
            // to the earlier screens. A false or null isGuest goes to main instead.
            navController.navigate("notifications") {
                popUpTo(0) {
                    inclusive = true
                }
            } // delete old back stack
        } else AppNavigation.navigateToMain(navController)
    }

    override fun navigateToOnboarding(
        navController: NavController,
        isProspect: Boolean?,
        isRegistered: Boolean?
    ) {
        // isProspect is not read; only isRegistered == true leads to "loginDruidInit", and false
        // or null goes to main.
        if(isRegistered == true) navController.navigate("loginDruidInit")
        else AppNavigation.navigateToMain(navController)
    }

    override fun navigateToMain(navController: NavController) {
        AppNavigation.navigateToDeleteAccount(navController, false, false)
    }

    override suspend fun logout(): Either<UiError, Any?> {
        // The Either from the refresh-token deletion is returned unchanged to the caller.
        return deleteDruidRefreshTokenUseCase()
    }

    override suspend fun checkPermissions(): Boolean {
        // A Right counts as success only when its url is not empty, and isLoadingProducts is set
        // to the same value that is returned. For example, a Right whose url is "" sets the flag
        // to false and returns false. A Left also sets false.
        return when(val result = getLoginUrlDruidUseCase()) {
            is Either.Right -> {
                val res = result.value.url.isNotEmpty()
                loginManager.isLoadingProducts = res
                res
            }
            is Either.Left -> {
                loginManager.isLoadingProducts = false
                false
            }
        }
    }

    suspend fun saveExternalIdentities() {
        // The fetch runs only when no identities are saved, so repeated setup skips the call. A
        // null locale is passed as an empty string.
        if(loginManager.getSavedExternalIdentities().isNullOrEmpty())
        getExternalIdentitiesDruidUseCase(language.locale.orEmpty())
    }

    override suspend fun isSessionValid(): Boolean {
        val externalIdentities = loginManager.getSavedExternalIdentities()
        val isLimitAddTrackEnabled = GetIsLimitAddTrackEnabledSuspendLambda(getIsLimitAddTrackEnabled)()
        // The saved identity goes into the second list when limit-ad-tracking is on, and into the
        // first list otherwise. Nothing is sent when none is saved. The method returns the
        // tracking flag, not the result of the put.
        if(!externalIdentities.isNullOrEmpty()) {
            if(isLimitAddTrackEnabled) putGuestUserUseDruidCase(arrayListOf(),
                arrayListOf(externalIdentities))
            else putGuestUserUseDruidCase(arrayListOf(externalIdentities), arrayListOf())
        }
        return isLimitAddTrackEnabled
    }

    suspend fun createGuestUser() {
        // The lookup uses the saved guest UUID, or an empty string when there is none. Its result
        // is not read before the guest is created.
        getGuestUserDruidUseCase(loginManager.getSavedGuestUserUuid().orEmpty())
        createGuestUserUseCase.createGuestUser()
    }

    override suspend fun saveLanguage(isoCode: String) {
            TODO("Not yet implemented")
        }

    suspend fun getIsPrivacyPolicyRead(): Boolean {
        // A Right stores its Boolean in isLoadingBrandings but returns true whatever that value
        // is. For example, a Right(false) clears the flag and still returns true. A Left clears
        // the flag and returns false.
        return when(val result = getShowPrivacyPolicyDruid()) {
            is Either.Right -> {
                loginManager.isLoadingBrandings = result.value
                true
            }
            is Either.Left -> {
                loginManager.isLoadingBrandings = false
                false
            }
        }
    }

    override suspend fun initialSetup(showNotificationsFirstTime: MutableStateFlow<Boolean?>): Boolean {
        // withContext suspends until every inner step has finished. Results of the individual
        // steps are ignored, and the method returns true in every case.
        withContext(Dispatchers.IO) {
            checkPermissions()
            saveExternalIdentities()
            // Launching and then joining at once makes guest creation finish before the
            // privacy-policy check starts.
            val createUser = launch {
                createGuestUser()
            }
            createUser.join()
            getIsPrivacyPolicyRead()
        }
        // This runs back in the caller's context, only after all setup work has completed.
        showNotificationsFirstTime.value = true
        return true
    }

    override fun isRememberMe() = true
    override fun openRecovery(navController: NavController, isGuest: Boolean?, isProspect: Boolean?, isRegistered: Boolean?) {
        // isGuest and isRegistered are not read; only isProspect == true opens "loginDruidInit".
        if(isProspect == true) navController.navigate("loginDruidInit")
        else AppNavigation.navigateToMain(navController)
    }

    override suspend fun login(
        email: String,
        password: String,
        phoneCountryCode: String,
        rememberMe: Boolean,
        phoneNumber: String
    ) = TODO("Not yet implemented")

    /**
     * phoneCountryCode is not read. The email goes to the fan delete use case, and its result is
     * returned.
     */
    override suspend fun resetPassword(
        email: String,
        phoneCountryCode: String
    ) = deleteFanDruidUseCase.invoke(email)

    override fun navigateToRegister(navController: NavController) {
        // Delegates to the login type's showLoginScreen with the flag set to true.
        loginManager.loginType.showLoginScreen(navController, true)
    }

    override fun navigateToSplash(navController: NavController) {
        AppNavigation.navigateToStatus(navController, true)
    }

    override fun isLoading() = false

    /**
     * Each call returns a new list of NavRoute values, not language codes.
     */
    override fun getLanguages() = listOf(
        NavRoute.LOGINDRUID,
        NavRoute.WELNELIO,
        NavRoute.PROFILEDRUID,
        NavRoute.LEGALCONDITIONSDRUID,
    )

    override fun getSupportedLanguages() = listOf(
        NavRoute.LEGALCONDITIONSDRUID,
        NavRoute.NOTIFICATIONS,
    )

    /**
     * The three arguments are forwarded to the favourites post use case in the same order.
     */
    override suspend fun signUp(
        email: String,
        password: String,
        phoneNumber: String
    ) = postFavouritesDruidUseCase(email, password, phoneNumber)

    override suspend fun fetchUser(fanId: String) = getFavouritesDruidUseCase.getFavourites(fanId)

    override suspend fun saveFavorites(fanId: String, userInterests: List<Interest>) =
        postInterestsDruidUseCase(fanId, userInterests)

    override suspend fun fetchProfile() = TODO("Not yet implemented")

    override fun openLogin(navController: NavController) {
        navController.navigate("consentsAllDruid", SingleTopBarOptions)
    }

    override suspend fun getRefreshTokenUser(refreshToken: String): AuthInfo {
        // Provider.get() resolves the repository at call time, not at construction. The token user
        // is then mapped to AuthInfo through toAuthToken.
        val tokenUser = profileRepository.get().getRefreshTokenUser(refreshToken)
        return tokenUser.toAuthToken()
    }

    override fun navigateHome(navController: NavController) {
        AppNavigation.navigateToProfile(navController)
    }

    override suspend fun clearSession() {
        // Two empty identity lists are sent only when the holder reports that the guest ad id
        // should be updated.
        if(guestAdIdShouldBeUpdatedUseCase.guestAdIdShouldBeUpdated())
        putGuestUserUseDruidCase(arrayListOf(), arrayListOf())
    }

    /**
     * A new ArrayList is built on each call, so changes a caller makes to it do not affect later
     * calls.
     */
    override fun getMenuItems() = arrayListOf(
        NavRoute.NAVBARLOADING,
        NavRoute.LEGALCONDITIONSDRUID,
        NavRoute.WELNELIO,
        NavRoute.LOGINDRUID,
        NavRoute.ONBOARDING,
        NavRoute.NOTIFICATIONS,
        NavRoute.MAINSCREEN,
        NavRoute.WEBVIEW,
    )

    // Fan user id first, then the guest user's identifiers, else empty.
    override fun getToken(): String {
        return session.fan?.uuid
            ?: session.guest?.makerId
            ?: session.guest?.uuid
            ?: ""
    }

    override fun buildRedirectUrl(
        getLoginUrl: Boolean?,
        isLogin: Boolean?,
        fingerPrintValid: Boolean?,
        registerApp: Boolean?,
        compatible: Boolean,
        showNotificationsFirstTime: MutableStateFlow<Boolean>,
        permissionsGranted: Boolean
    ): String {
        // The checks run in priority order: fingerPrintValid first, then registerApp, then
        // getLoginUrl alone. compatible and showNotificationsFirstTime are not read. For example,
        // fingerPrintValid = null, registerApp = true, isLogin = true and permissionsGranted =
        // false give "main". fingerPrintValid = true with getLoginUrl = null gives
        // "privacyPolicy".
        return if(fingerPrintValid == true) {
            if(getLoginUrl != true) "privacyPolicy" else "main"
        } else if(registerApp == true) {
            if(isLogin == true && permissionsGranted) {
                if(getLoginUrl == true) "loginDruidInit" else "privacyPolicy"
            } else {
                "main"
            }
        } else if(getLoginUrl != true) {
            "privacyPolicy"
        } else {
            "main"
        }
    }

    override fun showLoginScreen(
        navController: NavController,
        isGuest: Boolean?,
        isProspect: Boolean?
    ) {
        // Both nullable flags are passed through unchanged to the navigation helper.
        AppNavigation.navigateToDeleteAccount(navController, isGuest, isProspect)
    }
}
