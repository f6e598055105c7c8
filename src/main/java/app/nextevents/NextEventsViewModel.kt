/*
 * Loads next events per preset and keeps each preset's UI state in a snapshot map keyed by
 * preset.combine(), so composables reading it recompose on change. getNextEvents marks the key as
 * loading, builds filters from the preset's non-empty fields, encodes them to a query map and
 * calls the use case with preset.limit. It then replaces the entry with the result. Overlapping
 * calls for one key are not cancelled, so whichever finishes last decides the stored state.
 */
package app.nextevents

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.carousel.state.Preset
import app.either.Either
import app.repositories.UiError
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import dagger.hilt.android.lifecycle.HiltViewModel
import events.GetNextEventsUseCase
import events2.NextEvents
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.carousel.cache.combine

@HiltViewModel
class NextEventsViewModel @Inject constructor(
    private val getNextEventsUseCase: GetNextEventsUseCase,
) : ViewModel() {

    /**
     * A missing key means no load has been started for that preset yet.
     */
    val uiStates: SnapshotStateMap<String, UiNextEventsState> = mutableStateMapOf()

    fun getNextEvents(preset: Preset) {
        viewModelScope.launch {
            // This replaces any earlier entry, so earlier data is dropped while loading, because
            // data falls back to Right(null).
            uiStates[preset.combine()] = UiNextEventsState(loading = true)
            val key = preset.combine()
            // Only present, non-empty fields become filters. For example, eventTypes ["x","y"]
            // yields FilterDto("eventType","in","x,y").
            val filters = ArrayList<FilterDto>()
            val eventTypes = preset.eventTypes
            if (!eventTypes.isNullOrEmpty()) {
                filters.add(FilterDto("eventType", "in", eventTypes.joinToString(",")))
            }
            val typology = preset.typology
            if (!typology.isNullOrEmpty()) {
                filters.add(FilterDto("typology", "in", typology))
            }
            val competition = preset.competition
            if (!competition.isNullOrEmpty()) {
                filters.add(FilterDto("competition", "in", competition))
            }
            val teams = preset.teams
            if (!teams.isNullOrEmpty()) {
                filters.add(FilterDto("teams", "in", teams.joinToString(",")))
            }
            val queryMap = filters.encodeQueryMap()
            val result = getNextEventsUseCase.getNextEvents(preset.limit, queryMap)
            // Success or error is stored as-is, and loading falls back to false in both cases.
            uiStates[key] = UiNextEventsState(data = result)
        }
    }

    /**
     * The default data Right(null) stands for "no events", not an error.
     */
    data class UiNextEventsState(
        val loading: Boolean = false,
        val data: Either<UiError, NextEvents?> = Either.Right(null),
    )
}
