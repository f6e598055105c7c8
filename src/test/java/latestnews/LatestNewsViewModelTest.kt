/*
 * Checks that the latest-news view model, asked for a preset capped at two items with no category,
 * ends up holding the two items the test server returns, in a set order.
 */
package latestnews

import app.carousel.cache.combine
import app.carousel.state.Preset
import app.either.Either
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 22: the latest-news module lists the newest news of the stand-in, as many as its preset asks for. */
@RunWith(RobolectricTestRunner::class)
class LatestNewsViewModelTest {

    @Test
    fun latestNewsAreTheNewestOnes() {
        withStandInServer {
            val viewModel = graphViewModel(LatestNewsViewModel::class.java)
            val preset = Preset.Factory().create().copy(limit = 2, category = null)
            viewModel.getLatestNews(preset)
            // uiStates is keyed by preset.combine(), so the same key is used to wait on and to
            // read the result; the wait ends once the news Either holds a non-null value.
            idleUntil { viewModel.uiStates[preset.combine()]?.news?.value != null }

            val news = (viewModel.uiStates[preset.combine()]!!.news as Either.Right).value!!
            // With limit 2, only two of the three items n1, n2 and n3 come back, and n3 comes
            // before n1.
            assertEquals(listOf("n3", "n1"), news.map { it.id })
        }
    }
}
