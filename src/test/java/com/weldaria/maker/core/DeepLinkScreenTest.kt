package com.weldaria.maker.core

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 5: the link MainActivity is opened with opens its screen once the main graph has opened its
 * first tab. A class of its own, so that it starts as a first run (the start-up's stored state
 * lasts for the JVM).
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkScreenTest {

    @Test
    fun theLinkTheAppWasOpenedWithOpensItsScreen() = withStandInServer(::noSignIn) {
        // n3 is on no page of the menu's first tab: only its detail screen shows its title.
        val shown = start("maker://app/news?id=n3").await("Members-only: training day")
        assertTrue(shown.toString(), "Members-only: training day" in shown)
    }
}
