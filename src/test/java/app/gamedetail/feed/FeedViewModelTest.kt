/*
 * Opens FeedViewModel with an itemId argument naming a match, loads its comments and reads the
 * result. Match g5 gives two comments that end with a goal, and an unknown match gives an empty
 * list.
 */
package app.gamedetail.feed

import app.either.Either
import comments.CommentsData
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 39: the live feed tab: the commentary of the match it was opened for. */
@RunWith(RobolectricTestRunner::class)
class FeedViewModelTest {

    /**
     * The wait ends only once loading is false and the comments result carries a value.
     */
    private fun loaded(viewModel: FeedViewModel) =
        !viewModel.state.value.loading && viewModel.state.value.commentsMatch.value != null

    private fun commentsOf(match: String): List<CommentsData> {
        // The pair is passed as the route argument itemId, which names the match whose comments
        // are loaded.
        val viewModel = graphViewModel(FeedViewModel::class.java, "itemId" to match)
        viewModel.loadComments(true, "client")
        idleUntil { loaded(viewModel) }
        // The cast fails the test if the load ended as Either.Left, so an unknown match must still
        // give a Right holding an empty list.
        return (viewModel.state.value.commentsMatch as Either.Right).value!!.data
    }

    @Test
    fun commentsOfTheOpenedMatchAreLoadedAndAnUnknownMatchHasNone() {
        withStandInServer {
            val comments = commentsOf("g5")
            assertEquals(listOf("cm3", "cm4"), comments.map { it.id })
            assertEquals("Gol", comments.last().type.type)
            // The tab then shows its empty message.
            assertTrue(commentsOf("unknown").isEmpty())
        }
    }
}
