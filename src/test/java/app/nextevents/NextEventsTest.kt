/*
 * Seeds four events dated relative to the current day, loads the next-events ViewModel with a
 * preset, and checks which event ids come back and in what order. Dates are computed at run time,
 * so the split between past and coming events holds on whatever day the test runs.
 */
package app.nextevents

import app.carousel.cache.combine
import app.carousel.state.Preset
import app.either.Either
import com.google.gson.JsonObject
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** Job 21: the next-events module asks the stand-in for the club's events from today on, by event type. */
@RunWith(RobolectricTestRunner::class)
class NextEventsTest {

    private fun event(id: String, daysFromToday: Int, type: String) = JsonObject().apply {
        // A UTC calendar moved by the given number of days, for example -2 for two days before
        // today.
        val day = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { add(Calendar.DAY_OF_YEAR, daysFromToday) }
        // The time of day is a quoted literal in the pattern, so only the date varies: every event
        // begins at 10:00 UTC.
        val format = SimpleDateFormat("yyyy-MM-dd'T'10:00:00'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        addProperty("id", id)
        addProperty("title", "Event $id")
        addProperty("beginDate", format.format(day.time))
        add("eventType", JsonObject().apply { addProperty("id", type); addProperty("name", type) })
    }

    /**
     * One event is past and three are coming. They are stored out of date order, with later before
     * soon, so the sorting is left to the module.
     */
    private val seed: (StubServer) -> Unit = { server ->
        listOf(event("past", -2, "training"), event("later", 20, "training"), event("soon", 3, "training"), event("match", 5, "match"))
            .forEach { server.store.put("events", it) }
    }

    private fun load(preset: Preset): List<String?> {
        val viewModel = graphViewModel(NextEventsViewModel::class.java)
        viewModel.getNextEvents(preset)
        idleUntil { viewModel.uiStates[preset.combine()]?.loading == false }
        val data = viewModel.uiStates.getValue(preset.combine()).data
        // Throws if the state is a Left or its data is null.
        return (data as Either.Right).value!!.data!!.map { it.id }
    }

    @Test
    fun theModuleListsTheComingEventsOfItsTypesInDateOrder() {
        withStandInServer(seed) {
            val preset = Preset.Factory().create().copy(eventTypes = listOf("training"), limit = 10)
            // Only the seeded ids are compared. Past must drop out by date and match by type,
            // leaving soon (3 days ahead) before later (20 days ahead).
            assertEquals(listOf("soon", "later"), load(preset).filter { it in setOf("past", "soon", "later", "match") })
        }
    }

    @Test
    fun anEmptyTypeListFiltersNothingAndThePageSizeCapsTheList() {
        withStandInServer(seed) {
            val preset = Preset.Factory().create().copy(eventTypes = emptyList(), limit = 2)
            // With no type filter and a limit of 2, the coming dates 3, 5 and 20 days ahead keep
            // soon and match and cut later.
            assertEquals(listOf("soon", "match"), load(preset))
        }
    }
}
