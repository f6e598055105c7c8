package app.gamedetail.feed

import app.either.Either
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The live feed tab: the commentary of the match it was opened for. */
@RunWith(RobolectricTestRunner::class)
class FeedViewModelTest {

    private fun loaded(viewModel: FeedViewModel) =
        !viewModel.state.value.loading && viewModel.state.value.commentsMatch.value != null

    @Test
    fun commentsOfTheOpenedMatchAreLoaded() {
        withStandInServer {
            val viewModel = graphViewModel(FeedViewModel::class.java, "itemId" to "g5")
            viewModel.loadComments(true, "client")
            idleUntil { loaded(viewModel) }

            val comments = (viewModel.state.value.commentsMatch as Either.Right).value!!
            assertEquals(listOf("cm3", "cm4"), comments.data.map { it.id })
            assertEquals("Gol", comments.data.last().type.type)
        }
    }

    @Test
    fun anUnknownMatchHasNoComments() {
        withStandInServer {
            val viewModel = graphViewModel(FeedViewModel::class.java, "itemId" to "unknown")
            viewModel.loadComments(true, "client")
            idleUntil { loaded(viewModel) }

            // The tab then shows its empty message.
            assertTrue((viewModel.state.value.commentsMatch as Either.Right).value!!.data.isEmpty())
        }
    }
}
