/*
 * Checks that a guest sees the adverts meant for their audience and that closing the bottom banner
 * hides it. Before the app makes any request, the server data is changed so that ad2 is restricted
 * to guests. The view model loads first and is then handed to ShowAds in a Robolectric activity.
 * The close click therefore changes the same showBanner state that the last assertion reads.
 */
package ads

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import app.either.Either
import com.weldaria.maker.core.appGraph
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.semanticsNodes
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 7: the adverts of the user's audience and the closeable bottom banner, hidden once closed. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Finds close buttons by a content description that contains "close_ad_button", searching all
     * semantics nodes under the decor view. It is called anew after each wait because the tree
     * changes as the ads draw.
     */
    private fun closeButtons(activity: ComponentActivity) = semanticsNodes(activity.window.decorView)
        .filter { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("close_ad_button") == true }

    @Test
    fun aGuestGetsTheGuestAdvertsAndClosingTheBottomBannerHidesIt() = withStandInServer({ server ->
        server.store.find("adverts", "ad2")!!.addProperty("audienceRestriction", "guest")
    }) {
        // The country is set on the session before the view model is obtained, so any load the
        // view model starts sees it.
        appGraph().sessionStore.get().isoCode = "ES"
        val viewModel = graphViewModel(AdViewModel::class.java)
        idleUntil { !viewModel.adDataState.value.loading }
        val ads = viewModel.adDataState.value.adData
        // Expecting both ad1 and ad2 shows that ad2, now restricted to guests, still reaches this
        // session. The cast throws if the result is an Either.Left.
        assertEquals(listOf("ad1", "ad2"), (ads as Either.Right).value?.data?.map { it.id })

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ShowAds(rememberNavController(), "bottom", viewModel) }
        idleUntil { closeButtons(activity).isNotEmpty() }
        // single() fails unless exactly one close button is drawn. The click runs the node's
        // OnClick action directly instead of sending a touch.
        closeButtons(activity).single().config[SemanticsActions.OnClick].action!!.invoke()
        assertFalse(viewModel.showBanner.value)
    }
}
