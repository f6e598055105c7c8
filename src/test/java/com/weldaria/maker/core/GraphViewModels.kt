package com.weldaria.maker.core

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The running application's graph. */
fun appGraph(): AppComponent =
    (RuntimeEnvironment.getApplication() as LaLigaMakerApp).generatedComponent() as AppComponent

/**
 * A ViewModel the way hiltViewModel() asks for it: the factory gets the activity component's keys
 * and its ViewModel component builder (ViewModelLifecycleImpl).
 */
fun <T : ViewModel> graphViewModel(type: Class<T>, vararg arguments: Pair<String, String>): T {
    // The screen's navigation arguments reach the ViewModel's SavedStateHandle as the intent's extras.
    val intent = Intent(RuntimeEnvironment.getApplication(), ComponentActivity::class.java)
    arguments.forEach { (key, value) -> intent.putExtra(key, value) }
    val activity = Robolectric.buildActivity(ComponentActivity::class.java, intent).setup().get()
    val activityComponent = appGraph().retainedComponentBuilder().build().activityComponentBuilder().build()
    val factory = HiltViewModelFactory(
        activityComponent.viewModelKeys, activity.defaultViewModelProviderFactory,
        activityComponent.viewModelComponentBuilder)
    return ViewModelProvider(activity, factory)[type]
}

/** Runs the main looper until done() holds or ten seconds pass. */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    do {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    } while (!done() && System.currentTimeMillis() < deadline)
}

/**
 * Runs block while the stand-in server listens at the manifest's base URL (its default address);
 * prepare may first add items to its store.
 */
fun withStandInServer(prepare: (StubServer) -> Unit = {}, block: () -> Unit) {
    val server = StubServer(port = 8080)
    prepare(server)
    server.start()
    try {
        block()
    } finally {
        server.stop()
    }
}

/** The semantics nodes of the Compose views under view (merged, or as drawn), each tree walked level by level. */
fun semanticsNodes(view: View, merged: Boolean = false): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> {
        val top = if (merged) view.semanticsOwner.rootSemanticsNode else view.semanticsOwner.unmergedRootSemanticsNode
        generateSequence(listOf(top)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten().toList()
    }
    is ViewGroup -> (0 until view.childCount).flatMap { semanticsNodes(view.getChildAt(it), merged) }
    else -> emptyList()
}

/** The texts the Compose views under view show. */
fun shownTexts(view: View): List<String> =
    semanticsNodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** Clicks the last element showing text in the windows on screen (a dialog's over the activity's). */
fun click(text: String) = shownWindows().flatMap { semanticsNodes(it, merged = true) }
    .last { n -> text in n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    .config[SemanticsActions.OnClick].action!!.invoke()

/** The windows on screen, the activity's first, then any dialog's or sheet's over it. */
@Suppress("UNCHECKED_CAST")
fun shownWindows(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
}
