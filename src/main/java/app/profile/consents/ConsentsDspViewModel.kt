/*
 * Holds the consent screen's state in Compose mutable states and loads consents for either a
 * signed-in fan or a guest. The session's auth token picks the path: a non-empty token lets
 * getFanMeConsents query by userId, while a missing or empty token lets getGuestConsents query by
 * a guest uuid. Each load sets its state to loading, awaits the use case in viewModelScope, then
 * stores the Either result with loading cleared. userId is resolved once at construction, and init
 * starts a consents load.
 */
package app.profile.consents

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dsp.ConsentsSource
import app.dsp.DeleteFanMeDspUserUseCase
import app.dsp.GetConsentsDspUseCase
import app.dsp.GetFanMeConsentsDspUseCase
import app.dsp.GetGuestConsentsDspUseCase
import app.dsp.PutGuestUserUseCase
import app.domain.usecases.LogoutUseCase
import app.domain.usecases.SaveUserUseCase
import app.either.Either
import app.either.Either.Right
import app.football.model.AppSession
import app.football.model.Language
import app.repositories.UiError
import consents.Consent
import consents.ConsentsInfo
import data.local.profile.GetLocalAuthRepository
import data.local.profile.GetLocalGuestUseCase
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ConsentsDspViewModel(
    val language: Language,
    val session: AppSession,
    val getConsentsDspUseCase: GetConsentsDspUseCase,
    val getLocalGuestUseCase: GetLocalGuestUseCase,
    val getLocalAuthRepository: GetLocalAuthRepository,
    updateGuestUseCase: SaveUserUseCase,
    val logoutUseCase: LogoutUseCase,
    val putGuestUserUseDspCase: PutGuestUserUseCase,
    val getGuestConsentsDspUseCase: GetGuestConsentsDspUseCase,
    val getFanMeConsentsDspUseCase: GetFanMeConsentsDspUseCase,
    val putFanMeConsentsDspUseCase: ConsentsSource,
    deleteFanMeDspUserUseCase: DeleteFanMeDspUserUseCase,
) : ViewModel() {

    /**
     * Every state starts with loading false and a Right(null) result until a call replaces it.
     */
    val uiState = mutableStateOf(UiState())
    val fanMeConsentsState = mutableStateOf(UiFanMeConsentsState())
    val guestConsentsState = mutableStateOf(UiGuestConsentsState())
    val putFanMeConsentsState = mutableStateOf(UiPutFanMeConsentsState())
    val clearCredentialsState = mutableStateOf(UiClearCredentialsState())
    val fanMeState = mutableStateOf(UiFanMeState())
    val putConsentsState = mutableStateOf(UiStatePutConsents())
    val isSubmitting = mutableStateOf(false)
    val refreshFlow = MutableStateFlow(false).asStateFlow()

    /**
     * Resolved once while the view model is built; runBlocking holds the constructing thread until
     * the token call returns.
     */
    val userId: String? = runBlocking(EmptyCoroutineContext) {
        GetTokenCoroutine(this@ConsentsDspViewModel).invoke()
    }

    /**
     * Read by mergeConsents; empty until something assigns it.
     */
    var consents = listOf<Consent>()

    init {
        viewModelScope.launch {
            GetConsentsCoroutine(this@ConsentsDspViewModel).run()
        }
    }

    fun clearCredentials() {
        viewModelScope.launch {
            val result = logoutUseCase.logout()
            clearCredentialsState.value = UiClearCredentialsState(result)
        }
    }

    fun getFanMeConsents() {

        // sessionCheck gives null with no auth or token, false for an empty token and true
        // otherwise, so only a non-empty token reaches the fan path.
        if (sessionCheck() == true) {
            viewModelScope.launch {
                fanMeConsentsState.value = UiFanMeConsentsState(loading = true)
                // A null userId is sent as an empty string rather than skipping the call.
                val result = getFanMeConsentsDspUseCase.invoke(userId ?: "")
                fanMeConsentsState.value =
                    UiFanMeConsentsState(loading = false, fanMeConsents = result)
            }
        }
    }

    fun getGuestConsents() {

        // Covers both the null and false outcomes, the exact complement of the fan branch.
        if (sessionCheck() == null || sessionCheck() == false) {

            val uuid = runBlocking(EmptyCoroutineContext) {
                GetGuestUserUuidCoroutine(this@ConsentsDspViewModel).invoke()
            }

            // With a null or empty uuid nothing launches and guestConsentsState keeps its previous
            // value.
            if (!uuid.isNullOrEmpty()) {
                viewModelScope.launch {

                    guestConsentsState.value = UiGuestConsentsState(loading = true)

                    val guestUuid = runBlocking(EmptyCoroutineContext) {
                        GetGuestUserUuidCoroutine(this@ConsentsDspViewModel).invoke()
                    }

                    val resultGuest = getGuestConsentsDspUseCase(guestUuid ?: "")
                    guestConsentsState.value =
                        UiGuestConsentsState(loading = false, guestConsents = resultGuest)
                }
            }
        }
    }

    private fun sessionCheck() = session.auth?.authToken?.isNotEmpty()

    data class UiGuestConsentsState(
        val loading: Boolean = false,
        val guestConsents: Either<UiError, ConsentsInfo?> = Right(null)
    )

    data class UiState(
        val loading: Boolean = false,
        val consents: Either<UiError, List<Consent>?> = Right(null),
    )

    data class UiFanMeConsentsState(
        val loading: Boolean = false,
        val fanMeConsents: Either<UiError, ConsentsInfo?> = Right(null)
    )

    data class UiFanMeState(
        val loading: Boolean = false,
        val fanUser: Either<UiError, Unit?> = Right(null)
    )

    data class UiPutFanMeConsentsState(
        val loading: Boolean = false,
        val putFanMeConsents: Either<UiError, Unit?> = Right(null)
    )

    data class UiClearCredentialsState(
        val clearCredentials: Either<UiError, Unit?> = Right(null),
    )

    data class UiStatePutConsents(
        val loading: Boolean = false,
        val result: Either<UiError, Unit?> = Right(null)
    )

    // Marks each known consent as given or refused according to the user's consents
    fun mergeConsents(userConsents: ConsentsInfo?): List<Consent> {

        // apply returns the same list, so the Consent items are changed in place and any other
        // holder of them sees the new flags. A null userConsents leaves every item as it was.
        val userProfileConsents = consents.apply {
            forEach { item ->
                userConsents?.consents?.forEach { c ->
                    if (item.id == c.id) item.isConsent = true
                }
                // Refusals run after grants, so an id found in both lists ends false. For example,
                // an item with id "a" listed under consents and noConsents is set true and then
                // false. Items listed in neither keep their earlier isConsent.
                userConsents?.noConsents?.forEach { c2 ->
                    if (item.id == c2.id) item.isConsent = false
                }
            }
        }
        return userProfileConsents
    }

    // The use cases, the session check and the loads under the names the drawer and helpers use.
    val localGuestUseCase: GetLocalGuestUseCase get() = getLocalGuestUseCase
    val localAuthRepository: GetLocalAuthRepository get() = getLocalAuthRepository

    /**
     * Returns the same null, true or false as sessionCheck.
     */
    fun hasSession() = sessionCheck()

    fun loadFanMeConsents() = getFanMeConsents()

    fun loadGuestConsents() = getGuestConsents()
}
