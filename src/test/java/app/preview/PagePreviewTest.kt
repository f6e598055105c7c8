package app.preview

import app.either.Either
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 31: the editor's preview of a page opens the draft for the hash its link carries, and not for another. */
@RunWith(RobolectricTestRunner::class)
class PagePreviewTest {

    @Test
    fun thePagesDraftOpensWithItsHashAndNotWithAnother() {
        withStandInServer {
            val viewModel = graphViewModel(PreviewAppViewModel::class.java)

            runBlocking { viewModel.loadPagePreview("vip", "preview-vip") }
            assertFalse(viewModel.uiState.value.loading)
            assertEquals("vip", (viewModel.uiState.value.pagePreviewInfo as Either.Right).value!!.id)

            // A refused preview carries the server's own code (the error body's "code") as its message.
            runBlocking { viewModel.loadPagePreview("vip", "another") }
            assertEquals("invalid_hash", (viewModel.uiState.value.pagePreviewInfo as Either.Left).leftValue.message)
        }
    }
}
