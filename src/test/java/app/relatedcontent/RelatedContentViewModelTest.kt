/*
 * Checks that the related content of team t1 mixes news, videos and galleries into one list in a
 * fixed order, and that each item carries its own data.
 */
package app.relatedcontent

import app.either.Either
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The related-content rail of an entity (here a team): the items that share its metadata, newest first. */
@RunWith(RobolectricTestRunner::class)
class RelatedContentViewModelTest {

    @Test
    fun itemsSharingTheEntitysMetadataAreRelated() {
        withStandInServer {
            val viewModel = graphViewModel(RelatedContentViewModel::class.java)
            viewModel.getRelatedContent("t1")
            idleUntil { viewModel.state.value.relatedContent.value != null }

            val related = (viewModel.state.value.relatedContent as Either.Right).value!!
            // Each item is written as targetEntity:id, so the kind and the order are checked at
            // once. The second item is video vd1, whose title is checked next.
            assertEquals(listOf("news:n3", "videos:vd1", "galleries:ga1", "news:n1", "news:n2"), related.data.map { "${it.targetEntity}:${it.id}" })
            assertEquals("Highlights: WEL 2-1 HAR", related.data[1].data.title)
        }
    }
}
