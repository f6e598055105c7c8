/*
 * Sets the app language, then draws WebViewModule for a navbar link in a plain activity. It checks
 * the URL loaded into the WebView, the title shown, and what a back press does. Back calls
 * onClickFavourite rather than onClickClose, and the default locale's language is "es-es"
 * afterwards. The @After hook restores the JVM default locale captured before the test ran.
 */
package app.webview

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.shownTexts
import com.weldaria.maker.core.withStandInServer
import com.weldaria.maker.core.startUp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import java.util.Locale
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 6: the in-app web view of the webviewmodule route. */
@RunWith(RobolectricTestRunner::class)
class WebViewModuleTest {
    /**
     * Captured when the test instance is built, before the test body sets another language.
     */
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    /**
     * Depth-first search that returns the first WebView found, or null while the tree has none.
     */
    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theRoutesUrlLoadsUnderItsTitleAndBackClosesANavbarLinkToTheMoreTab() = withStandInServer {
        // The start sets the app's language, which closing the web view puts back.
        runBlocking { startUp().loginManager.setupLanguage(RuntimeEnvironment.getApplication(), MutableStateFlow(null), "es", "es-es") }
        val viewModel = graphViewModel(WebViewModuleViewModel::class.java,
            "url" to "https://tickets.example/season", "title" to "Tickets", "isLinkFromNavbar" to "true")
        val closed = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The two callbacks record different words, so the assertion can tell which one back
        // triggered.
        activity.setContent { WebViewModule(onClickClose = { closed += "close" }, onClickFavourite = { closed += "more" }, viewModel = viewModel) }
        idleUntil { webViewIn(activity.window.decorView) != null }

        // shadowOf reads the last URL handed to the WebView's loadUrl.
        assertEquals("https://tickets.example/season", shadowOf(webViewIn(activity.window.decorView)).lastLoadedUrl)
        assertTrue("Tickets" in shownTexts(activity.window.decorView))
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(listOf("more"), closed)
        assertEquals("es-es", Locale.getDefault().language)
    }
}
