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
import com.weldaria.maker.core.MainActivity
import com.weldaria.maker.core.shownTexts
import com.weldaria.maker.core.withStandInServer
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

    @Test
    fun aNewsItemShowsItsTitleBodyAndRelatedNews() = withStandInServer {
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        // The route's arguments reach the screen's view model as the activity's extras.
        val intent = Intent(app, MainActivity::class.java).putExtra("newsId", "n2").putExtra("variant", "")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        activity.setContent {
            NewsDetailScreen(activity.telemetry, remember { SnackbarHostState() }, isErrorOrEmptyModule = {}, onLoginClick = {},
                onRegisterClick = {}, onNewsClick = {}, onBack = {}, onClickToGalleryDetail = {}, onClickToVideoDetail = {})
        }
        // n2 is in the club category, as is n3: n3 is its related news.
        val wanted = listOf("New kit presented", "Related news", "Members-only: training day")
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && !shownTexts(activity.window.decorView).containsAll(wanted)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        val shown = shownTexts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(wanted))
        val body = activity.window.decorView.webViews().map { shadowOf(it).lastLoadDataWithBaseURL?.data.orEmpty() }
        assertTrue(body.toString(), body.any { "<p>New kit presented.</p>" in it })
    }
}
