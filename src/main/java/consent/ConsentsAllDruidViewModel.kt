package consent

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.druid.GetWelneLioUseCase
import app.auth.druid.GetFanMeWelneLioUseCase
import app.auth.druid.GetGuestWelneLioUseCase
import app.auth.druid.GetPrivacyPolicyDruidUseCase
import app.auth.druid.GetProspectConsentsUseCase
import app.auth.druid.PutGuestUserUseDruidCase
import app.auth.druid.PutProspectUseCase
import app.auth.druid.UpdatePrivacyPolicyUseCase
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
import consents.withIsConsent
import app.profile.consents.acceptedConsentIds
import app.profile.consents.rejectedConsentIds
import data.local.profile.GetLocalAuthRepository
import data.local.profile.GetLocalGuestUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 *
 *
 * ViewModel that contains the logic and data for handling and managing accepted/rejected terms
 * of the app.
 *
 *
 * The ViewModel exposes the state to the UI through data class UiStateConsents.
 *
 */
class ConsentsAllDruidViewModel(
    language: Language,
    session: AppSession,
    getWelneLioUseCase: GetWelneLioUseCase,
    getGuestWelneLioUseCase: GetGuestWelneLioUseCase,
    getFanMeWelneLioUseCase: GetFanMeWelneLioUseCase,
    getLocalGuestUseCase: GetLocalGuestUseCase,
    getLocalAuthRepository: GetLocalAuthRepository,
    updateGuestUseCase: SaveUserUseCase,
    logoutUseCase: LogoutUseCase,
    putGuestUserUseDruidCase: PutGuestUserUseDruidCase,
    getPrivacyPolicyDruidUseCase: GetPrivacyPolicyDruidUseCase,
    updatePrivacyPolicyDruidUseCase: UpdatePrivacyPolicyUseCase,
    dataStorePreferences: PreferencesRepository,
    getProspectConsentsUseCase: GetProspectConsentsUseCase,
    putProspectUseCase: PutProspectUseCase,
) : ViewModel() {

    val language: Language = language
    val session: AppSession = session

    val consentsUseCase = getWelneLioUseCase
    val guestConsentsUseCase = getGuestWelneLioUseCase
    val localGuestUseCase = getLocalGuestUseCase
    val localAuthRepository = getLocalAuthRepository
    val updateGuestUseCase: SaveUserUseCase = updateGuestUseCase
    /**
     * Internal so ClearCredentialsTask can call logout.
     */
    internal val logoutUseCase: LogoutUseCase = logoutUseCase
    val putGuestUserUseCase: PutGuestUserUseDruidCase = putGuestUserUseDruidCase
    val privacyPolicyUseCase: GetPrivacyPolicyDruidUseCase = getPrivacyPolicyDruidUseCase
    val updatePrivacyPolicyUseCase: UpdatePrivacyPolicyUseCase = updatePrivacyPolicyDruidUseCase
    val dataStorePreferences: PreferencesRepository = dataStorePreferences
    val prospectConsentsUseCase: GetProspectConsentsUseCase = getProspectConsentsUseCase
    val putProspectUseCase: PutProspectUseCase = putProspectUseCase


    // UI states


    val uiStateConsents: MutableState<UiStateConsents> = mutableStateOf(UiStateConsents())

    val fanMeConsents: MutableState<UiFanMeConsentsState> = mutableStateOf(
        UiFanMeConsentsState()
    )

    val guestConsents: MutableState<UiGuestConsentsState> = mutableStateOf(
        UiGuestConsentsState()
    )

    val putFanMeConsents: MutableState<UiPutFanMeConsentsState> = mutableStateOf(
        UiPutFanMeConsentsState()
    )

    val putGuest: MutableState<UiStatePutGuest> = mutableStateOf(
        UiStatePutGuest()
    )

    /**
     * Internal so ClearCredentialsTask can publish the logout result.
     */
    internal val clearCredentials: MutableState<UiClearCredentialsState> = mutableStateOf(
        UiClearCredentialsState()
    )

    val privacyPolicy: MutableState<UiState> = mutableStateOf(
        UiState()
    )

    /**
     * Written by LoadingStateUpdater; true while a process runs.
     */
    val loading: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Replaced by getConsents and getFanMeConsents; filterConsents later changes isConsent on
     * these same objects in place.
     */
    var consents: List<Consent> = emptyList()

    /**
     * Property initializers and init run in declaration order, so userId is resolved, blocking,
     * before init launches getConsents. It holds the auth token, or "" when none, and is never
     * refreshed.
     */
    val userId: String = runBlocking { getUserId() }

    init {
        // A null or empty session ID means there is no guest session yet, so one is registered
        // before consents are fetched.
        val sessionId: String? = runBlocking { getSessionId() }
        if (sessionId.isNullOrEmpty()) {
            viewModelScope.launch {
                createGuestUser()
            }
        }
        // This is a separate coroutine, so it does not wait for createGuestUser to finish.
        viewModelScope.launch {
            getConsents()
        }
    }

    /**
     * Launches a coroutine that retrieves the guest consents when the user is not logged in
     * and a session ID is present.
     */
    fun getGuestConsents() {
        // Both a missing token (null) and an empty token (false) count as a guest.
        if (isLoggedIn() == null || !isLoggedIn()!!) {
            // It's a Guest user request consents
            val sessionId = runBlocking {
                getSessionId()
            }
            // With no session ID nothing is requested, and guestConsents keeps its previous value.
            if (!sessionId.isNullOrEmpty()) {
                viewModelScope.launch {
                    guestConsents.value = UiGuestConsentsState(loading = true)
                    val sessionId = runBlocking {
                        getSessionId()
                    }
                    val guestConsent = guestConsentsUseCase.invoke(
                        guestToken = sessionId ?: ""
                    )
                    // Replacing the whole state also resets loading to false.
                    guestConsents.value = UiGuestConsentsState(
                        guestConsents = guestConsent
                    )
                }
            }

        }
    }

    /**
     * It Launches coroutines to retrieve consents based of if the user is logged in or not.
     */
    fun submitConsents() {
        // Only a non-empty auth token counts as a logged-in fan.
        if (isLoggedIn() != null && isLoggedIn()!!) {
            // It's a registered Fan
            viewModelScope.launch {
                getFanMeConsents()
            }
        } else {
            getGuestConsents()
        }
    }

    /**
     * Method that returns whether the user is logged in or not.
     * @return [Boolean] true if user has a non-empty AuthToken, false if it is empty,
     * null if there is no AuthToken.
     */
    fun isLoggedIn(): Boolean? {
        // Null when there is no auth entry or no token; an empty token gives false.
        return session.auth?.authToken?.let {
            it.isNotEmpty()
        }
    }


    /**
     * State representing the UI for consents.
     *
     * @property loading Indicates whether the data is currently being loaded.
     * @property consents The result of loading consents, including either an error or consents information.
     */
    data class UiStateConsents(
        val loading: Boolean = false,
        val consents: Either<UiError, ConsentsInfo?> = Either.Right(null)
    )

    /**
     * State representing the UI for fan me consents.
     *
     * @property loading Indicates whether the data is currently being loaded.
     * @property fanMeConsents The result of loading fan me consents, including either an error or consents information.
     */
    data class UiFanMeConsentsState(
        val loading: Boolean = false,
        val fanMeConsents: Either<UiError, ConsentsInfo?> = Either.Right(null)
    )

    /**
     * State representing the UI for guest consents.
     *
     * @property loading Indicates whether the data is currently being loaded.
     * @property guestConsents The result of loading guest consents, including either an error or consents information.
     */
    data class UiGuestConsentsState(
        val loading: Boolean = false,
        val guestConsents: Either<UiError, ConsentsInfo?> = Either.Right(null)
    )


    /**
     * State representing the UI for fan me put consents.
     *
     * @property loading Indicates whether the data is currently being loaded.
     * @property putFanMeConsents The result of loading fan me put consents, including either an error or no content.
     */
    data class UiPutFanMeConsentsState(
        val loading: Boolean = false,
        val putFanMeConsents: Either<UiError, Unit?> = Either.Right(null)
    )

    /**
     * State representing the UI for guest user put consents.
     * @property result The result of loading guest user put consents, including either an error or no content.
     * @property loading Indicates whether the data is currently being loaded.
     */
    data class UiStatePutGuest(
        val loading: Boolean = false,
        val result: Either<UiError, Unit?> = Either.Right(null)
    )

    /**
     * State representing the UI for Logout, It returns the deletion status of the sessionId and authToken.
     * @property clearCredentials The result of loading clear credentials, including either an error or no content.
     */
    data class UiClearCredentialsState(
        val clearCredentials: Either<UiError, Unit?> = Either.Right(null)
    )

    /**
     * State representing the UI for privacy policy.
     * @property loading Indicates whether the data is currently being loaded.
     * @property privacyPolicy The result of loading privacy policy, including either an error or the privacy policy.
     */
    data class UiState(
        val loading: Boolean = false,
        val privacyPolicy: Either<UiError, PrivacyPolicy?> = Either.Right(null)
    )

    /**
     * Retrieves the user's consents along with associated languages.
     *
     * This method loads the UI state to represent the loading process, then fetches consents using
     * [consentsUseCase]. Once the consents are retrieved, they are updated in the [consents] list, and
     * the UI state is updated accordingly.
     *
     * It performs an Union operation between the consents and the no consents lists using `unionOfConsentsAndNoConsentsForLang`
     *
     * Finally, the method updates the UI state with the retrieved consents, ensuring that user consent
     * data is correctly represented.
     *
     */
    private suspend fun getConsents() {
        /**
         * copy keeps the last result visible while the new request runs.
         */
        uiStateConsents.value = uiStateConsents.value.copy(loading = true)
        val consentsInfo = consentsUseCase.invoke(
            id = userId,
            language = language
        ).also {
            // On failure both lists default to empty, so consents becomes empty. This happens
            // before the UI state below is published.
            consents = unionOfConsentsAndNoConsentsForLang(
                it.rightOrNull()?.consents ?: listOf(),
                it.rightOrNull()?.noConsents ?: listOf()
            )
        }
        uiStateConsents.value = uiStateConsents.value.copy(
            loading = false,
            consents = consentsInfo
        )

    }

    /**
     * Retrieves the fan's consents using the fan's user ID.
     * It updates the UI state to reflect the loading process and then fetches
     * consents using [consentsUseCase], updating the [fanMeConsents] state with the retrieved data.
     *
     * It performs an Union operation between the consents and the no consents lists using `unionOfConsentsAndNoConsentsForLang`
     * Finally, the UI state is updated with the final consents, ensuring it correctly reflects both
     * the accepted, denied and not-consented consents for the fan.
     */
    private suspend fun getFanMeConsents() {
        // It's a registered Fan
        fanMeConsents.value = fanMeConsents.value.copy(loading = true)
        val consentInfo = consentsUseCase.invoke(
            id = userId,
            language = language
        ).also {
            // This overwrites the same shared consents list as getConsents; whichever finishes
            // last wins.
            consents = unionOfConsentsAndNoConsentsForLang(
                it.rightOrNull()?.consents ?: listOf(),
                it.rightOrNull()?.noConsents ?: listOf()
            )
        }
        // On failure this publishes the error.
        fanMeConsents.value = fanMeConsents.value.copy(
            loading = false,
            fanMeConsents = consentInfo
        )
    }

    /**
     * Registers a guest user and publishes the result in [putGuest].
     */
    private suspend fun createGuestUser() {
        // A fresh state clears any earlier result while the request runs.
        putGuest.value = UiStatePutGuest(loading = true)
        val result = putGuestUserUseCase.invoke(emptyList(), emptyList())
        putGuest.value = UiStatePutGuest(result = result)
    }

    /**
     * Retrieves the current authentication token from the local authentication repository.
     *
     * @return [String] the token if present, an empty string if not.
     */
    private suspend fun getUserId(): String {
        // Falls back to "" when there is no auth entry or no token.
        return localAuthRepository.get()?.authToken ?: ""
    }

    /**
     * Retrieves the current session ID stored in [PreferencesRepository].
     *
     * @return [String] the current session ID, or null if there is none.
     */
    private suspend fun getSessionId(): String? {
        // first() takes only the current value of the flow and does not keep collecting.
        return dataStorePreferences.sessionIdFlow().first()
    }

    /**
     * Marks the consents accepted or rejected in [consentsInfo] and returns the ones not accepted.
     */
    fun filterConsents(consentsInfo: ConsentsInfo?): List<Consent> {
        // For each held consent, ids in consentsInfo.consents set true and ids in noConsents set
        // false. The noConsents pass runs second, so an id in both lists ends false. Ids in
        // neither list keep their flag, and a null consentsInfo changes nothing. Example: held A,
        // B, C all false; consents=[A], noConsents=[B]; the result is [B, C].
        consents.forEach { consent ->
            consentsInfo?.consents?.forEach { element ->
                if (consent.id == element.id) {
                    consent.isConsent = true
                }
            }
            consentsInfo?.noConsents?.forEach { element ->
                if (consent.id == element.id) {
                    consent.isConsent = false
                }
            }
        }
        // Returns a new list, but its items are the same objects held in consents.
        return consents.filter { !it.isConsent }
    }

    // What the consents screen and its helpers ask of the ViewModel.

    fun loadConsents() {
        viewModelScope.launch { getConsents() }
    }

    fun reloadFanMeConsents() {
        viewModelScope.launch { getFanMeConsents() }
    }

    fun loadGuestConsents() = getGuestConsents()

    /** Gives or withholds every consent of the list at once. */
    fun selectAllConsents(consents: MutableList<Consent>, checked: Boolean) {
        for (i in consents.indices) consents[i] = consents[i].withIsConsent(checked)
    }

    /** Flips the consent of the list with the same id. */
    fun updateConsent(consents: MutableList<Consent>, consent: Consent) {
        val index = consents.indexOfLast { it.id == consent.id }
        if (index != -1) consents[index] = consents[index].withIsConsent(!consents[index].isConsent)
    }

    /** True when no mandatory consent is withheld. */
    fun hasRequiredConsents(consents: List<Consent>): Boolean = consents.none { it.mandatory && !it.isConsent }

    /** Sends the choices: the fan's (prospect's) consents when signed in, the guest's otherwise. */
    fun saveConsents(consents: List<Consent>) {
        val accepted = consents.acceptedConsentIds()
        val rejected = consents.rejectedConsentIds()
        viewModelScope.launch {
            if (isLoggedIn() == true) putFanMeConsents(accepted, rejected) else putGuestConsents(accepted, rejected)
        }
    }

    suspend fun putFanMeConsents(accepted: List<String>, rejected: List<String>) =
        PutFanMeConsentsCoroutine(this, accepted, rejected)()

    suspend fun putGuestConsents(accepted: List<String>, rejected: List<String>) =
        ConsentsAllDruidPutGuestUserCoroutine(this, accepted, rejected).putGuestUser()

    /** The confirm's first step (the button's markOnBoardingSaved): the guest is marked as having accepted the policy. */
    fun onCancel() = LaunchScopeLambda(this)()

    val termsAndConditionsUrl: String get() = session.config.legalPages

    suspend fun getPrivacyPolicyText(): String? = GetPrivacyPolicyContentCoroutine(this)()

    suspend fun markOnBoardingWatched() = MarkOnBoardingWatchedCoroutine(this)()

    /** The guest session's id: the uuid of the guest the local store holds, if any. */
    private fun PreferencesRepository.sessionIdFlow(): Flow<String?> = flow { emit(localGuestUseCase()?.uuid) }
}

