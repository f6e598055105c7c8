package deeplink

import android.net.Uri
import app.either.Either
import app.maker.ui.MakerAppScaffoldViewModel
import app.maker.ui.getDeeplinkGenerator
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Deep links (job 5): the kind comes from the link's last path segment; a link the app does not
 * know is resolved by the backend's link generator, and one it cannot resolve is left to the browser.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @Test
    fun linkKindsAndTheirValues() {
        val lineups = DeepLink.fromUri(Uri.parse("maker://app/games/lineups?id=g1&team=t1"))
        assertEquals(Triple(DeepLink.LinkType.LINEUPS, "g1", "t1"), Triple(lineups.linkType, lineups.id, lineups.team))
        // Line-ups are only line-ups under games.
        assertEquals(DeepLink.LinkType.INCORRECT, DeepLink.fromUri(Uri.parse("maker://app/lineups?id=g1")).linkType)
        val oauth = DeepLink.fromUri(Uri.parse("maker://app/oauth?access_token=a1&refresh_token=r1"))
        assertEquals(Triple(DeepLink.LinkType.OAUTH, "a1", "r1"), Triple(oauth.linkType, oauth.accessToken, oauth.refreshToken))
    }

    @Test
    fun aLinkTheAppDoesNotKnowGoesThroughTheGenerator() = withStandInServer {
        val web = DeepLink.fromUri(Uri.parse("https://club.example/news/n1?utm=x"))
        assertEquals(DeepLink.LinkType.APP_UNIVERSAL_LINKS, web.linkType)
        assertEquals(16, web.id!!.length)

        val viewModel = graphViewModel(MakerAppScaffoldViewModel::class.java)
        runBlocking { getDeeplinkGenerator(viewModel, "https://club.example/news/n1") }
        val scope = (viewModel.deepLinkState.value.url as Either.Right).value!!.scopeUrl!!
        val news = DeepLink.fromUri(Uri.parse(scope))
        assertEquals(DeepLink.LinkType.NEWS to "n1", news.linkType to news.id)

        // Nothing known for this page: the scaffold opens it outside the app, without its query.
        runBlocking { getDeeplinkGenerator(viewModel, web.url!!) }
        assertTrue(viewModel.deepLinkState.value.url is Either.Left)
        assertEquals("https://club.example/news/n1", MakerAppScaffoldViewModel.stripQuery(web.url))
    }
}
