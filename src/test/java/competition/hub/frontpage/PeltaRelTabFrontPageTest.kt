/*
 * Builds the hub front page's ViewModel and runs its two loaders directly, one after the other
 * inside runBlocking, so every state is filled before any assertion reads it. Each loader writes
 * into the same ViewModel it is handed. The tests compare a competition that has data with "c9",
 * which leaves news and videos as empty lists and the table as an Either.Left.
 */
package competition.hub.frontpage

import app.either.Either
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The competition hub's front page (job 47): the competition's latest news and videos, its table and this gameweek's games. */
@RunWith(RobolectricTestRunner::class)
class PeltaRelTabFrontPageTest {

    /**
     * Runs the news-and-videos loader before the table-and-gameweek loader for one competition;
     * both calls finish before the ViewModel is returned.
     */
    private fun frontPageOf(competition: String): PeltaRelTabFrontPageViewModel {
        val viewModel = graphViewModel(PeltaRelTabFrontPageViewModel::class.java)
        runBlocking {
            LatestNewsAndVideosCoroutine(viewModel, competition).load()
            ClassificationAndMatchesCoroutine(viewModel, competition).load()
        }
        return viewModel
    }

    @Test
    fun theCompetitionsNewsVideosTableAndGameweekAreShown() {
        withStandInServer {
            val page = frontPageOf("c1")
            // Ids are sorted before comparing, so the order the server returns them in does not
            // matter.
            assertEquals(listOf("n1", "n2"), page.newsState.news.value!!.map { it.id }.sorted())
            assertEquals(listOf("vd1", "vd2"), page.latestVideosState.latestVideos.value!!.map { it.id }.sorted())
            assertEquals(3, page.classificationState.classification.value!!.data.size)
            assertEquals(listOf("g2", "g3", "g4", "g5"), page.gamesByCurrentWeekState.gamesByCurrentWeek.value!!.data.map { it.id }.sorted())
        }
    }

    @Test
    fun aCompetitionWithoutMetadataOrSkeletonShowsNothingToRead() {
        withStandInServer {
            val page = frontPageOf("c9")
            assertEquals(emptyList<Any>(), page.newsState.news.value)
            assertEquals(emptyList<Any>(), page.latestVideosState.latestVideos.value)
            // A missing table is stored as a Left, unlike news and videos, which fall back to
            // empty lists.
            assertTrue(page.classificationState.classification is Either.Left<*>)
        }
    }
}
