package com.weldaria.maker.core

import app.di.AppComponent
import faqs.FAQScreenViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
        withStandInServer {
            val viewModel = graphViewModel(FAQScreenViewModel::class.java)

            viewModel.getFAQS("v1")
            idleUntil { !viewModel.faqsState.value.loading }
            assertNull(viewModel.errorState.value)
            assertEquals(2, viewModel.faqsState.value.faqs.size)
        }
    }
}
