package ralrivel.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.LoginConfig
import app.ralrivel.model.TicketDetail
import app.ralrivel.model.TicketList
import app.ralrivel.model.TicketStatus
import app.domain.usecases.GetProductsUseCase
import app.either.Either
import app.either.getOrNull
import app.football.model.AppSession
import app.model.TicketResend
import app.repositories.UiError
import data.local.profile.GetLocalTicketUseCase
import data.local.profile.LocalProfileStore
import ralrivel.usecase.BookTicketUseCase
import ralrivel.usecase.GetRalriVelTicketUseCase
import ralrivel.usecase.GetRalriVelTicketsUseCase
import ralrivel.usecase.GetTicketUseCase
import ralrivel.usecase.GiveTicketUseCase
import ralrivel.usecase.RecoverTicketUseCase
import ralrivel.usecase.ResendEmailBookTicketUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Holds one Compose state per ticket operation; each starts as Either.Right(null), meaning nothing
 * loaded yet, as distinct from a Left error.
 */
class RalriVelViewModel2(
    session: AppSession,
    val getRalriVelTicketsUseCase: GetRalriVelTicketsUseCase,
    val getRalriVelTicketUseCase: GetRalriVelTicketUseCase,
    val bookTicketUseCase: BookTicketUseCase,
    val giveTicketUseCase: GiveTicketUseCase,
    val recoverTicketUseCase: RecoverTicketUseCase,
    val resendEmailBookTicketUseCase: ResendEmailBookTicketUseCase,
    val getTicketDetailUseCase: GetTicketUseCase,
    val getLocalTicketUseCase: GetLocalTicketUseCase,
    val createLocalTicketUseCase: LocalProfileStore,
    val getProductsUseCase: GetProductsUseCase
) : ViewModel() {

    data class UiTicketStatusState(
        val loading: Boolean = false,
        val ralriVelTicket: Either<UiError, TicketStatus?> = Either.Right(null)
    )

    data class UiRalriVelTicketsState(
        val loading: Boolean = false,
        val ralriVelTickets: Either<UiError, TicketList?> = Either.Right(null)
    ) {
        val tickets get() = ralriVelTickets
    }

    data class UiBookTicketState(
        val loading: Boolean = false,
        val bookTicketResultStore: Either<UiError, Any?> = Either.Right(null)
    )

    data class UiGiveTicketState(
        val loading: Boolean = false,
        val giveTicket: Either<UiError, Any?> = Either.Right(null)
    )

    data class UiRecoverTicketState(
        val loading: Boolean = false,
        val recoverTicket: Either<UiError, Any?> = Either.Right(null)

    )

    data class UiTicketDetailState(
        val loading: Boolean = false,
        val ticket: Either<UiError, TicketDetail?> = Either.Right(null)
    ) {
        /** The names the ticket detail screen reads the state by. */
        val isLoading get() = loading
        val result get() = ticket
    }

    /**
     * Plain nullable ticket, with no loading flag or error side.
     */
    data class UiLocalTicketState(
        val ticket: TicketResend? = null
    )

    data class UiProducts(
        val products: Either<UiError, LoginConfig?> = Either.Right(null)
    )

    val ralriVelTicketsState =
        mutableStateOf(UiRalriVelTicketsState())
    val ticketStatusState =
        mutableStateOf(UiTicketStatusState())
    val bookTicketState =
        mutableStateOf(UiBookTicketState())
    val giveTicketState =
        mutableStateOf(UiGiveTicketState())
    val recoverTicketState =
        mutableStateOf(UiRecoverTicketState())
    val ticketDetailState =
        mutableStateOf(UiTicketDetailState())
    val localTicketState =
        mutableStateOf(UiLocalTicketState())
    val productsState =
        mutableStateOf(UiProducts())

    /** The names the ticket list and local ticket coroutines read these by. */
    val ticketsState get() = ralriVelTicketsState
    val uiState get() = ralriVelTicketsState
    val getTicketsUseCase get() = getRalriVelTicketsUseCase
    val localProfileStore get() = createLocalTicketUseCase

    /**
     * Writable only inside this class; loading exposes the read-only view, changed through
     * setLoading.
     */
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()
    private val _errorMessage = MutableStateFlow("")
    var errorMessage: String? = null
    val dialogVisible = mutableStateOf(false)
    var retryPending:Boolean = false
    var lastGameId: String? = null
    var errorListener:  ((errorCode: String) -> Unit)? = null
    var initialized: Boolean = false

    /**
     * Returns at once; the result lands in ticketStatusState, and its status reaches errorListener,
     * when the launched load finishes.
     */
    fun loadRalriVelTicket(
        idRalriVel: String,
        gameId: String
    ) {
        viewModelScope.launch {
            // A fresh state also drops any earlier result while the new load runs.
            ticketStatusState.value = UiTicketStatusState(loading = true)

            val ticketStatus = getRalriVelTicketUseCase.invoke(idRalriVel, gameId)
            // Only OfflineError opens the dialog; other errors are just stored in the state.
            if (ticketStatus is Either.Left) {
                when (ticketStatus.leftValue) {
                    is UiError.OfflineError -> showDialog(true)
                    else -> {}
                }
            }

            // Left or Right is stored as returned, so the UI sees the error too.
            ticketStatusState.value = ticketStatusState.value
                    .copy(loading = false, ralriVelTicket = ticketStatus)
            ticketStatus.getOrNull()?.let { ticket ->
                errorListener?.invoke(ticket.status)
            }
        }
    }

    fun setLoading(
        loading: Boolean
    ) {
        _loading.value = loading
    }

    // Siempre muestra el diálogo, sea cual sea el valor recibido
    fun showDialog(value: Boolean) {
        dialogVisible.value = true
    }

    /** Set once a booking has been sent, and once a ticket was given or recovered. */
    var bookingDone: Boolean = false
    var ticketCompleted: Boolean = false

    /** The ticket detail screen's names for the ticket state and the loading flow. */
    val ticketState get() = ticketDetailState
    val isLoading get() = loading

    fun showOfflineError(value: Boolean) = showDialog(value)

    /** The ticket screen's confirmation dialog: "give" (sell to the club), "recover", or "" (closed). */
    val dialogAction = MutableStateFlow("")
    val dialogStatus: StateFlow<String> = dialogAction.asStateFlow()
    fun onDialogDismiss() {
        dialogAction.value = ""
    }

    /**
     * Set when the member's session has run out (a load's OfflineError, the error a refused token
     * refresh gives, opens dialogVisible); the ticket screen then goes back to the pass screen.
     */
    val sessionExpired get() = dialogVisible

    /** The transfer form's answers were incomplete: its fields show their errors and the snackbar asks to complete them. */
    var inputsInvalid: Boolean = false
    var showInputErrors: Boolean = false
    val companionIncomplete get() = inputsInvalid

    /** A finished give or recover: its snackbar is due, and the drawers' status is pushed through these. */
    var snackbarPending: Boolean = false
    var statusListener: ((String) -> Unit)? = null
    var statusSetter: ((String) -> Unit)? = null

    suspend fun sellTicketToClub(ralriVelId: String, ticketId: String) {
        ticketCompleted = false
        giveTicketCoroutine(viewModelScope, ralriVelId, ticketId)
        pushTicketStatus(ralriVelId, ticketId)
    }

    suspend fun recoverTicket(ralriVelId: String, ticketId: String) {
        ticketCompleted = false
        recoverTicketCoroutine(viewModelScope, ralriVelId, ticketId)
        pushTicketStatus(ralriVelId, ticketId)
    }

    private suspend fun pushTicketStatus(ralriVelId: String, ticketId: String) {
        if (!ticketCompleted) return
        val status = getRalriVelTicketUseCase(ralriVelId, ticketId).getOrNull()?.status ?: return
        snackbarPending = true
        statusListener?.invoke(status)
        statusSetter?.invoke(status)
    }

    /** The companion's ticket, the ticket kept on the device for the resend timer, and the resend of its e-mail. */
    suspend fun fetchTicket(ralriVelId: String, ticketId: String) = getTicketDetailCoroutine(ralriVelId, ticketId)
    suspend fun fetchLocalTicket(ticketId: Int) = getLocalTicketCoroutine(this, ticketId)
    suspend fun resendTicket(ralriVelId: String, ticketId: String) = ResendEmailCoroutine(this, ralriVelId, ticketId)

    /** Reloads the ticket of one game (customOrderId) of the pass (idRalriVel). */
    fun selectGame(customOrderId: String, idRalriVel: String) = selectGame(this, customOrderId, idRalriVel)

    companion object{
        fun selectGame(viewModel: RalriVelViewModel2,gameId:String,idRalriVel: String) {
                // A non-numeric gameId throws NumberFormatException before anything is launched.
                val currentGameId = gameId.toInt()
                // Local ticket creation runs concurrently with the remote load below, in no fixed
                // order.
                viewModel.viewModelScope.launch {
                    createLocalTicketCoroutine(viewModel, currentGameId)
                }

                viewModel.loadRalriVelTicket(
                    idRalriVel = idRalriVel,
                    gameId = gameId
                )

                // Set as soon as both loads are started, not when they complete.
                viewModel.initialized = true
        }
    }
}