/** The ViewModel under the name the consent toggles take it by. */
typealias ConsentsAllDruidStateHolder = ConsentsAllDruidViewModel

// The states' results and loading flags under the names the screen reads.
val ConsentsAllDruidViewModel.UiStateConsents.result get() = consents
val ConsentsAllDruidViewModel.UiStateConsents.isLoading get() = loading
val ConsentsAllDruidViewModel.UiFanMeConsentsState.result get() = fanMeConsents
val ConsentsAllDruidViewModel.UiFanMeConsentsState.isLoading get() = loading
val ConsentsAllDruidViewModel.UiGuestConsentsState.result get() = guestConsents
val ConsentsAllDruidViewModel.UiGuestConsentsState.isLoading get() = loading
val ConsentsAllDruidViewModel.UiPutFanMeConsentsState.result get() = putFanMeConsents
val ConsentsAllDruidViewModel.UiPutFanMeConsentsState.isLoading get() = loading
val ConsentsAllDruidViewModel.UiStatePutGuest.isLoading get() = loading
val ConsentsAllDruidViewModel.UiClearCredentialsState.result get() = clearCredentials
val ConsentsAllDruidViewModel.UiState.result get() = privacyPolicy

/** Both lists of a subject's consents as one, each with its flag (an id in both counts as withheld). */
internal fun unionOfConsentsAndNoConsentsForLang(consents: List<Consent>, noConsents: List<Consent>): List<Consent> =
    (consents.map { it.withIsConsent(true) } + noConsents.map { it.withIsConsent(false) }).associateBy { it.id }.values.toList()

private fun <B> Either<UiError, B>.rightOrNull(): B? = (this as? Either.Right)?.value
