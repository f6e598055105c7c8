package com.weldaria.maker.core

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import app.login2.LoginDsp
import app.maker.ui.LoginSessionViewModel
import com.google.firebase.FirebaseApp
import deeplink.DeepLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale
import java.time.Duration
import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * The start (jobs 1, 4 and 5): MainActivity shows the app, reads the link it was opened with, runs
 * the start-up set-up against the stand-in and applies the language the set-up chose.
 */
@RunWith(RobolectricTestRunner::class)
class ShellStartTest {

    private fun start(link: String?): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // On a device the manifest's FirebaseInitProvider starts Firebase; Robolectric creates no providers.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val intent = Intent(app, MainActivity::class.java)
        if (link != null) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun startRunsTheSetUpAndAppliesTheChosenLanguage() = withStandInServer {
        val activity = start(null)
        // The same session ViewModel MakerApp asked hiltViewModel() for.
        val session = ViewModelProvider(activity)[LoginSessionViewModel::class.java]
        // App time runs on, so MakerApp recomposes with the set-up's outcome.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline &&
            (session.firstTimeFlow.value == null || Locale.getDefault().language != session.language.isoCode)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(true, session.languageFlow.value)
        assertTrue(activity.loginManager.getLoginType() is LoginDsp)
        assertEquals(session.language.isoCode, Locale.getDefault().language)
    }

    @Test
    fun theLinkTheAppWasOpenedWithIsHandedToTheApp() = withStandInServer {
        val news = start("maker://app/news?id=n1").handlerLinks
        assertEquals(DeepLink.LinkType.NEWS to "n1", news.linkType to news.id)
    }
}
