package app.repositories

import app.config2.RepositoryConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.weldaria.maker.repositories.remote.api.MsLayoutApi
import com.weldaria.maker.repositories.remote.api.MsMasterApi
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import com.weldaria.maker.repositories.remote.api.MsSettingsApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/** The start-up config, products, menu and page calls against the stand-in server, and the preview error rule. */
class ConfigRepositoryStubTest {

    private val server = StubServer()
    private lateinit var repository: ConfigRepository

    @Before
    fun start() {
        val retrofit = Retrofit.Builder()
            .baseUrl(server.start())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
        val config = RepositoryConfig("stub", "generic-sk", "tenant", "", "", "", "", "", "")
        repository = ConfigRepository(
            config,
            retrofit.create(MsSettingsApi::class.java),
            retrofit.create(MsLayoutApi::class.java),
            retrofit.create(MsMasterApi::class.java),
            retrofit.create(MsMiscellaneousApi::class.java)
        )
    }

    @After
    fun stop() = server.stop()

    @Test
    fun startUpCallsResolveOnTheServer() = runBlocking {
        assertNotNull(repository.getConfig())
        assertNotNull(repository.getProducts())
        assertTrue(repository.getNavBarConfig().isNotEmpty())
        assertEquals("home", repository.getPage("home").id)
    }

    @Test
    fun failedPreviewThrowsTheServersCode() {
        val e = runCatching { runBlocking { repository.getPagePreview("vip", "wrong-hash") } }.exceptionOrNull()
        assertEquals("invalid_hash", e?.message)
    }
}
