package com.weldaria.maker.core

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import faqs.FAQScreenViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The Application named in the manifest starts and builds its graph, and the graph's ViewModel
 * component creates a ViewModel the way hiltViewModel() asks for it.
 */
@RunWith(RobolectricTestRunner::class)
class AppGraphTest {

    @Test
    fun applicationStartsAndBuildsItsGraph() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is LaLigaMakerApp)
        assertTrue((app as LaLigaMakerApp).injected)
        val graph = app.generatedComponent() as AppComponent
        assertSame(graph.sessionStore.get(), graph.sessionStore.get())
        assertSame(graph.loginManagerHolder.get(), graph.loginManagerHolder.get())
    }

    @Test
    fun viewModelComponentCreatesAViewModelReadingFromTheStandInServer() {
        // The manifest's base URL is the stand-in server's default address.
        val server = StubServer(port = 8080)
        server.start()
        try {
            val graph = (RuntimeEnvironment.getApplication() as LaLigaMakerApp).generatedComponent() as AppComponent
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            // The factory hiltViewModel() gets from the activity component: its keys and its
            // ViewModel component builder (ViewModelLifecycleImpl).
            val activityComponent = graph.retainedComponentBuilder().build().activityComponentBuilder().build()
            val factory = HiltViewModelFactory(
                activityComponent.viewModelKeys, activity.defaultViewModelProviderFactory,
                activityComponent.viewModelComponentBuilder)
            val viewModel = ViewModelProvider(activity, factory)[FAQScreenViewModel::class.java]

            viewModel.getFAQS("v1")
            val deadline = System.currentTimeMillis() + 10_000
            do {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            } while (viewModel.faqsState.value.loading && System.currentTimeMillis() < deadline)
            assertNull(viewModel.errorState.value)
            assertEquals(2, viewModel.faqsState.value.faqs.size)
        } finally {
            server.stop()
        }
    }
}
