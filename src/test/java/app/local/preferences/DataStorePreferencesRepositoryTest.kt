package app.local.preferences

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's DataStore preferences keep a value and give it back. */
@RunWith(RobolectricTestRunner::class)
class DataStorePreferencesRepositoryTest {
    @Test
    fun storedValuesReadBack() = runBlocking {
        val preferences = DataStorePreferencesRepositoryImpl(RuntimeEnvironment.getApplication())
        preferences.putString("LANGUAGE", "es")
        preferences.putBoolean("IS_FIRST_TIME_APP", false)
        assertEquals("es", preferences.getString("LANGUAGE"))
        assertEquals(false, preferences.getBoolean("IS_FIRST_TIME_APP"))
    }
}
