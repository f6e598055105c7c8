package com.weldaria.maker

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The resources aapt builds from src/main/res reach the app under their pinned ids. */
@RunWith(RobolectricTestRunner::class)
class ResourcePackageTest {
    @Test
    fun pinnedIdResolvesInTheLoadedPackage() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(0x7f120039, R.string.app_name)
        assertEquals("Maker", context.getString(R.string.app_name))
    }
}
