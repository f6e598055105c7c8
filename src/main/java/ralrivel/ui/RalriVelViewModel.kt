/*
 * Holds the state that the member-area screens observe, as Compose mutable states and StateFlows.
 * Some of this state is filled once at construction from the app session and the saved navigation
 * arguments. The rest is replaced by use-case answers. The two request methods launch in
 * viewModelScope, call a use case and write a fresh Ui*State object, so each answer replaces the
 * previous one whole. Outside suspend helpers such as ClearCredentialsCoroutine reach the public
 * use cases and state holders directly, and they write their results back here.
 */
package ralrivel.ui

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker
import app.auth.druid.DeleteDruidRefreshTokenUseCase
import app.ralrivel.model.CountryList
import app.ralrivel.model.DownloadResponse
import app.ralrivel.model.GeneralResponse
import app.ralrivel.model.PersonalData
import app.ralrivel.model.StreetTypeList
import app.domain.usecases.LogoutUseCase
import app.either.Either
import app.football.model.AppSession
import app.repositories.UiError
import ralrivel.usecase.DownloadRalriVelUseCase
import ralrivel.usecase.EditRalriVelPersonalDataUseCase
import ralrivel.usecase.GetCountriesDPUseCase
import ralrivel.usecase.GetRalriVelPersonalDataByIdUseCase
import ralrivel.usecase.GetStreetTypesUseCase
import ralrivel.usecase.LoginRalriVelUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Every dependency is a public val, so helper functions outside the class can call the use cases.
 * savedStateHandle is read only in the second init block, and context is not kept as a field.
 */
