/*
 * Implements the LoginService contract for the DSP flow by combining injected use cases, the
 * shared AppSession and a LoginManager. Startup runs through initialSetup on the IO dispatcher in
 * a fixed order: fetch the login URL, save external identities if none are stored, create the
 * guest user, then read the privacy-policy flag. The first and last of these steps write loading
 * flags on loginManager. Navigation methods turn nullable boolean flags into routes through
 * NavController or AppNavigation. Profile, favourites, interests and account calls hand off to use
 * cases and return their Either results unchanged.
 */
package app.login2

import androidx.navigation.NavController
import app.auth.druid.GetLoginUrlDspUseCase
import app.dsp.ConsentsSource
import app.dsp.DeleteFanMeDspUserUseCase
import app.auth.druid.RegisterAppDruidUseCase
import app.dsp.GetExternalIdentitiesDspUseCase
import app.dsp.GetFanMeConsentsDspUseCase
import app.dsp.GetFanMeUserUseCase
import app.dsp.GetFavouritesDspUseCase
import app.dsp.GetGuestConsentsDspUseCase
import app.dsp.GetGuestUserDspUseCase
import app.dsp.GetShowPrivacyPolicyDspUseCase
import app.dsp.PatchFanMeUserContinuation
import app.dsp.PatchFanMeUserDeps
import app.dsp.PostFavouritesDspUseCase
import app.dsp.PostInterestsDspUseCase
import app.dsp.PutGuestUserUseDspCase
import app.domain.usecases.CreateGuestUserUseCase
import app.domain.usecases.GetIsLimitAddTrackEnabledSuspendLambda
import app.domain.usecases.GuestUserHolder
import app.domain.usecases.GetIsLimitAddTrackEnabled
import app.domain.usecases.guestAdIdShouldBeUpdated
import app.either.Either
import app.football.model.AppSession
import app.football.model.Language
import app.mapping8.toAuthToken
import app.model.AuthInfo
import app.model.FanUser
import app.model.Favourites
import app.model.Interest
import app.navigation4.AppNavigation
import app.navigation4.SingleTopBarOptions
import app.navigation5.Destination
import app.repositories.ProfileRepository
import app.repositories.getRefreshTokenUser
import app.repositories.UiError
import app.repositories.toUiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Provider
import app.logging.AppLogger

/**
 * profileRepository arrives as a Provider, so the repository is only obtained when
 * getRefreshTokenUser runs. putGuestUserUseDspCase and putGetGuestUserUseCase share a type:
 * isSessionValid uses the second and clearSession uses the first.
 */
