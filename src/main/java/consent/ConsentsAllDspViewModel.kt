/*
 * ViewModel for the consent screens that exposes each request's progress as a Compose mutable
 * state, and every loader runs on viewModelScope. Construction blocks the creating thread twice:
 * once to read the profile token and once to read the guest uuid. It then creates a guest when
 * there is no uuid and loads the consents. Signed-in status comes only from the session's auth
 * token, and saveConsents uses it to send choices either to the fan's profile or onto the guest.
 * Helper coroutines and actions read and write these states and use cases directly.
 */
package consent

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.druid.PutProspectUseCase
import app.auth.druid.UpdatePrivacyPolicyUseCase
import app.dsp.ConsentsSource
import app.dsp.GetConsentsDspUseCase
import app.dsp.GetFanMeConsentsDspUseCase
import app.dsp.GetGuestConsentsDspUseCase
import app.dsp.GetPrivacyPolicyDspUseCase
import app.dsp.PutGuestUserUseCase
import app.domain.usecases.LogoutUseCase
import app.domain.usecases.SaveUserUseCase
import app.either.Either
import app.football.model.AppSession
import app.football.model.Language
import app.local.preferences.PreferencesRepository
import app.model.PrivacyPolicy
import app.repositories.UiError
import consents.Consent
import consents.ConsentsInfo
import app.profile.consents.acceptedConsentIds
import app.profile.consents.rejectedConsentIds
import data.local.profile.GetLocalAuthRepository
import data.local.profile.GetLocalGuestUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ConsentsAllDspViewModel(
    val language: Language,
    val session: AppSession,
    val getConsentsDspUseCase: GetConsentsDspUseCase,
    val getGuestConsentsDspUseCase: GetGuestConsentsDspUseCase,
    val getFanMeConsentsDspUseCase: GetFanMeConsentsDspUseCase,
    val putFanMeConsentsDspUseCase: ConsentsSource,
    val getLocalGuestUseCase: GetLocalGuestUseCase,
    val getLocalAuthRepository: GetLocalAuthRepository,
    val updateGuestUseCase: SaveUserUseCase,
    val logoutUseCase: LogoutUseCase,
    val putGuestUserUseDspCase: PutGuestUserUseCase,
    val getPrivacyPolicyDspUseCase: GetPrivacyPolicyDspUseCase,
    val updatePrivacyPolicyDruidUseCase: UpdatePrivacyPolicyUseCase,
    val dataStorePreferences: PreferencesRepository,
    val putProspectUseCase: PutProspectUseCase,
) : ViewModel() {
    /**
     * Every state starts with loading false and a Right(null) result until its loader writes one.
     */
    val consentsState = mutableStateOf(UiStateConsents())
    val fanMeConsentsState = mutableStateOf(UiFanMeConsentsState())
    val guestConsentsState = mutableStateOf(UiGuestConsentsState())
    val putFanMeConsentsState = mutableStateOf(UiPutFanMeConsentsState())
    val putGuestState = mutableStateOf(UiStatePutGuest())
    val clearCredentialsState = mutableStateOf(UiClearCredentialsState())
    val privacyPolicyState = mutableStateOf(UiState())
    val isGuest = mutableStateOf(false)
    /**
     * Starts empty, so filterUnaccepted returns an empty list until something assigns this list.
     */
    var consents: List<Consent> = emptyList()
    /**
     * Evaluated once during construction by blocking until getToken returns; a null token becomes
     * an empty string.
     */
    val profileId: String = runBlocking { getToken(this@ConsentsAllDspViewModel).orEmpty() }

    /**
     * Each Ui* class pairs a loading flag with an Either: Left carries a UiError, and Right
     * carries the result, or null before there is one.
     */
    data class UiStateConsents(
        val loading: Boolean = false,
        val consents: Either<UiError, ConsentsInfo?> = Either.Right(null)
    )

    data class UiState(
        val loading: Boolean = false,
        val privacyPolicy: Either<UiError, PrivacyPolicy?> = Either.Right(null)
    )

    data class UiFanMeConsentsState(
        val loading: Boolean = false,
        val fanMeConsents: Either<UiError, ConsentsInfo?> = Either.Right(null)
    )

    data class UiPutFanMeConsentsState(
        val loading: Boolean = false,
        val putFanMeConsents: Either<UiError, Unit?> = Either.Right(null)
    )

    data class UiGuestConsentsState(
        val loading: Boolean = false,
        val guestConsents: Either<UiError, ConsentsInfo?> = Either.Right(null)
    )

    data class UiStatePutGuest(
        val loading: Boolean = false,
        val result: Either<UiError, Unit?> = Either.Right(null)
    )

    /**
     * Has no loading flag, so clearCredentials writes only the final result.
     */
    data class UiClearCredentialsState(
        val clearCredentials: Either<UiError, Unit?> = Either.Right(null)
    )

    /**
     * Runs after the property initializers above, so profileId is already set here; properties
     * declared further down, such as showLoading, are initialized only after this block.
     */
    init {
        /**
         * Blocks until the guest uuid is read; a null or empty uuid launches putGuestUser with
         * empty accepted and rejected lists.
         */
        val uuid = runBlocking { GetGuestUserUuidCoroutine(this@ConsentsAllDspViewModel).invoke() }
        if (uuid == null || uuid.isEmpty()) {
            viewModelScope.launch {
                putGuestUser(emptyList(), emptyList())
            }
        }
        /**
         * Launched separately and not awaited, so no order relative to the guest creation above is
         * guaranteed.
         */
        viewModelScope.launch {
            GetConsentsDspCoroutine(this@ConsentsAllDspViewModel).invoke()
        }
    }

    /**
     * Does nothing for a signed-in user or when no guest uuid exists; a null hasLoginName counts
     * as not signed in.
     */
    fun loadGuestConsents() {
        if (hasLoginName != true) {
            val uuid = runBlocking { GetGuestUserUuidCoroutine(this@ConsentsAllDspViewModel).invoke() }
            if (!uuid.isNullOrEmpty()) {
                viewModelScope.launch {
                    guestConsentsState.value = UiGuestConsentsState(loading = true)
                    // The uuid is read again inside the coroutine, and a null value falls back to
                    // an empty string.
                    val guestUuid = runBlocking { GetGuestUserUuidCoroutine(this@ConsentsAllDspViewModel).invoke() } ?: ""
                    val result = getGuestConsentsDspUseCase(guestUuid)

                    // Replaces the loading state with the use case's Either, whether it is a
                    // success or an error.
                    guestConsentsState.value = UiGuestConsentsState(guestConsents = result)
                }
            }
        }
    }

    /**
     * Null when the session has no auth or no token, and true only for a non-empty token; callers
     * compare it with == true, so null acts as signed out.
     */
    val hasLoginName: Boolean?
        get() = session.auth?.authToken?.isNotEmpty()

    /**
     * Updates the stored consents in place, not copies. Ids found in consentsInfo.consents get
     * isConsent true, and ids found in noConsents get false, so noConsents wins when an id appears
     * in both; other consents keep their value. Example: stored ids 1, 2 and 3, all false, with
     * accepted [1] and rejected [2], returns the consents with ids 2 and 3. A null consentsInfo
     * changes nothing and returns the consents that are already false.
     */
    fun filterUnaccepted(consentsInfo: ConsentsInfo?): List<Consent> {
        for (consent in consents) {
            if (consentsInfo != null) {
                for (accepted in consentsInfo.consents) {
                    if (consent.id == accepted.id) {
                        (consent).isConsent = true
                    }
                }
            }
            if (consentsInfo != null) {
                for (rejected in consentsInfo.noConsents) {
                    if (consent.id == rejected.id) {
                        (consent).isConsent = false
                    }
                }
            }
        }
        return consents.filter { consent -> consent.isConsent == false }
    }

    /** hasLoginName as the helpers call it. */
    fun hasLoginName(): Boolean? = hasLoginName

    // The use cases under the names the helpers read them by.
    val getFanMeConsentsUseCase: GetFanMeConsentsDspUseCase get() = getFanMeConsentsDspUseCase
    val getPrivacyPolicyUseCase: GetPrivacyPolicyDspUseCase get() = getPrivacyPolicyDspUseCase
    val updatePrivacyPolicyUseCase: UpdatePrivacyPolicyUseCase get() = updatePrivacyPolicyDruidUseCase
    val putFanMeConsentsUseCase: ConsentsSource get() = putFanMeConsentsDspUseCase

    // What the first-run consents screen asks of the ViewModel.

    /** Set by the screen when an error view replaces the progress overlay. */
    val showLoading = mutableStateOf(false)

    /** Loads the consents again (their error view's retry). */
    fun loadFanMeConsents() {
        // Runs the same loader as init; an earlier run that is still in flight is not cancelled.
        viewModelScope.launch { GetConsentsDspCoroutine(this@ConsentsAllDspViewModel).invoke() }
    }

    /** Loads the signed-in fan's consents again. */
    fun retryUserConsents() {
        viewModelScope.launch { GetFanMeConsentsCoroutine(this@ConsentsAllDspViewModel).invoke() }
    }

    fun loadUserConsents() = retryUserConsents()

    /** True when no mandatory consent is withheld. */
    fun requiredConsentsAccepted(consents: List<Consent>): Boolean = consents.none { it.mandatory && !it.isConsent }

    /** Sends the choices: to the fan's profile when signed in, onto the guest otherwise. */
    fun saveConsents(consents: List<Consent>) {
        // A hasLoginName of exactly true sends the choices through putFanMeConsents, and anything
        // else, including null, sends them through putGuestUser on viewModelScope.
        val accepted = consents.acceptedConsentIds()
        val rejected = consents.rejectedConsentIds()
        // A signed-in user's choices go with the accepted policy version (putFanMeConsents).
        if (hasLoginName == true) putFanMeConsents(accepted, rejected)
        else viewModelScope.launch { putGuestUser(accepted, rejected) }
    }
}

// The ViewModel's states under the names its helpers build them by.
typealias ConsentsState = ConsentsAllDspViewModel.UiStateConsents
typealias FanMeConsentsState = ConsentsAllDspViewModel.UiFanMeConsentsState
typealias PrivacyPolicyState = ConsentsAllDspViewModel.UiState
