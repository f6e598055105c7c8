package identity

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.weldaria.maker.core.await
import com.weldaria.maker.core.semanticsNodes
import com.weldaria.maker.core.shownWindows
import com.weldaria.maker.core.start
import com.weldaria.maker.core.waitUntil
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Job 57: the DSP sign-in a first run opens. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {

    /** The privacy policy the sign-in page links to opens over the page, and its close button closes it. */
    @Test
    fun thePolicyTheSignInPageLinksToClosesWithItsButton() = withStandInServer {
        // Frames come only as the clock moves: the page's loading spinner would keep one idleFor running.
        ShadowChoreographer.setPaused(true)
        val activity = start(null)
        activity.await("Login")
        fun webView(v: View): WebView? = v as? WebView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
        val web = webView(activity.window.decorView)!!
        // The page's policy link, handed to the WebView's client as the WebView does.
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("maker://politica-privacidad")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link)
        // The policy layer's close button, in the layer's own window over the activity's.
        val close = { shownWindows().drop(1).flatMap { semanticsNodes(it, merged = true) }
            .firstOrNull { "clear" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        waitUntil { close() != null }
        close()!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil { close() == null }
        assertNull(close())
        // The page the link was handled on shows no loading spinner.
        assertTrue(semanticsNodes(activity.window.decorView).none {
            "progressBarModuleTag" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })
    }
}
