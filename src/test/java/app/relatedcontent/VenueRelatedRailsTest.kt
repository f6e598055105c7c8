/*
 * Checks the news, videos and galleries rails of venue v1 through their own view models, and that
 * venue v2 leaves the news rail empty. News loads through the view model's getNews. Videos and
 * galleries are started by running GetVideosCoroutine and getGalleriesContinuation inside each
 * view model's viewModelScope. Each rail is then read once its state is no longer null.
 */
package app.relatedcontent

import androidx.lifecycle.viewModelScope
import app.gallery.related.RelatedGalleriesHorizontalViewModel
import app.gallery.related.getGalleriesContinuation
import app.relatedvideos.GetVideosCoroutine
import app.relatedvideos.RelatedVideosHorizontalViewModel
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import relatednews.RelatedNewsViewModel

/**
 * The venue page's related rails (job 29): the news, videos and galleries tagged with the venue's metadata entry,
 * looked up as the rails' sliders start them.
 */
@RunWith(RobolectricTestRunner::class)
class VenueRelatedRailsTest {

    /**
     * The wait ends as soon as newsState is not null, so both an empty list and a filled one end
     * it.
     */
    private fun relatedNews(venueId: String): List<String>? {
        val viewModel = graphViewModel(RelatedNewsViewModel::class.java)
        viewModel.getNews(venueId)
        idleUntil { viewModel.newsState.value != null }
        return viewModel.newsState.value?.map { it.id }
    }

    @Test
    fun eachRailShowsTheItemsTaggedWithTheVenue() = withStandInServer {
        assertEquals(listOf("n1", "n2"), relatedNews("v1"))

        val videos = graphViewModel(RelatedVideosHorizontalViewModel::class.java)
        // GetVideosCoroutine is built with the view model and the venue id, then invoked with the
        // launched coroutine's scope.
        videos.viewModelScope.launch { GetVideosCoroutine(videos, "v1")(this) }
        idleUntil { videos.videos.value != null }
        assertEquals(listOf("vd1", "vd2"), videos.videos.value!!.map { it.id })

        val galleries = graphViewModel(RelatedGalleriesHorizontalViewModel::class.java)
        galleries.viewModelScope.launch { getGalleriesContinuation(galleries, "v1") }
        idleUntil { galleries.galleriesState.value != null }
        assertEquals(listOf("ga1", "ga2"), galleries.galleriesState.value!!.map { it.id })
    }

    @Test
    fun aVenueWithoutMetadataEmptiesTheRail() = withStandInServer {
        // A venue with no metadata gives an empty list rather than null.
        assertEquals(emptyList<String>(), relatedNews("v2"))
    }
}
