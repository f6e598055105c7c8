/*
 * Builds a paged stream of games for one calendar module and publishes it on the view model. It
 * takes a team ID from the module metadata and passes it to the paging source factory, along with
 * a consumer that records load errors under the module's ID in broadcastersById. It then wraps the
 * pager flow and caches it in the view model scope.
 */
package ui.calendar

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.carousel.state.MetadataCollection
import app.carousel.state.Module
import app.football.usecase.ItemConsumer
import app.football.usecase.MappedPagingFlow
import app.repositories.FootballFactory

suspend fun CalendarLoadEffect(
    viewModel: CalendarViewModel,
    module: Module,
    metadataCollection: List<MetadataCollection>,
) {
    // Handle errors from item consumer
    val consumer = ItemConsumer(
        callback = { uiError ->
            viewModel.broadcastersById[module.id] = CalendarViewModel.UiErrorPagedState(
                error = true,
                errorType = uiError
            )
        }
    )

    // Get team ID from metadata
    val teamMetadata = metadataCollection.find { 
        it.source == "client" && it.target == "football" && it.targetEntity == "team"
    }
    // If no metadata entry matches, teamId is empty and is still passed on as competitionId.
    val teamId = teamMetadata?.targetEntityId.orEmpty()

    // Create and setup paging data
    val pager = Pager(
        config = PagingConfig(
            pageSize = 30,
            prefetchDistance = 15
        ),
        pagingSourceFactory = FootballFactory(
            repository = viewModel.calendarUseCase.service,
            competitionId = teamId,
            onResult = consumer
        )
    ).flow

    // cachedIn keeps loaded pages for the life of the view model, so the screen can collect the
    // flow again without reloading.
    viewModel.mutablePagingData.value = MappedPagingFlow(
        upstream = pager
    ).cachedIn(viewModel.viewModelScope)
}
