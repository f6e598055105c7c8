package com.weldaria.maker.core

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.login2.LoginDsp
import app.maker.ui.LoginSessionViewModel
import app.remoteconfig.UpdateType
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import stubs.server.StubServer

/** MainActivity started as the launcher or a link (link) starts it. */
internal fun start(link: String?): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    // On a device the manifest's FirebaseInitProvider starts Firebase; Robolectric creates no providers.
    if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
    val intent = Intent(app, MainActivity::class.java)
    if (link != null) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
}

/** Runs the app's clock until done holds or a minute of app time passes. */
internal fun waitUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 60_000
    while (System.currentTimeMillis() < deadline && !done()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}

/** The texts on screen once all of wanted are shown (or the wait ends). */
internal fun MainActivity.await(vararg wanted: String): List<String> {
    waitUntil { shownTexts(window.decorView).containsAll(wanted.toList()) }
    return shownTexts(window.decorView)
}

/** A club whose app offers no sign-in: the first run goes from the splash straight to the main graph. */
internal fun noSignIn(server: StubServer) {
    server.store.doc("config")!!.getAsJsonObject("app_navigation_design").getAsJsonObject("login").addProperty("active", false)
}

/**
 * The start (jobs 1, 2 and 4): MainActivity shows the app, runs the start-up set-up against the
 * stand-in and applies the language the set-up chose; after the splash the main graph shows the
 * menu's first page with the bottom bar.
 */
@RunWith(RobolectricTestRunner::class)
class ShellStartTest {

    @Test
    fun startRunsTheSetUpAndAppliesTheChosenLanguage() = withStandInServer {
        val activity = start(null)
        // The same session ViewModel MakerApp asked hiltViewModel() for.
        val session = ViewModelProvider(activity)[LoginSessionViewModel::class.java]
        waitUntil { session.firstTimeFlow.value != null && Locale.getDefault().language == session.language.isoCode }
        assertEquals(true, session.languageFlow.value)
        assertTrue(activity.loginManager.getLoginType() is LoginDsp)
        assertEquals(session.language.isoCode, Locale.getDefault().language)
    }

    @Test
    fun afterTheSplashTheMenusFirstPageAndTheBottomBarAreShownAndItsCompareTabOpensTheComparator() = withStandInServer(::noSignIn) {
        // The bar's items (menu.json) and the first item's page (pages.json, "home").
        val wanted = arrayOf("Home", "Club", "Compare", "Weldaria win the opener")
        val activity = start(null)
        val shown = activity.await(*wanted)
        assertTrue(shown.toString(), shown.containsAll(wanted.toList()))

        // The Compare tab (a locked page) opens the teams comparator of its page.
        semanticsNodes(activity.window.decorView, merged = true)
            .last { "Compare" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val comparator = activity.await("Select two teams to compare")
        assertTrue(comparator.toString(), comparator.contains("Select two teams to compare"))
    }

    @Test
    fun aMandatoryUpdateShowsTheUpdateScreenOnlyWhenTheRemoteMinimumIsNewerThanTheApp() = withStandInServer(::noSignIn) {
        val activity = start(null)
        activity.await("Home")
        // The values a Remote Config fetch hands the update check (RemoteConfigFetchListener).
        activity.remoteConfig.announcementFlow.value = UpdateType.MANDATORY
        // Compared part by part as numbers: 2.9.0 is older than the app's 2.18.0.
        // The update screen is a dialog: a window of its own over the activity's.
        val updateShown = { shownWindows().any { "Frc update title" in shownTexts(it) } }
        activity.remoteConfig.languageFlow.value = "2.9.0"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(updateShown())
        activity.remoteConfig.languageFlow.value = "2.18.1"
        waitUntil(updateShown)
        assertTrue(updateShown())
    }
}
