package app.repositories

import app.config2.RepositoryConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.weldaria.maker.repositories.remote.api.MsSettingsApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/** The start-up brandings calls against the stand-in server: its routes and the error path. */
class BrandingsRepositoryStubTest {

    private val server = StubServer()
    private lateinit var repository: BrandingsRepository

    @Before
    fun start() {
        val retrofit = Retrofit.Builder()
            .baseUrl(server.start())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
        val config = RepositoryConfig("sk", "generic-sk", "tenant", "", "", "", "", "", "")
        repository = BrandingsRepository(config, retrofit.create(MsSettingsApi::class.java))
    }

    @After
    fun stop() = server.stop()

    @Test
    fun startUpBrandingsResolveOnTheServer() = runBlocking {
        assertNotNull(repository.getBrandingsDefault())
        assertNotNull(repository.getBrandStyles())
    }

    @Test
    fun unknownBrandingThrowsAnEmptyState() {
        val e = runCatching { runBlocking { repository.getBrandingsById("no-such-branding") } }.exceptionOrNull()
        assertEquals(404, (e as HttpException).code())
        assertTrue(e.toUiError() is UiError.EmptyState)
    }
}
