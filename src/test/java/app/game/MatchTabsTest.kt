package app.game

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ui.games.isFinishedType
import ui.games.isInPlayType
import ui.games.isSuspendedType
import ui.games.isUpcomingType

/** Job 37: the match page's tab router: the period picks the preview, live or post screen and its tabs. */
class MatchTabsTest {

    @Test
    fun periodsPickPreviewLiveOrPostAndTheirTabs() {
        assertTrue(isUpcomingType("PreMatch") && isSuspendedType("Postponed"))
        assertTrue(isInPlayType("SecondHalf") && isInPlayType("HalfTime"))
        assertTrue(isFinishedType("FullTime") && !isInPlayType("FullTime"))
        assertEquals(listOf("preview", "lineups", "stats"), GameState.PREVIEW.tabs.map { it.id })
        assertEquals(listOf("summary", "feed", "lineups", "stats"), GameState.LIVE.tabs.map { it.id })
    }
}
