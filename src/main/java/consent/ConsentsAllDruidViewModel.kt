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
import data.local.profile.GetLocalAuthRepository
import data.local.profile.GetLocalGuestUseCase
import kotlinx.coroutines.flow.first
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

    private val language: Language = language
    private val session: AppSession = session

    private val consentsUseCase = getWelneLioUseCase
    private val guestConsentsUseCase = getGuestWelneLioUseCase
    private val localGuestUseCase = getLocalGuestUseCase
    private val localAuthRepository = getLocalAuthRepository
    private val updateGuestUseCase: SaveUserUseCase = updateGuestUseCase
    /**
     * Internal so ClearCredentialsTask can call logout.
     */
    internal val logoutUseCase: LogoutUseCase = logoutUseCase
    private val putGuestUserUseCase: PutGuestUserUseDruidCase = putGuestUserUseDruidCase
    private val privacyPolicyUseCase: GetPrivacyPolicyDruidUseCase = getPrivacyPolicyDruidUseCase
    private val updatePrivacyPolicyUseCase: UpdatePrivacyPolicyUseCase = updatePrivacyPolicyDruidUseCase
    private val dataStorePreferences: PreferencesRepository = dataStorePreferences
    private val prospectConsentsUseCase: GetProspectConsentsUseCase = getProspectConsentsUseCase
    private val putProspectUseCase: PutProspectUseCase = putProspectUseCase


    // UI states


    private val uiStateConsents: MutableState<UiStateConsents> = mutableStateOf(UiStateConsents())

    private val fanMeConsents: MutableState<UiFanMeConsentsState> = mutableStateOf(
        UiFanMeConsentsState()
    )

    private val guestConsents: MutableState<UiGuestConsentsState> = mutableStateOf(
        UiGuestConsentsState()
    )

    private val putFanMeConsents: MutableState<UiPutFanMeConsentsState> = mutableStateOf(
        UiPutFanMeConsentsState()
    )

    private val putGuest: MutableState<UiStatePutGuest> = mutableStateOf(
        UiStatePutGuest()
    )

    /**
     * Internal so ClearCredentialsTask can publish the logout result.
     */
    internal val clearCredentials: MutableState<UiClearCredentialsState> = mutableStateOf(
        UiClearCredentialsState()
    )

    private val privacyPolicy: MutableState<UiState> = mutableStateOf(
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
                        sessionId = sessionId ?: ""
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
    private fun isLoggedIn(): Boolean? {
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
        val consents: Either<UiError, ConsentsInfo> = Either.right()
    )

    /**
     * State representing the UI for fan me consents.
     *
     * @property loading Indicates whether the data is currently being loaded.
     * @property fanMeConsents The result of loading fan me consents, including either an error or consents information.
     */
    data class UiFanMeConsentsState(
        val loading: Boolean = false,
        val fanMeConsents: Either<UiError, ConsentsInfo> = Either.right()
    )

    /**
     * State representing the UI for guest consents.
     *
     * @property loading Indicates whether the data is currently being loaded.
     * @property guestConsents The result of loading guest consents, including either an error or consents information.
     */
    data class UiGuestConsentsState(
        val loading: Boolean = false,
        val guestConsents: Either<UiError, ConsentsInfo> = Either.right()
    )


    /**
     * State representing the UI for fan me put consents.
     *
     * @property loading Indicates whether the data is currently being loaded.
     * @property putFanMeConsents The result of loading fan me put consents, including either an error or no content.
     */
    data class UiPutFanMeConsentsState(
        val loading: Boolean = false,
        val putFanMeConsents: Either<UiError, Unit> = Either.right()
    )

    /**
     * State representing the UI for guest user put consents.
     * @property result The result of loading guest user put consents, including either an error or no content.
     * @property loading Indicates whether the data is currently being loaded.
     */
    data class UiStatePutGuest(
        val loading: Boolean = false,
        val result: Either<UiError, Unit> = Either.right()
    )

    /**
     * State representing the UI for Logout, It returns the deletion status of the sessionId and authToken.
     * @property clearCredentials The result of loading clear credentials, including either an error or no content.
     */
    data class UiClearCredentialsState(
        val clearCredentials: Either<UiError, Unit> = Either.right()
    )

    /**
     * State representing the UI for privacy policy.
     * @property loading Indicates whether the data is currently being loaded.
     * @property privacyPolicy The result of loading privacy policy, including either an error or the privacy policy.
     */
    data class UiState(
        val loading: Boolean = false,
        val privacyPolicy: Either<UiError, PrivacyPolicy> = Either.right()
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
        val result = putGuestUserUseCase.invoke()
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

}