class RalriVelViewModel(
    val session: AppSession,
    val loginRalriVelUseCase: LoginRalriVelUseCase,
    val downloadRalriVelUseCase: DownloadRalriVelUseCase,
    val deleteDruidRefreshTokenUseCase: DeleteDruidRefreshTokenUseCase,
    val logoutUseCase: LogoutUseCase,
    val getRalriVelPersonalDataByIdUseCase: GetRalriVelPersonalDataByIdUseCase,
    val editRalriVelPersonalDataUseCase: EditRalriVelPersonalDataUseCase,
    val getCountriesDPUseCase: GetCountriesDPUseCase,
    val getStreetTypesUseCase: GetStreetTypesUseCase,
    savedStateHandle: SavedStateHandle,
    val trackerHelper: AnalyticsTracker,
    context: Context
) : ViewModel() {

    val loginLoading = mutableStateOf(false)
    val sessionExpired = mutableStateOf(false)
    val deleteLoading = mutableStateOf(false)

    val dniNumber = mutableStateOf("")
    val password = mutableStateOf("")

    val name = mutableStateOf("")
    val surname = mutableStateOf("")

    private val _loginState = MutableStateFlow(false)
    val loginStateFlow = _loginState.asStateFlow()

    /** The names the login action reads the use case and the attempt flag by. */
    val loginUseCase get() = loginRalriVelUseCase
    /**
     * Exposes the mutable flow itself, unlike loginStateFlow, so the login action can set the
     * attempt flag.
     */
    val loginState get() = _loginState

    /**
     * A null anywhere along products, ralriVelAvet, profile leaves the flag false. It is read once
     * at construction, so later changes to the session do not reach it.
     */
    val sessionFlag = mutableStateOf(session.products?.ralriVelAvet?.profile?.enabled ?: false)
    /**
     * Follows the same chain to the wallet partner's method and falls back to an empty string when
     * any link is null.
     */
    val sessionDocument = mutableStateOf(session.products?.ralriVelAvet?.walletPartner?.method ?: "")

    // ---- UI States ----
    data class UiErrorPagedState(
        val error: Boolean = false,
        val errorType: UiError = UiError.GenericError("Unknown")
    )

    /**
     * In every Either-typed state here, the default Right(null) means nothing has loaded and there
     * is no error yet.
     */
    data class UiRalriVelState(
        val loading: Boolean = false,
        val ralriVel: Either<UiError, Any?> = Either.Right(null)
    )

    data class UiLoginRalriVelState(
        val showError: Boolean = false,
        val errorMessage: String = "",
        val loginRalriVel: GeneralResponse? = null,
        val showLoading: Boolean = false
    )

    data class UiDownloadRalriVelState(
        val loading: Boolean = false,
        val downloadRalriVel: Either<UiError, DownloadResponse?> = Either.Right(null)
    ) {
        // Alias for downloadRalriVel, so readers can ask for result without knowing the field
        // name.
        val result get() = downloadRalriVel
    }

    data class UiClearCredentialsState(
        val clearCredentials: Either<UiError, Unit?> = Either.Right(null)
    )

    data class UiRalriVelPersonalDataState(
        val loading: Boolean = false,
        val ralriVelPersonalData: Either<UiError, PersonalData?> = Either.Right(null)
    )

    data class UiEditRalriVelPersonalDataState(
        val editRalriVelPersonalData: Either<UiError, Boolean?> = Either.Right(null)
    )

    /**
     * Starts with a count of 0 and an empty list, so a screen can render before any countries
     * arrive.
     */
    data class UiCountriesDPState(
        val loading: Boolean = false,
        val countriesDP: CountryList = CountryList(0, emptyList())
    )

    data class UiStreetTypesState(
        val loading: Boolean = false,
        val streetTypes: StreetTypeList = StreetTypeList(0, emptyList())
    )

    /**
     * Each holder starts from its data class defaults. Writers swap in a new object rather than
     * mutating fields, which is what makes Compose notice the change.
     */
    val errorState = mutableStateOf(UiErrorPagedState())
    val ralriVelState = mutableStateOf(UiRalriVelState())
    val loginRalriVelState = mutableStateOf(UiLoginRalriVelState())
    val downloadState = mutableStateOf(UiDownloadRalriVelState())
    val clearCredentialsState = mutableStateOf(UiClearCredentialsState())

    val personalDataState = mutableStateOf(UiRalriVelPersonalDataState())
    val editState = mutableStateOf(UiEditRalriVelPersonalDataState())
    val countriesState = mutableStateOf(UiCountriesDPState())
    val streetTypesState = mutableStateOf(UiStreetTypesState())

    init {
        // Flow created but never stored
        MutableStateFlow(false)
    }

    private val deleteTokenState = MutableStateFlow(false)
    val deleteTokenStateFlow = deleteTokenState.asStateFlow()

    /**
     * Public and mutable, unlike the private flows around it, so callers outside the class write
     * the flag directly.
     */
    val downloadStateFlag = MutableStateFlow(false)
    val downloadStateFlagFlow = downloadStateFlag.asStateFlow()

    /**
     * Starts as an empty string and is likewise written from outside.
     */
    val documentState = MutableStateFlow("")
    val documentStateFlow = documentState.asStateFlow()

    private val countriesLoadState = MutableStateFlow(false)
    val countriesLoadStateFlow = countriesLoadState.asStateFlow()

    init {
        // The key is null when the screen was opened without it. Only the exact value
        // "SessionExpired" sets the flag, and any other value, such as "Login", leaves it false.
        val action: String? = savedStateHandle["action"]
        if (action != null && action == "SessionExpired") {
            setSessionExpired(true)
        }
    }

    fun isSessionExpired(): Boolean = sessionExpired.value

    fun setSessionExpired(value: Boolean) { sessionExpired.value = value }

    /** The personal-data form: its confirmation dialog, the save in progress, and the edit's answer shown once it came. */
    val dialogVisible = MutableStateFlow(false)
    val dialogState = dialogVisible.asStateFlow()
    val loading = mutableStateOf(false)
    /**
     * Goes true after every edit answer, failure or success, and nothing in this class sets it
     * back.
     */
    val showErrors = MutableStateFlow(false)

    /** The street types' load in progress (StreetTypesContinuation). */
    data class UiScreenState(val loading: Boolean = false)
    /**
     * Wraps the loading flag in a data class, so a change replaces the whole object.
     */
    val screenState = mutableStateOf(UiScreenState())

    /**
     * Sends the member's edited contact, address and IBAN (the use case hands them on in the body's
     * order); its answer lands in editState and is shown.
     */
    fun editRalriVelPersonalData(
        idRalriVel: String, documentNumber: String, email: String, phone: String, street: String, streetType: String,
        streetNumber: String, floor: String, floorStair: String, country: String, locality: String, zip: String, iban: String,
    ) {
        // Runs in viewModelScope, so the call is cancelled if the view model is cleared before the
        // answer arrives.
        viewModelScope.launch {
            val result = editRalriVelPersonalDataUseCase(idRalriVel, documentNumber, email, phone, street, streetType, streetNumber, floor, floorStair, country, locality, zip, iban)
            // Written before loading and showErrors change, so observers reacting to those flags
            // already see the new answer.
            editState.value = UiEditRalriVelPersonalDataState(editRalriVelPersonalData = result)
            loading.value = false
            showErrors.value = true
        }
    }

    // The names the member area's screens read: the settings, the pass's wallet method, and the
    // switch sheet (deleteLoading) that hands over to the login sheet (loginLoading).
    val configProvider get() = session
    /**
     * Each alias returns the same state object, not a copy, so a write through walletPartnerMethod
     * changes sessionDocument too.
     */
    val walletPartnerMethod get() = sessionDocument
    val showOptionsBottomSheet get() = deleteLoading
    val showSwitchRalriVel get() = loginLoading

    /** Asks for the pass's download link; the drawer opens it or shows the failure. */
    fun downloadRalriVel(ralriVelId: String) {
        viewModelScope.launch {
            // Shows loading before the suspend call starts.
            downloadState.value = UiDownloadRalriVelState(loading = true)
            // The new object's loading defaults to false, so the spinner ends whether the use case
            // returns Left or Right.
            downloadState.value = UiDownloadRalriVelState(downloadRalriVel = downloadRalriVelUseCase(ralriVelId))
        }
    }
}
