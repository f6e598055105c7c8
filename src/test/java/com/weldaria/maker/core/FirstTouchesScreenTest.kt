package com.weldaria.maker.core

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * A new user's first touches on a phone of 360 by 740 dp, drawn as a device draws: from the first
 * screen (the sign-in) through the policy, the consent banner and the consents, the onboarding and
 * the notification opt-in to the home page with its advert, then each tab of the bottom bar. Each
 * control is touched at its centre; it must have a size, lie on the screen and take the touch (the
 * next screen shows).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class FirstTouchesScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dp = app.resources.displayMetrics.density
    private val screen = Rect(0, 0, (360 * dp).toInt(), (740 * dp).toInt())

    @Test
    fun aNewUserReachesEachControlOfTheFirstScreensByTouch() = withStandInServer {
        // Frames come only as the clock moves (see start.StartRun): the sign-in's endless spinner
        // would otherwise keep the looper from ever going idle.
        ShadowChoreographer.setPaused(true)
        val activity = start(null)
        touch("Close", then = "Confirm")
        // The policy's acceptance switch is drawn: a tap at the row's end (see FirstRunTest).
        tapSwitchBeside("Policy accept text p1 android")
        touch("Confirm", then = "marketing")
        // The consent SDK's banner, an activity of its own, as Android starts it.
        val started = shadowOf(app).nextStartedActivity
        val banner = Robolectric.buildActivity(Class.forName(started.component!!.className).asSubclass(Activity::class.java), started).setup()
        touchView("Reject all")
        waitUntil { banner.get().isFinishing }
        banner.pause().stop().destroy()

        // An unchecked consent's switch shows on its row: its track is not the row's colour.
        val row = nodes().first { "marketing" in it.words() }.boundsInWindow
        val drawn = Bitmap.createBitmap(screen.width(), screen.height(), Bitmap.Config.ARGB_8888)
            .also { activity.window.decorView.draw(Canvas(it)) }
        val y = row.center.y.toInt()
        assertNotEquals("switch track against its row", drawn.getPixel(screen.width() - (3 * dp).toInt(), y),
            drawn.getPixel(screen.width() - (21 * dp).toInt(), y))
        tapSwitchBeside("Accept all")
        touch("Confirm", then = "Skip")
        touch("Skip", then = "Nt title onboarding")
        touch("Back", then = "close_ad_button")
        touch("close_ad_button", then = "Latest news")

        // The bottom bar's tabs, each opening its page.
        mapOf("Club" to "Privacy policy", "Shop" to "Forward", "Stadium" to "Riverside Ground", "Compare" to "Select two teams to compare",
            "Modules" to "Next events", "League" to "Pts table", "Home" to "Latest news").forEach { (tab, shown) -> touch(tab, then = shown) }
    }

    private fun nodes() = shownWindows().flatMap { semanticsNodes(it, merged = true) }

    private fun SemanticsNode.words(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Waits for the control showing [text], checks it has a size and lies on the screen, touches its centre and waits for [then]. */
    private fun touch(text: String, then: String) {
        fun SemanticsNode.isControl() = text in words() && config.getOrNull(SemanticsActions.OnClick) != null
        waitUntil { nodes().any { it.isControl() } }
        // The top window takes the touch: a control under a dialog is not reached.
        val window = shownWindows().last()
        val node = semanticsNodes(window, merged = true).lastOrNull { it.isControl() } ?: error("\"$text\" is covered by another window")
        val at = IntArray(2).also { window.getLocationOnScreen(it) }
        val (x, y) = node.positionInWindow.x.toInt() + at[0] to node.positionInWindow.y.toInt() + at[1]
        val place = Rect(x, y, x + node.size.width, y + node.size.height)
        assertTrue("\"$text\" at $place on a screen of $screen", !place.isEmpty && screen.contains(place))
        tap(window, node.positionInWindow.x + node.size.width / 2f, node.positionInWindow.y + node.size.height / 2f)
        waitUntil { nodes().any { then in it.words() } }
        assertTrue("\"$then\" after touching \"$text\"; shown: ${nodes().flatMap { it.words() }}", nodes().any { then in it.words() })
    }

    /** The same for a plain view showing [text] (a dialog's button). */
    private fun touchView(text: String) {
        fun found(v: View): View? = if (v is TextView && v.text.toString() == text && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { found(g.getChildAt(it)) } }
        // Until its window's first frame has laid it out.
        waitUntil { shownWindows().any { w -> found(w)?.let { it.width > 0 && it.height > 0 } == true } }
        val window = shownWindows().last { found(it) != null }
        val view = found(window)!!
        val inWindow = IntArray(2).also { view.getLocationInWindow(it) }
        val onScreen = IntArray(2).also { view.getLocationOnScreen(it) }
        val place = Rect(onScreen[0], onScreen[1], onScreen[0] + view.width, onScreen[1] + view.height)
        assertTrue("\"$text\" at $place on a screen of $screen", !place.isEmpty && screen.contains(place))
        tap(window, inWindow[0] + view.width / 2f, inWindow[1] + view.height / 2f)
    }

    /** A tap on the drawn switch at the end of the row showing [text]. */
    private fun tapSwitchBeside(text: String) {
        waitUntil { nodes().any { text in it.words() } }
        val row = nodes().first { text in it.words() }.boundsInWindow
        tap(shownWindows().last(), screen.width() - 37 * dp, row.center.y)
    }

    private fun tap(window: View, x: Float, y: Float) {
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            MotionEvent.obtain(0, 0, it, x, y, 0).also { e -> window.dispatchTouchEvent(e) }.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }
}
