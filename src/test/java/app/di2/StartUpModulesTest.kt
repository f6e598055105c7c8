package app.di2

import app.football.model.Language
import app.repositories.BrandingsRepository
import app.repositories.ConfigRepository
import com.weldaria.maker.repositories.remote.api.MsLayoutApi
import com.weldaria.maker.repositories.remote.api.MsMasterApi
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import com.weldaria.maker.repositories.remote.api.MsSettingsApi
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/**
 * The start-up modules the application component calls: the keys from the manifest settings, the
 * first session built from them, and the network module's client reading from the stand-in server
 * (the brandings, and the product of the app's subscription key).
 */
@RunWith(RobolectricTestRunner::class)
class StartUpModulesTest {

    @Test
    fun sessionStartsFromTheSettings() {
        val keys = StabilityMarkerC().provideRepositoryConfig(RuntimeEnvironment.getApplication())
        assertEquals("stub", keys.subscriptionKey)
        val session = StabilityMarkerA().provideAppSession(keys)
        assertEquals(keys.xTenantAppKey, session.config.xTenantAppKey)
        assertNull(session.guest)
    }

    @Test
    fun networkModuleReadsFromTheStandInServer() = runBlocking {
        val server = StubServer()
        try {
            val network = StabilityMarkerC()
            val client = network.provideOkHttpClient(Language("", "", null, null, "", "", false, false), Authenticator.NONE)
            val retrofit = network.provideRetrofit(server.start(), client, PolymorphicAdapterFactory().create())
            val keys = network.provideRepositoryConfig(RuntimeEnvironment.getApplication())
            assertNotNull(BrandingsRepository(keys, retrofit.create(MsSettingsApi::class.java)).getBrandingsDefault())
            // The products call carries the app's own subscription key, under which the stand-in keeps its product.
            val config = ConfigRepository(keys, retrofit.create(MsSettingsApi::class.java), retrofit.create(MsLayoutApi::class.java),
                retrofit.create(MsMasterApi::class.java), retrofit.create(MsMiscellaneousApi::class.java))
            assertEquals("default", config.getProducts().id)
        } finally {
            server.stop()
        }
    }
}
