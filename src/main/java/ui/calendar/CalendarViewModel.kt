/*
 * Holds calendar state shared by the screen and its helper functions. This covers an
 * initial-loading flag that LazyPagedItemsBuilder clears and per-module paging errors written by
 * CalendarLoadEffect's consumer. It also holds the paging flow and the broadcaster results set by
 * LoadBroadcastersCoroutine. Those helpers read the injected services directly.
 */
package ui.calendar

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import app.either.Either
import app.carousel.matches.GamesItem
import app.football.model.AppSession
import app.football.usecase.ServiceHolder
import app.broadcasters2.BroadcastersListUseCase
import app.repositories.UiError
import broadcasters.BroadcastersMatch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class CalendarViewModel @Inject constructor(
    val session: AppSession,
    val calendarUseCase: ServiceHolder,
    val getBroadcastersListUseCase: BroadcastersListUseCase
) : ViewModel() {

    /**
     * A default instance has error false and a generic errorType, so it stands for no error.
     */
    data class UiErrorPagedState(
        val error: Boolean = false,
        val errorType: UiError = UiError.GenericError("Unknown")
    )

    /**
     * The default Right(null) means no broadcaster result has arrived yet, which differs from a
     * Left error.
     */
    data class BroadcastersState(
        val data: Either<UiError, List<BroadcastersMatch>?> = Either.Right(null)
    )

    // Initial loading state
    internal val isLoading = mutableStateOf(true)

    // Paging error states by module ID
    val broadcastersById = mutableStateMapOf<String, UiErrorPagedState>()

    // Paging data flow
    val mutablePagingData = MutableStateFlow<Flow<PagingData<GamesItem>>?>(null)
    /**
     * This is the same MutableStateFlow object, so readers of pagingData can also write to it.
     */
    val pagingData = mutablePagingData

    // Broadcasters state
    val broadcastersState = mutableStateOf(BroadcastersState())
    
}