class LoginDsp internal constructor(
    val loginManager: LoginManager,
    val getLoginUrlDspUseCase: GetLoginUrlDspUseCase,
    val getGuestUserDspUseCase: GetGuestUserDspUseCase,
    val getShowPrivacyPolicyDsp: GetShowPrivacyPolicyDspUseCase,
    val getExternalIdentitiesDspUseCase: GetExternalIdentitiesDspUseCase,
    val guestAdIdShouldBeUpdatedUseCase: GuestUserHolder,
    val putGuestUserUseDspCase: PutGuestUserUseDspCase,
    val getIsLimitAddTrackEnabled: GetIsLimitAddTrackEnabled,
    val putGetGuestUserUseCase: PutGuestUserUseDspCase,
    registerAppDspUseCase: RegisterAppDruidUseCase,
    getGuestConsentsDspUseCase: GetGuestConsentsDspUseCase,
    getFanMeConsentsDspUseCase: GetFanMeConsentsDspUseCase,
    private val deleteFanMeDspUserUseCase: DeleteFanMeDspUserUseCase,
    putFanMeConsentsDspUseCase: ConsentsSource,
    private val getFavouritesDspUseCase: GetFavouritesDspUseCase,
    private val postFavouritesDspUseCase: PostFavouritesDspUseCase,
    private val postInterestsDspUseCase: PostInterestsDspUseCase,
    private val profileRepository: Provider<ProfileRepository>,
    val patchFanMeUserUseCase: PatchFanMeUserDeps,
    val session: AppSession,
    val language: Language,

    val createGuestUserUseCase: CreateGuestUserUseCase,
    private val getFanMeUserUseCase: GetFanMeUserUseCase,
) : LoginService {

    override suspend fun fetchProfile(): Either<UiError, FanUser> {
        // With no auth in the session, an empty token is still sent to the use case rather than
        // skipping the call.
        val token = session.auth?.authToken ?: ""
        val result = withContext(Dispatchers.IO) {
            getFanMeUserUseCase(token)
        }
        return result
    }

    override fun isRememberMe(): Boolean {
        return true
    }

    override fun getLanguages(): List<NavRoute> {
        return listOf(NavRoute.LOGINDSP,
            NavRoute.CONSENTSDSP, NavRoute.PROFILEDSP, NavRoute.LEGALCONDITIONSDSP)
    }

    override fun openLogin(navController: NavController) {
        // The route is opened with SingleTopBarOptions as its navigation options.
        navController.navigate("consentsAllDsp", SingleTopBarOptions)
    }

    override fun showLoginScreen(navController: NavController, deleteAccount: Boolean?, swRegisterClick:
    Boolean?) {
        val state_AlternativeAccount = false
        // The route is the destination route followed by two segments. For example,
        // swRegisterClick=true gives .../isDeleteAccount=false/isRegisterClick=true, and a null
        // flag is written as the text null by the string template.
        navController.navigate(Destination.LoginDspDestination.route+"/isDeleteAccount=$state_AlternativeAccount/isRegisterClick=$swRegisterClick")
    }

    override fun navigateToLanguage(navController: NavController,  showNotificationsFirstTime: Boolean?) {
        // Only an explicit true opens notifications with NavigateClearingBackStackSecond; false
        // and null both go to main.
        if (showNotificationsFirstTime == true) {
            navController.navigate("notifications",
                NavigateClearingBackStackSecond
            )
        }
        else
        AppNavigation.navigateToMain(navController)
    }

    override suspend fun login(
        name: String,
        familyName: String,
        alias: String,
        notifyFlag: Boolean,
        userId: String
    ): Either<UiError, Unit> {
        val result = withContext(Dispatchers.IO) {
            // The continuation takes userId, alias, name, familyName, notifyFlag, which is not
            // this method's parameter order, so keep both lists aligned when either signature
            // changes.
            PatchFanMeUserContinuation(
                patchFanMeUserUseCase,
                userId,
                alias,
                name,
                familyName,
                notifyFlag
            ).invoke()
        }
        return result
    }

    override fun isLoading(): Boolean {
        return false
    }

    override fun isInitialized(): Boolean {
        return true
    }

    override fun isLoggedIn(): Boolean {
        return true
    }

    override fun getMenuItems(): java.util.ArrayList<NavRoute> {
        // A fresh ArrayList of these eight routes is built on each call, so callers can modify
        // their copy.
        return java.util.ArrayList<NavRoute>(
            listOf(
                NavRoute.NAVBARLOADING,
                NavRoute.LOGINDSP,
                NavRoute.LEGALCONDITIONSDSP,
                NavRoute.CONSENTSDSP,
                NavRoute.NOTIFICATIONS,
                NavRoute.ONBOARDING,
                NavRoute.MAINSCREEN,
                NavRoute.WEBVIEW
            )
        )
    }

    override fun getToken(): String {
        // The fan uuid wins over the guest uuid, and the result is an empty string when the
        // session has neither.
        return session.fan?.uuid?: session.guest?.uuid?: ""
    }

    override suspend fun saveLanguage(languageCode: String) {
        TODO("Not yet implemented")
    }

    override fun navigateToSplash(navController: NavController) {
        AppNavigation.navigateToStatus(navController = navController,true)
    }

    override suspend fun isSessionValid(): Boolean {
        val adId = loginManager.getSavedExternalIdentities()
        // The limit-ad-tracking flag is read on IO and becomes the result in every branch below.
        val adTrackEnabled = withContext(Dispatchers.IO) {
            GetIsLimitAddTrackEnabledSuspendLambda(getIsLimitAddTrackEnabled).invoke()
        }
        // With no saved id the guest user is not updated. Otherwise the id goes into the second
        // list when tracking is limited and into the first when it is not; for example, id "x"
        // with the flag true calls invoke([], ["x"]) and returns true.
        if (adId.isNullOrEmpty()) return adTrackEnabled
        if (adTrackEnabled)
            putGetGuestUserUseCase.invoke(arrayListOf(), arrayListOf(adId))
        else putGetGuestUserUseCase.invoke(arrayListOf(adId), arrayListOf())
        return adTrackEnabled
    }

    override fun buildRedirectUrl(
        hasExternalId: Boolean?,
        showPrivacyPolicy: Boolean?,
        showLegalConditions: Boolean?,
        showNotifications: Boolean?,
        isDeepLink: Boolean,
        showNotificationsFirstTime: MutableStateFlow<Boolean>,
        deepLinkNotification: Boolean
    ): String {
        // A legal-conditions request routes to privacyPolicy unless hasExternalId is true. For
        // example, showLegalConditions=true with hasExternalId=null gives "privacyPolicy", and
        // with hasExternalId=true it gives "main".
        if (showLegalConditions == true) {
            if (hasExternalId != true) return "privacyPolicy"
        } else if (showNotifications == true) {
            // With notifications requested, the login destination is chosen only when both
            // showPrivacyPolicy and deepLinkNotification hold; every other case falls through to
            // main even without an external id. The orEmpty yields an empty string if the route is
            // null.
            if (showPrivacyPolicy == true && deepLinkNotification)
                return Destination.LoginDspDestination.route.orEmpty()
        } else if (hasExternalId != true) {
            return "privacyPolicy"
        }
        return "main"
    }

    override suspend fun getRefreshTokenUser(token: String): AuthInfo {
        val repository = profileRepository.get()
        // NonCancellable lets the repository request run to completion even if the calling
        // coroutine is cancelled meanwhile; its result is then mapped with toAuthToken.
        val user = withContext(Dispatchers.IO + NonCancellable) {
            repository.getRefreshTokenUser(token)
        }
        return user.toAuthToken()
    }

    override fun navigateHome(navController: NavController) {
        AppNavigation.navigateToProfile(navController)
    }

    suspend fun saveExternalIdentities() {
        val adId = loginManager.getSavedExternalIdentities()
        // External identities are fetched only when none are saved, and a null locale is passed as
        // an empty string.
        if (adId.isNullOrEmpty()) getExternalIdentitiesDspUseCase(language.locale.orEmpty())
    }

    override fun isGuest(): Boolean {
        return false
    }

    suspend fun createGuestUser(){
        val adId = loginManager.getSavedGuestUserUuid()
        // The guest lookup uses the saved uuid, or an empty string if there is none.
        // createGuestUser then runs whatever that lookup returned.
        withContext(Dispatchers.IO) {
            getGuestUserDspUseCase(adId.orEmpty())
        }
        createGuestUserUseCase.createGuestUser()
    }

    suspend fun getIsPrivacyPolicyRead(): Boolean {
        return when (val result = getShowPrivacyPolicyDsp.getShowPrivacyPolicy()) {
            is Either.Right -> {
                // The flag takes the returned value, but the method reports only that the call
                // succeeded, so Right(false) leaves the flag false and returns true.
                loginManager.isLoadingBrandings = result.value
                AppLogger.log("INITAL SETUP: getIsPrivacyPolicyRead success")
                true
            }
            is Either.Left -> {
                val error = result.value //UiError
                loginManager.isLoadingBrandings = false
                AppLogger.log("INITAL SETUP: getIsPrivacyPolicyRead error")
                false
            }
        }
    }

    override suspend fun initialSetup(showNotifications: MutableStateFlow<Boolean?>): Boolean {
        // The Boolean results of checkPermissions and getIsPrivacyPolicyRead are dropped here, so
        // setup continues past a failed step.
        withContext(Dispatchers.IO) {
            checkPermissions()
            saveExternalIdentities()

            // Joining the launched job right away makes guest creation finish before the
            // privacy-policy read starts.
            val createUser = launch {
                createGuestUser()
            }
            createUser.join()

            getIsPrivacyPolicyRead()
        }
        // The flag is set and true is returned once the IO block ends, whatever the individual
        // steps reported.
        showNotifications.value = true
        return true
    }

    override fun hasPendingSetup(): Boolean {
        return true
    }

    override suspend fun checkPermissions(): Boolean {
        return when (val result = getLoginUrlDspUseCase()) {
            is Either.Right -> {
                val loginUrl = result.value //LoginUrl
                // Both the loading flag and the result are true only for a Right whose URL is
                // non-empty; an empty URL is treated like an error.
                loginManager.isLoadingProducts = loginUrl.url.isNotEmpty()
                AppLogger.log("INITAL SETUP: MANAGER getLoginUrl success")
                loginUrl.url.isNotEmpty()
            }
            is Either.Left -> {
                val error = result.value //UiError
                loginManager.isLoadingProducts = false
                AppLogger.log("INITAL SETUP: MANAGER getLoginUrl error")
                false
            }
        }
    }

    override fun getSupportedLanguages(): List<NavRoute> {
        return listOf(NavRoute.LEGALCONDITIONSDSP, NavRoute.NOTIFICATIONS)
    }

    override fun navigateToOnboarding(
        navController: NavController,
        userId: Boolean?,
        isDeepLink: Boolean?
    ) {
        // Both flags must be true to open notifications; any null or false goes to main.
        if (isDeepLink == true && userId == true){
            AppNavigation.navigateToNotifications(navController)
        }
        else
            AppNavigation.navigateToMain(navController)
    }

    override fun buildMenuItems(isDeepLink: Boolean?, userId: Boolean?): List<ProfileOption> {
        // The order of the items is fixed. For example, isDeepLink=true and userId=false give
        // RALRIVEL, FAVOURITES, ACCOUNT, CONSENTS.
        val options = arrayListOf<ProfileOption>()
        if (isDeepLink == true) {
            options.add(ProfileOption.RALRIVEL)
        }
        options += listOf(
            ProfileOption.FAVOURITES,
        )
        // INTEREST goes between FAVOURITES and ACCOUNT, so both flags true give five items,
        // starting with RALRIVEL.
        if (userId == true) {
            options += listOf(ProfileOption.INTEREST)
        }
        options += listOf(ProfileOption.ACCOUNT, ProfileOption.CONSENTS)
        return options
    }

    override fun navigateToRegister(navController: NavController) {
        TODO("Not yet implemented")
    }

    override suspend fun saveFavorites(
        name: String,
        interests: List<Interest>
    ): Either<UiError, Any> {
        // The name and interests are passed to the interests use case, and its Either is returned
        // unchanged.
        return postInterestsDspUseCase.saveInterests(name, interests)
    }

    override suspend fun signUp(
        id: String,
        name: String,
        accessCode: String
    ): Either<UiError, Any> {
        // The three strings are passed in the same order to the favourites use case.
        return postFavouritesDspUseCase.saveFavourites(id, name, accessCode)
    }

    override suspend fun logout(): Either<UiError, Any>  {
        return try {
            // Returns Right(Unit) without changing the session or calling any use case.
            Either.Right(Unit)
        } catch (t: Throwable) {
            AppLogger.logError(t)
            Either.Left(t.toUiError())
        }
    }

    override fun navigateToMain(navController: NavController) {
        // Navigates to the editProfile route with no navigation options.
        navController.navigate("editProfile")
    }

    override fun openRecovery(
        navController: NavController,
        saveFavorite: Boolean?,
        isDeepLink: Boolean?,
        isFirstTime: Boolean?
    ) {
        // Only deep links branch further, and isFirstTime takes priority over saveFavorite. For
        // example, a deep link with isFirstTime=null and saveFavorite=true opens notifications.
        if (isDeepLink == true) {
            if (isFirstTime == true) {
                AppNavigation.navigateToOnBoarding(navController)
            }
            else
            if (saveFavorite == true) {
                AppNavigation.navigateToNotifications(navController)
            }
            else
            AppNavigation.navigateToMain(navController)
        }
        else
            AppNavigation.navigateToMain(navController)
    }

    override fun navigateTo(
        navController: NavController,
        accountActionKey: String
    ) {
        TODO("Not yet implemented")
    }

    override suspend fun clearSession() {
        val update = withContext(Dispatchers.IO) {
            // The update check runs on IO; the put below runs in the caller's context.
            guestAdIdShouldBeUpdatedUseCase.guestAdIdShouldBeUpdated()
        }
        if (update) {
            // The guest user is put with two empty lists only when the holder reports that an
            // update is due.
            putGuestUserUseDspCase.invoke(arrayListOf(), arrayListOf())
        }
    }

    override suspend fun fetchUser(userId: String): Either<UiError, Favourites> {
        // Returns the favourites for userId as given by the use case, including its error side.
        return getFavouritesDspUseCase.getFavourites(userId)
    }

    override suspend fun resetPassword(id:String, token: String): Either<UiError, Unit> {
        return withContext(Dispatchers.IO) {
            // Runs the delete use case for id on IO and returns its Either.
            deleteFanMeDspUserUseCase(id)
        }
    }
}
