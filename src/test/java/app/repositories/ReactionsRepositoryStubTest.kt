package app.repositories

import app.di2.PolymorphicAdapterFactory
import app.di2.StabilityMarkerC
import app.football.model.Language
import com.weldaria.maker.repositories.remote.api.MsAssetsApi
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.reactions.UserReactionPostDto
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/** A write through the data layer: a guest's reaction reaches the stand-in server and later reads show it. */
@RunWith(RobolectricTestRunner::class)
class ReactionsRepositoryStubTest {

    @Test
    fun aReactionChangesTheCountsAndReplacesTheUsersEarlierOne() = runBlocking {
        val server = StubServer()
        try {
            val network = StabilityMarkerC()
            val client = network.provideOkHttpClient(Language("", "", null, null, "", "", false, false), Authenticator.NONE)
            val retrofit = network.provideRetrofit(server.start(), client, PolymorphicAdapterFactory().create())
            val repository = ReactionsRepository(
                network.provideRepositoryConfig(RuntimeEnvironment.getApplication()),
                retrofit.create(MsContentApi::class.java),
                retrofit.create(MsAssetsApi::class.java)
            )
            val news = ReactionsRepository.ReactionSection.NEWS
            repository.postReaction(news, "match-report", UserReactionPostDto("guest-1", "sad"), null)
            repository.postReaction(news, "match-report", UserReactionPostDto("guest-1", "champions"), null)
            val counts = repository.getReactions(news, "match-report").reactions!!
            assertEquals(0, counts.sad)
            assertEquals(1, counts.champions)
        } finally {
            server.stop()
        }
    }
}
