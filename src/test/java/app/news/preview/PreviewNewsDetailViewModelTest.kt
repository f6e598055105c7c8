/*
 * Checks that the preview ViewModel shows a news draft when the id and hash match, then turns its
 * state into a Left when the same id is asked for with another item's hash.
 */
package app.news.preview

import app.either.Either
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 31: the editor's preview of a news item shows the draft only for the hash the link carries. */
@RunWith(RobolectricTestRunner::class)
class PreviewNewsDetailViewModelTest {

    @Test
    fun theDraftOpensWithItsHashAndNotWithAnother() {
        withStandInServer {
            val viewModel = graphViewModel(PreviewNewsDetailViewModel::class.java)
            viewModel.getNewsDetailPreview("n2", "preview-n2")
            // The first wait is for any value, and the cast on the next line then requires it to
            // be a Right.
            idleUntil { viewModel.newPreviewState.value.newPreviewInfo.value != null }
            assertEquals("New kit presented", (viewModel.newPreviewState.value.newPreviewInfo as Either.Right).value!!.title)

            // Same id with n1's hash: the state must switch from the earlier Right to a Left, so
            // the wait below is on the type, not on a value.
            viewModel.getNewsDetailPreview("n2", "preview-n1")
            idleUntil { viewModel.newPreviewState.value.newPreviewInfo is Either.Left }
            assertTrue(viewModel.newPreviewState.value.newPreviewInfo is Either.Left)
        }
    }
}
