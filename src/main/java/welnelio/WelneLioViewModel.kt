/*
 * Holds Compose-observable state for a consents screen: it loads the consent list for the session
 * language, marks that list with a user's saved choices, loads a guest's stored choices and logs
 * out. Most operations follow one pattern. They set a MutableState holding a loading flag and an
 * Either result, launch in viewModelScope, then replace that state with the use case's outcome.
 * The `consents` field is shared: loadConsentList fills it and applyConsents flips flags on its
 * items in place, so applyConsents only changes anything after a successful load. Construction
 * blocks while the stored auth token is read, and init starts a coroutine right away.
 */
package welnelio

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.either.Either
import app.domain.usecases.LogoutUseCase
import app.domain.usecases.SaveUserUseCase
import app.football.model.AppSession
import app.football.model.Language
import app.login2.LoginManager
import app.repositories.UiError
import consents.Consent
import consents.ConsentsInfo
import data.local.profile.GetLocalAuthRepository
import data.local.profile.GetLocalGuestUseCase
import app.auth.druid.DeleteFanMeUserDruidUseCase
import app.auth.druid.GetWelneLioUseCase
import app.auth.druid.GetGuestWelneLioUseCase
import app.auth.druid.GetProspectConsentsUseCase
import app.auth.druid.PutGuestUserUseDruidCase
import app.auth.druid.PutProspectUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * updateGuestUseCase, deleteFanMeDruidUseCase and loginManager have no val, so they are plain
 * constructor parameters. They could be read only in initializers, and no member here keeps them.
 */
