/*
 * Opens news items through NewsDetailViewModel, with the newsId argument passed as if it came from
 * the route. It waits on newsDetailState until loading ends, then reads the title and the single
 * text block. It then runs NextNewsLoader directly, which puts the next item into relatedState. An
 * id the server does not know ends in an EmptyState error.
 */
package news.detail

import app.either.Either
import app.repositories.UiError
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import contentblock.TextContentBlock
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 23: a news detail opens the item of its route argument, with its body and the next (older) item. */
@RunWith(RobolectricTestRunner::class)
class NewsDetailViewModelTest {

    @Test
    fun aNewsItemOpensWithItsBodyAndTheNextItem() {
        withStandInServer {
            val viewModel = graphViewModel(NewsDetailViewModel::class.java, "newsId" to "n1")
            viewModel.getNewsDetail()
            // Both checks are needed: the news value can be non-null while loading is still true.
            idleUntil { !viewModel.newsDetailState.value.loading && viewModel.newsDetailState.value.news.value != null }

            val news = (viewModel.newsDetailState.value.news as Either.Right).value!!
            assertEquals("Weldaria win the opener", news.title)
            // single() fails if the item has anything other than exactly one content block.
            assertEquals("<p>Weldaria win the opener.</p>", (news.contentBlocks.single() as TextContentBlock).text)

            // The loader is invoked with the runBlocking scope, so the call returns only after it
            // has finished.
            runBlocking { NextNewsLoader(viewModel, news)(this) }
            assertEquals("n2", (viewModel.relatedState.value.news as Either.Right).value!!.id)
        }
    }

    @Test
    fun anUnknownNewsIdEndsInTheEmptyState() {
        withStandInServer {
            val viewModel = graphViewModel(NewsDetailViewModel::class.java, "newsId" to "nope")
            viewModel.getNewsDetail()
            // This wait would not end if an unknown id never produced a Left.
            idleUntil { viewModel.newsDetailState.value.news is Either.Left }

            assertTrue((viewModel.newsDetailState.value.news as Either.Left).leftValue is UiError.EmptyState)
        }
    }
}
