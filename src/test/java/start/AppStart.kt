package start

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.text.Html
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavController
import app.di.AppComponent
import com.weldaria.maker.core.LaLigaMakerApp
import com.weldaria.maker.core.MainActivity
import com.weldaria.maker.core.data.firebasemessaging.CustomFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.weldaria.maker.core.semanticsNodes
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import java.util.Date
import kotlin.system.exitProcess

/**
 * The start command (README, "Start"): not a test. It starts the stand-in servers listed in
 * stubs/standins.txt, points the app at them, launches MainActivity under Robolectric, opens the
 * deep link start.link, then runs start.steps ('|'-separated; "route:R" opens the app's route R,
 * "tap:x,y" taps the screen at x,y dp,
 * "label=text" types text into the field with that label, "ime:label" presses that field's keyboard
 * action key, "signin:email/password" posts the sign-in
 * page's form and hands its redirect to the WebView's client, "scroll:text" drags the list until that text shows,
 * "push:key=value,..." hands the app a push, "notification:title" taps its notification, anything else clicks that text). After the start and after each step it
 * waits until the app settles and writes NN-step.png and NN-step.txt (the texts on screen, one a
 * line) into start.out.
 */
fun main() {
    val result = JUnitCore().run(StartRun::class.java)
    result.failures.forEach { System.err.println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp", application = StartApp::class, shadows = [RecreateRequest::class])
class StartRun {
    private val out = File(System.getProperty("start.out", "target/start")).apply { mkdirs() }
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<MainActivity>
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @Test
    fun start() {
        val servers = (app as StartApp).servers
        // On a device the manifest's FirebaseInitProvider does this as the app starts; Robolectric
        // does not create providers.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        System.getProperty("start.data")?.takeIf { it.isNotBlank() }?.let { File(it, "remote_config.json") }
            ?.takeIf { it.exists() }?.let(::putFetchedRemoteConfig)
        try {
            val link = System.getProperty("start.link").orEmpty()
            val intent = Intent(app, MainActivity::class.java)
            if (link.isNotBlank()) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
            // Frames come only as settle() moves the clock: unpaused, Robolectric's vsync moves the
            // clock itself and runs the next frame at once, so an endless animation (the spinner)
            // keeps one idleFor from ever returning.
            ShadowChoreographer.setPaused(true)
            controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            val activity = controller.get()
            record(activity, 0, "start")
            System.getProperty("start.steps").orEmpty().split('|').filter { it.isNotBlank() }.forEachIndexed { i, step ->
                if (step.startsWith("route:")) open(controller.get(), step.removePrefix("route:"))
                else if (step.startsWith("tap:")) tap(step.removePrefix("tap:"))
                else if (step.startsWith("signin:")) signIn(step.removePrefix("signin:").substringBefore('/'), step.substringAfter('/'))
                else if (step.startsWith("allow:")) allow(step.removePrefix("allow:"))
                else if (step.startsWith("ime:")) ime(step.removePrefix("ime:"))
                else if (step.startsWith("scroll:")) scroll(step.removePrefix("scroll:"))
                else if (step.startsWith("push:")) push(step.removePrefix("push:"))
                else if (step.startsWith("notification:")) openNotification(controller.get(), step.removePrefix("notification:"))
                else if ('=' in step) type(step.substringBefore('='), step.substringAfter('=')) else click(step)
                // A screen the step opened in another activity (a player) is started as a device would.
                shadowOf(app).nextStartedActivity?.takeIf { it.component != null }?.let { opened += Robolectric.buildActivity(
                    Class.forName(it.component!!.className).asSubclass(Activity::class.java), it).setup() }
                record(controller.get(), i + 1, step)
            }
        } finally {
            servers.forEach { runCatching { it.javaClass.getMethod("stop").invoke(it) } }
        }
    }

    /** Runs the app's clock and threads until its texts stay the same for 5 s and no call is open. */
    private fun settle() {
        val http = ((app as LaLigaMakerApp).generatedComponent() as AppComponent).okHttpClientProvider.get().dispatcher
        var last: List<String>? = null
        var stable = 0L
        var waited = 0L
        while (waited < 120_000 && (stable < 5_000 || http.runningCallsCount() > 0 || RecreateRequest.pending)) {
            // The activity asked to be recreated (a language change): the controller does it, as
            // Android relaunches it, and the next screenshot is the new activity's. Its last steps
            // (the window's focus) need the new window's view root, made at its first frame, which
            // comes only as the clock moves: then the clock moves on and those steps are taken.
            if (RecreateRequest.pending) {
                RecreateRequest.pending = false
                runCatching { controller.recreate() }.onFailure {
                    if (it !is NullPointerException || controller.get().window.decorView.viewRootImpl != null) throw it
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    controller.windowFocusChanged(true).topActivityResumed(true)
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // A started screen that finished (the consent banner, on the user's choice) goes, as Android destroys it.
            opened.removeAll { c -> c.get().isFinishing.also { if (it) c.pause().stop().destroy() } }
            Thread.sleep(50) // a Compose effect's delay runs on the real clock: 5 s here are 2.5 s of it
            // A service the app starts is started, as a device would: at the step or later (the audio
            // player's, once its stream is ready).
            shadowOf(app).nextStartedService?.takeIf { it.component != null }?.let { Robolectric.buildService(
                Class.forName(it.component!!.className).asSubclass(Service::class.java), it).create().startCommand(0, 1) }
            waited += 100
            val now = texts()
            stable = if (now == last) stable + 100 else 0
            last = now
        }
    }

    private fun record(activity: Activity, index: Int, step: String) {
        settle()
        val name = "%02d-%s".format(index, step.replace(Regex("[^A-Za-z0-9]+"), "-").trim('-').take(40))
        File(out, "$name.txt").writeText(texts().joinToString("\n", postfix = "\n"))
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        rootViews().forEach { it.draw(Canvas(bitmap)) }
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote ${File(out, name)}.png/.txt")
    }

    /** Navigates to [route] with the deepest of the app's navigation controllers whose graph holds it. */
    private fun open(activity: Activity, route: String) {
        controllers(activity as LifecycleOwner).asReversed().firstOrNull { runCatching { it.navigate(route) }.isSuccess }
            ?: error("No navigation graph holds the route \"$route\"")
    }

    /**
     * The navigation controllers whose NavHost sits in [owner] (they observe its lifecycle), then
     * those of each one's back stack entries (a NavHost inside another's destination).
     */
    @Suppress("UNCHECKED_CAST")
    private fun controllers(owner: LifecycleOwner): List<NavController> {
        val observers = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }
            .get(owner.lifecycle) as Iterable<Map.Entry<Any, Any>>
        return observers.flatMap { (observer, _) ->
            observer.javaClass.declaredFields.mapNotNull { f -> runCatching { f.isAccessible = true; f.get(observer) as? NavController }.getOrNull() }
        }.distinct().flatMap { c -> listOf(c) + c.currentBackStack.value.flatMap(::controllers) }
    }

    /** The windows on screen, the activity's first and dialogs over it. */
    @Suppress("UNCHECKED_CAST")
    private fun rootViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    private fun nodes(merged: Boolean): List<SemanticsNode> = rootViews().flatMap { semanticsNodes(it, merged) }

    private fun SemanticsNode.words(): List<String> =
        (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)))
            .map { it.text } + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** The texts on screen, one a line: Compose texts and field contents, then plain TextViews. */
    private fun texts(): List<String> {
        fun textViews(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is WebView -> shadowOf(v).lastLoadDataWithBaseURL?.let { Html.fromHtml(it.data, 0).lines() }.orEmpty()
            is ViewGroup -> (0 until v.childCount).flatMap { textViews(v.getChildAt(it)) }
            else -> emptyList()
        }
        return nodes(merged = false).flatMap { n ->
            (n.config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText))).map { it.text }
        }.plus(rootViews().flatMap(::textViews)).filter { it.isNotBlank() }.plus(shade())
    }

    /** The deepest clickable element showing the text (exactly, else containing it). */
    private fun click(text: String) {
        val clickable = nodes(merged = true).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        val node = clickable.lastOrNull { text in it.words() } ?: clickable.lastOrNull { n -> n.words().any { text in it } }
        if (node != null) return node.config[SemanticsActions.OnClick].action!!.invoke().let {}
        // Else a plain view showing the text (an SDK's list item): its nearest clickable holder.
        fun found(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { found(g.getChildAt(it)) } }
        var view = rootViews().firstNotNullOfOrNull(::found) ?: error("Nothing clickable shows \"$text\"; on screen: ${texts()}")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
    }

    /** A finger's tap at "x,y" (dp from the top left), for a control that only reads touches (a drawn switch). */
    private fun tap(at: String) {
        val (x, y) = at.split(',').map { it.trim().toFloat() * app.resources.displayMetrics.density }
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(time, time, action, x, y, 0).also { rootViews().last().dispatchTouchEvent(it) }.recycle()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Plays the browser's part on the sign-in page the WebView on screen has loaded (Robolectric's
     * WebView loads no page): posts the page's form with [email] and [password] as the page would
     * and hands the redirect it answers to the WebView's client, as the WebView does with a link; a
     * page it answers instead (the form again, with an error) the WebView shows, its texts with it.
     */
    private fun signIn(email: String, password: String) {
        fun found(v: View): WebView? = v as? WebView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { found(g.getChildAt(it)) } }
        val web = rootViews().firstNotNullOfOrNull(::found) ?: error("No WebView on screen; on screen: ${texts()}")
        val url = shadowOf(web).lastLoadedUrl ?: error("The WebView loaded no page")
        val page = URL(url).readText()
        val action = Regex("<form[^>]*action=\"([^\"]*)\"").find(page)?.groupValues?.get(1) ?: error("No form on $url")
        val post = URL(URL(url), action).openConnection() as HttpURLConnection
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write("email=${URLEncoder.encode(email, "UTF-8")}&password=${URLEncoder.encode(password, "UTF-8")}".toByteArray()) }
        val location = post.getHeaderField("Location") ?: return web.loadDataWithBaseURL(url, post.inputStream.reader().readText(), "text/html", "UTF-8", url)
        val redirect = Uri.parse(location)
        post.disconnect()
        val request = object : WebResourceRequest {
            override fun getUrl() = redirect
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        if (!shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request)) web.loadUrl(redirect.toString())
    }

    /**
     * Leaves [values] (a JSON object of remote keys and values) where the Remote Config library
     * keeps a fetch from its server, as a fetch just before the start would have: the fetched
     * values in its fetch file and the fetch's time in its settings. The app's own fetchAndActivate
     * then finds a fresh fetch and activates it, and its listener copies the values.
     */
    private fun putFetchedRemoteConfig(values: File) {
        val prefix = "frc_${FirebaseApp.getInstance().options.applicationId}_firebase"
        val fetched = ConfigContainer.newBuilder().replaceConfigsWith(JSONObject(values.readText())).withFetchTime(Date()).build()
        app.openFileOutput("${prefix}_fetch.json", 0).use { it.write(fetched.toString().toByteArray()) }
        app.getSharedPreferences("${prefix}_settings", 0).edit().putInt("last_fetch_status", FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS)
            .putLong("last_fetch_time_in_millis", fetched.fetchTime.time).commit()
    }

    /** Replaces the text of the field whose label (or hint or description) is [label]. */
    private fun type(label: String, text: String) {
        field(label, SemanticsActions.SetText).action!!.invoke(AnnotatedString(text))
    }

    /** The action [key] of the last field on screen that has it and whose label holds [label]. */
    private fun <T : Function<Boolean>> field(label: String, key: SemanticsPropertyKey<AccessibilityAction<T>>): AccessibilityAction<T> =
        nodes(merged = true).filter { it.config.getOrNull(key) != null }
            .lastOrNull { n -> n.words().any { label in it } }?.config?.get(key) ?: error("No field labelled \"$label\"")

    /**
     * The user's "Allow" on the system's prompt for [permission] (e.g. android.permission.POST_NOTIFICATIONS),
     * or its switch in the system settings: granted, then the screen is left and resumed as on returning to the app.
     */
    private fun allow(permission: String) {
        shadowOf(app).grantPermissions(permission)
        controller.pause().resume()
    }

    /** Presses the keyboard's action key (search, done, go) of the field with that label, as the keyboard does. */
    private fun ime(label: String) {
        field(label, SemanticsActions.OnImeAction).action!!.invoke()
    }

    /**
     * Scrolls as a finger would until the outermost element showing [text] is within its list: drags
     * the nearest vertical list holding an element laid out with the text to bring it a quarter down
     * the list, else the largest list on screen a screen further, until it shows or the list ends.
     */
    private fun scroll(text: String) {
        fun SemanticsNode.list(): SemanticsNode? = generateSequence(parent) { it.parent }
            .firstOrNull { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null && it.config.getOrNull(SemanticsActions.ScrollBy) != null }
        repeat(60) {
            val found = nodes(merged = false).let { all -> all.firstOrNull { text in it.words() } ?: all.firstOrNull { n -> n.words().any { text in it } } }
            val list = found?.list() ?: nodes(merged = false).filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null &&
                it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }.maxByOrNull { it.boundsInWindow.height * it.boundsInWindow.width }
            // Its place unclipped (its bounds are clipped to what shows, nothing while off screen).
            val top = found?.positionInWindow?.y ?: 0f
            if (found != null && (list == null || top >= list.boundsInWindow.top && top + found.size.height <= list.boundsInWindow.bottom)) return
            val range = list?.config?.get(SemanticsProperties.VerticalScrollAxisRange) ?: error("Nothing scrolls to \"$text\"")
            if (found == null && range.value() >= range.maxValue()) error("No \"$text\" down to the list's end; on screen: ${texts()}")
            val area = list.boundsInWindow
            val by = (if (found != null) top - area.top - area.height / 4 else area.height * 0.8f).coerceIn(20 - area.height, area.height - 20)
            // Down, a move in twenty steps, a stop (no fling), up.
            val start = if (by > 0) area.bottom - 10 else area.top + 10
            val down = SystemClock.uptimeMillis()
            (0..22).forEach { i ->
                if (i == 21) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 22 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
                MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, area.center.x, start - by * i.coerceAtMost(20) / 20, 0)
                    .also { rootViews().last().dispatchTouchEvent(it) }.recycle()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        error("\"$text\" not brought on screen")
    }

    /**
     * Hands the app's messaging service a push as Firebase does: a message with the data "key=value,..."
     * (a value may hold commas; a new pair starts at ",key="), and waits until its notification shows.
     */
    private fun push(data: String) {
        val values = data.split(Regex(",(?=[A-Za-z_]\\w*=)")).associate { it.substringBefore('=') to it.substringAfter('=') }
        val shown = shade().size
        Robolectric.buildService(CustomFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("start@fcm.googleapis.com").setData(values).build())
        val deadline = System.currentTimeMillis() + 10_000
        while (shade().size == shown && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    /** Taps the notification whose title holds [title]: fires its content intent as the shade does. */
    private fun openNotification(activity: Activity, title: String) {
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        val notification = manager.allNotifications.lastOrNull { "${it.extras.getCharSequence(Notification.EXTRA_TITLE)}".contains(title) }
            ?: error("No notification titled \"$title\"; shade: ${shade()}")
        notification.contentIntent.send()
        val started = shadowOf(app).peekNextStartedActivity() ?: return
        // The activity on screen takes an intent for itself as its launch mode says: a single-top one
        // gets it as a new intent; otherwise one that clears the top takes the activity's place.
        if (started.component?.className == activity.javaClass.name &&
            app.packageManager.getActivityInfo(started.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP)
            controller.newIntent(shadowOf(app).nextStartedActivity)
        else if (started.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
            activity.windowManager.removeViewImmediate(activity.window.decorView)
    }

    /** The notification shade: each notification's channel, title and text. */
    private fun shade(): List<String> = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.map { n ->
        "notification (${n.channelId}): " + listOfNotNull(n.extras.getCharSequence(Notification.EXTRA_TITLE), n.extras.getCharSequence(Notification.EXTRA_TEXT)).joinToString(" / ")
    }
}

/**
 * Activity.recreate() as the start command runs the app: the request is noted, and the driver has
 * the activity's controller recreate it between two turns of the main looper, where it can move
 * the clock for the new window's first frame (Robolectric's own posts the controller's recreate to
 * the looper, which fails there).
 */
@Implements(Activity::class)
class RecreateRequest : ShadowActivity() {
    @Implementation
    override fun recreate() {
        pending = true
    }

    companion object {
        var pending = false
    }
}

/**
 * The app as the start command runs it: the stand-in servers are up and the app's meta-data points
 * at them before the app's own onCreate reads it (the stories SDK takes its URL there), as a
 * device's settings are there before the app's process starts.
 */
class StartApp : LaLigaMakerApp() {
    val servers = mutableListOf<Any>()

    override fun onCreate() {
        servers.addAll(startServers(this))
        super.onCreate()
    }
}

private val root = File(System.getProperty("start.root", ".."))

/** Each registered server on a free port, with the given data folder or its sample data. */
private fun startServers(app: Application): List<Any> = File(root, "stubs/standins.txt").readLines()
    .map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.map { line ->
        val (type, key, sample) = line.split(Regex("\\s+")).let { Triple(it[0], it[1], it.getOrNull(2)) }
        val data = System.getProperty("start.data")?.takeIf { it.isNotBlank() }?.let(::File) ?: sample?.let { File(root, it) }
        val server = Class.forName(type).getConstructor(File::class.java, Int::class.javaPrimitiveType).newInstance(data, 0)
        val url = server.javaClass.getMethod("start").invoke(server) as String
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData.putString(key, url)
        println("$type at $url")
        server
    }
