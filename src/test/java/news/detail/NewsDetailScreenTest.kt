package news.detail

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import com.google.firebase.FirebaseApp
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.weldaria.maker.core.MainActivity
import com.weldaria.maker.core.shownTexts
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 23: the news route's screen in the app's activity shows the item, its body and the related news rail. */
@RunWith(RobolectricTestRunner::class)
class NewsDetailScreenTest {

    private fun View.webViews(): List<WebView> = when (this) {
        is WebView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).webViews() }
        else -> emptyList()
    }

    /** The news route's screen for newsId, run until the wanted texts show or twenty seconds pass; gives the activity. */
    private fun showNews(newsId: String, wanted: List<String>): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        // The route's arguments reach the screen's view model as the activity's extras.
        val intent = Intent(app, MainActivity::class.java).putExtra("newsId", newsId).putExtra("variant", "")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        activity.setContent {
            NewsDetailScreen(activity.telemetry, remember { SnackbarHostState() }, isErrorOrEmptyModule = {}, onLoginClick = {},
                onRegisterClick = {}, onNewsClick = {}, onBack = {}, onClickToGalleryDetail = {}, onClickToVideoDetail = {})
        }
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && !shownTexts(activity.window.decorView).containsAll(wanted)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        return activity
    }

    @Test
    fun aNewsItemShowsItsTitleBodyAndRelatedNews() = withStandInServer {
        // n2 is in the club category, as is n3: n3 is its related news.
        val wanted = listOf("New kit presented", "Related news", "Members-only: training day")
        val activity = showNews("n2", wanted)
        val shown = shownTexts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(wanted))
        val body = activity.window.decorView.webViews().map { shadowOf(it).lastLoadDataWithBaseURL?.data.orEmpty() }
        assertTrue(body.toString(), body.any { "<p>New kit presented.</p>" in it })
    }

    /** A gallery block of exactly four images shows them all, with no count of further images over the fourth. */
    @Test
    fun aGalleryBlockOfFourImagesShowsNoCountOverTheFourth() = withStandInServer({ server ->
        val gallery = server.store.find("galleries", "ga1")!!.deepCopy().apply {
            addProperty("totalImages", 4)
            add("imageCollection", JsonArray().apply {
                (1..4).forEach { i -> add(JsonObject().apply { addProperty("id", "img-ga1-$i"); addProperty("url", "https://statics.example/images/ga1-$i.jpg") }) }
            })
        }
        server.store.find("news", "n2")!!.getAsJsonArray("contentBlocks")
            .add(JsonObject().apply { addProperty("type", "gallery"); addProperty("title", "The kit in pictures"); add("gallery", gallery) })
    }) {
        val shown = shownTexts(showNews("n2", listOf("The kit in pictures", "Related news")).window.decorView)
        assertTrue(shown.toString(), "The kit in pictures" in shown)
        assertFalse(shown.toString(), "+ 0" in shown)
    }
}