class WelneLioViewModel(
    val language: Language,
    val session: AppSession,
    private val getWelneLioUseCase: GetWelneLioUseCase,
    private val getLocalGuestUseCase: GetLocalGuestUseCase,
    private val getLocalAuthRepository: GetLocalAuthRepository,
    updateGuestUseCase: SaveUserUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val getProspectConsentsUseCase: GetProspectConsentsUseCase,
    private val getGuestWelneLioUseCase: GetGuestWelneLioUseCase,
    val putProspectUseCase: PutProspectUseCase,
    private val putGuestUserUseDruidCase: PutGuestUserUseDruidCase,
    deleteFanMeDruidUseCase: DeleteFanMeUserDruidUseCase,
    loginManager: LoginManager
) : ViewModel() {
    /**
     * Right(null) is the starting value, before any result has arrived; a Left carries the load
     * error.
     */
    data class UiState(
        val loading: Boolean = false,
        val consents: Either<UiError, List<Consent>?> = Either.Right(null)
    )

    data class UiClearCredentialsState(
        val clearCredentials: Either<UiError, Unit?> = Either.Right(null),
    )
    /**
     * Compose observes this holder, so each assignment of a new UiState copy triggers
     * recomposition of readers.
     */
    val uiState: MutableState<UiState> = mutableStateOf(
        UiState(
            loading = false,
        )
    )

    data class UiFanMeConsentsState(
        val loading: Boolean = false,
        val fanMeConsents: Either<UiError, ConsentsInfo?> = Either.Right(null)
    )

    val fanMeConsentsState: MutableState<UiFanMeConsentsState> = mutableStateOf(
        UiFanMeConsentsState(
            loading = false,
        )
    )
    val guestConsentsState: MutableState<UiGuestConsentsState> = mutableStateOf(
        UiGuestConsentsState(
            loading = false,
        )
    )
    data class UiPutFanMeConsentsState(
        val loading: Boolean = false,
        val putFanMeConsents: Either<UiError, Unit?> = Either.Right(null)
    )
    val putFanMeConsentsState: MutableState<UiPutFanMeConsentsState> = mutableStateOf(
        UiPutFanMeConsentsState(
            loading = false,
        )
    )



    val clearCredentialsState: MutableState<UiClearCredentialsState> = mutableStateOf(
        UiClearCredentialsState(

        )
    )
    data class UiFanMeState(
        val loading: Boolean = false,
        val fanUser: Either<UiError, Unit?> = Either.Right(null)
    )
    //region fanme2prospects
    val fanMeState: MutableState<UiFanMeState> = mutableStateOf(
        UiFanMeState(
            loading = false,
        )
    )
    //endregion fanme2prospects

    val flagState: MutableState<Boolean> = mutableStateOf(false)

    val loggedInFlow: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()

    /**
     * Read once during construction. runBlocking holds the constructing thread until the
     * repository returns, and the value is null when nothing is stored.
     */
    val guestToken = runBlocking {
        getLocalAuthRepository.get()?.authToken
    }

    /**
     * Replaced by loadConsentList on success; applyConsents mutates the Consent objects held here
     * rather than copying them.
     */
    var consents: List<Consent> = listOf()

    data class UiStatePutConsents(
        val loading: Boolean = false,
        val result: Either<UiError, Unit?> = Either.Right(null)
    )

    val putConsentsState: MutableState<UiStatePutConsents> = mutableStateOf(
        UiStatePutConsents(
            loading = false,
        )
    )

    init {
        viewModelScope.launch {
            // GetConsentsContinuation.kt: the list, then the prospect's or the guest's choices.
            getConsents()
        }
    }

    private fun loadConsentList() {
        // Loading is published before the coroutine starts, so the UI shows progress at once.
        val currentUiState = uiState.value.copy(loading = true)
        uiState.value = currentUiState
        viewModelScope.launch {
            // The language code is sent as uuid. filterMode receives hasGuestToken(), which is
            // null when the session has no auth or no token.
            getWelneLioUseCase(uuid = language.code, filterMode = hasGuestToken()).also { consentsResult ->
                uiState.value = consentsResult.fold(ifLeft = {
                    uiState.value.copy(
                        loading = false,
                        consents = Either.Left(it)
                    )
                },
                    ifRight = {
                        consents = it
                        uiState.value.copy(
                            loading = false,
                            consents = Either.Right(consents)
                        )
                    })
            }
        }
    }

    /**
     * Returns the same list instance it was given, after marking matching ids; a null consentsInfo
     * leaves every flag as it was.
     */
    fun applyConsents(consentsInfo: ConsentsInfo?): List<Consent>{
        consents.onEach { consent ->
            consentsInfo?.consents?.onEach {
                if (consent.id == it.id) consent.isConsent = true
            }
            // noConsents is applied after consents for each item, so an id listed in both ends
            // false. For example, id 3 in both lists is set true and then false.
            consentsInfo?.noConsents?.onEach {
                if (consent.id == it.id) consent.isConsent = false
            }
        }
        return consents
    }

    //region ClearCredentials
    fun clearCredentials() {
        viewModelScope.launch {
            // No loading state is set first; the state changes only once logout returns.
            val clearCredentialsResult = logoutUseCase.logout()
            clearCredentialsState.value = UiClearCredentialsState(
                clearCredentials = clearCredentialsResult
            )
        }
    }
    //endregion ClearCredentials

    data class UiGuestConsentsState(
        val loading: Boolean = false,
        val guestConsents: Either<UiError, ConsentsInfo?> = Either.Right(null)
    )

    /**
     * Yields null with no auth or no token, false for an empty token and true otherwise.
     */
    fun hasGuestToken(): Boolean? = session.auth?.authToken?.isNotEmpty()

    //region loadGuestConsents
    fun loadGuestConsents() {
        // Only guests without an auth token load their consents
        if (hasGuestToken() != null && hasGuestToken() != false) return

        /**
         * Blocks the calling thread until the local guest is read. A null or empty uuid returns
         * below without touching guestConsentsState.
         */
        val uuid = runBlocking {
            getLocalGuestUseCase()?.uuid
        }

        if (uuid.isNullOrEmpty()) return

        viewModelScope.launch {
            // Replacing the whole state also resets guestConsents to Right(null) while the request
            // runs.
            guestConsentsState.value = UiGuestConsentsState(
                loading = true
            )

            // The uuid is read a second time inside the coroutine, and this second value is what
            // gets sent.
            val userUuid = runBlocking {
                getLocalGuestUseCase()?.uuid
            }

            val welneLio = getGuestWelneLioUseCase(userUuid.orEmpty())
            guestConsentsState.value = UiGuestConsentsState(
                loading = false,
                guestConsents = welneLio
            )
        }
    }
    //endregion loadGuestConsents

    // The use cases and the stores under the names the helpers read them by.
    val welneLioUseCase: GetWelneLioUseCase get() = getWelneLioUseCase
    val prospectConsentsUseCase: GetProspectConsentsUseCase get() = getProspectConsentsUseCase
    val putGuestUserUseCase: PutGuestUserUseDruidCase get() = putGuestUserUseDruidCase
    val localGuestUseCase: GetLocalGuestUseCase get() = getLocalGuestUseCase
    val localAuthRepository: GetLocalAuthRepository get() = getLocalAuthRepository

    /** True while consents are known to be on their way (the drawer's progress overlay). */
    val hasSessionState: MutableState<Boolean> = mutableStateOf(false)
}
