/*
 * Holds Compose state for a consent screen: several MutableState holders, each pairing a loading
 * flag with an Either result, plus a terms flag and a list of consent items. Construction starts
 * three coroutines in viewModelScope, the sessionId fetch and the two launches in init, with no
 * set order between them.
 */
package consent

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.either.Either
import app.football.model.AppSession
import app.football.model.Language
import app.model.PrivacyPolicy
import app.domain.usecases.LogoutUseCase
import app.domain.usecases.SaveUserUseCase
import app.repositories.UiError
import consents.Consent
import consents.ConsentsInfo
import data.local.profile.GetLocalAuthRepository
import data.local.profile.GetLocalGuestUseCase
import app.dsp.GetConsentsDspUseCase
import app.dsp.GetFanMeConsentsDspUseCase
import app.dsp.GetGuestConsentsDspUseCase
import app.dsp.GetPrivacyPolicyDspUseCase
import favourites2.PutConsentsDspUseCase
import app.dsp.PutGuestUserUseCase
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ConsentsViewModel(
    val getPrivacyPolicyDspUseCase: GetPrivacyPolicyDspUseCase,
    val language: Language,
    val session: AppSession,
    val getConsentsDspUseCase: GetConsentsDspUseCase,
    val getGuestConsentsDspUseCase: GetGuestConsentsDspUseCase,
    val getFanMeConsentsDspUseCase: GetFanMeConsentsDspUseCase,
    putFanMeConsentsDspUseCase: PutConsentsDspUseCase,
    val getLocalGuestUseCase: GetLocalGuestUseCase,
    val getLocalAuthRepository: GetLocalAuthRepository,
    updateGuestUseCase: SaveUserUseCase,
    logoutUseCase: LogoutUseCase,
    putGuestUserUseDspCase: PutGuestUserUseCase,
) : ViewModel() {

    /**
     * Every state class below starts at Right(null), meaning no result yet; a Left carries a
     * UiError and a Right with a non-null value carries a loaded result, so readers must tell null
     * apart from a real result.
     */
    data class UiState(
        val loading: Boolean = false,
        val privacyPolicy: Either<UiError, PrivacyPolicy?> = Either.Right(null),
    )

    data class UiStateConsents(
        val loading: Boolean = false,
        val consents: Either<UiError, ConsentsInfo?> = Either.Right(null),
    )

    data class UiGuestConsentsState(
        val loading: Boolean = false,
        val guestConsents: Either<UiError, ConsentsInfo?> = Either.Right(null),
    )

    data class UiFanMeConsentsState(
        val loading: Boolean = false,
        val fanMeConsents: Either<UiError, ConsentsInfo?> = Either.Right(null),
    )

    data class UiPutFanMeConsentsState(
        val loading: Boolean = false,
        val putFanMeConsents: Either<UiError, Unit?> = Either.Right(null),
    )

    data class UiStatePutGuest(
        val loading: Boolean = false,
        val result: Either<UiError, Unit?> = Either.Right(null),
    )

    /**
     * Unlike the other state classes, this one has no loading flag, only the result.
     */
    data class UiClearCredentialsState(
        val clearCredentials: Either<UiError, Unit?> = Either.Right(null),
    )

    /**
     * Writers replace value with a new copy of the data class rather than changing fields, and
     * composables that read value recompose when it is replaced.
     */
    val uiState: MutableState<UiState> =
        mutableStateOf(UiState())

    val consentsState: MutableState<UiStateConsents> =
        mutableStateOf(UiStateConsents())

    val fanMeConsentsState: MutableState<UiFanMeConsentsState> =
        mutableStateOf(UiFanMeConsentsState())

    val guestConsentsState: MutableState<UiGuestConsentsState> =
        mutableStateOf(UiGuestConsentsState())

    val putFanMeConsentsState: MutableState<UiPutFanMeConsentsState> =
        mutableStateOf(UiPutFanMeConsentsState())

    val putGuestState: MutableState<UiStatePutGuest> =
        mutableStateOf(UiStatePutGuest())

    val clearCredentialsState: MutableState<UiClearCredentialsState> =
        mutableStateOf(UiClearCredentialsState())

    /**
     * Fetched in viewModelScope, so the thread that creates this view model does not wait for
     * TokenFetchTask; sessionId completes when it returns.
     */
    val sessionId: Deferred<String> = viewModelScope.async {
        // await() on sessionId suspends until this returns and rethrows anything it throws.
        TokenFetchTask()
    }

    val termsAccepted = mutableStateOf(false)

    /**
     * Reading this before it has been assigned throws UninitializedPropertyAccessException.
     */
    lateinit var consentItems: List<Consent>

    /**
     * Runs after every property above is set, which matters because viewModelScope uses
     * Dispatchers.Main.immediate and may start these bodies at once on the main thread; neither
     * launch waits for the other or for sessionId.
     */
    init {
        viewModelScope.launch {
            PrivacyPolicyFetchTask()
        }
        viewModelScope.launch {
            GetConsentsCoroutine()
        }
    }
    /**
     * Returns a nullable Boolean: null when auth or its token is null, false for an empty token,
     * and true for a token such as "abc".
     */
    fun hasUserName() = session.auth?.authToken?.isNotEmpty()
}
