/*
 * Drives HeaderDrawerLoadEffect for two matches read through SummaryViewModel: an upcoming g3 and
 * a finished g1. It checks the venue subtitle and the broadcasters the view model stores per match
 * id. The country code is set through LoginManager before the effects run. The assertions wait
 * until no child job of the view model's scope is still active.
 */
package app.ui.gamedetail

import app.either.Either
import app.login2.LoginManager
import com.weldaria.maker.core.appGraph
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import gamedetail.summary.SummaryViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 36: the football match header loads its venue line and broadcasters through the graph's SummaryViewModel. */
@RunWith(RobolectricTestRunner::class)
class HeaderDrawerLoadEffectTest {

    @Test
    fun upcomingMatchGetsVenueAndBroadcastersAndAFinishedOneNoBroadcasters() {
        withStandInServer {
            // The start-up step that sets the country the broadcasters are asked for.
            val loginManager = appGraph().loginManagerHolder.get() as LoginManager
            runBlocking { loginManager.checkIsoCode(loginManager.getIsoCodeAuthUseCase) }
            val viewModel = graphViewModel(SummaryViewModel::class.java)
            val upcoming = (runBlocking { viewModel.getMatchUseCase("g3") } as Either.Right).value
            val finished = (runBlocking { viewModel.getMatchUseCase("g1") } as Either.Right).value

            // Both loads are launched before the single wait below, which covers the jobs started
            // by both.
            HeaderDrawerLoadEffect(viewModel, upcoming, false).load()
            HeaderDrawerLoadEffect(viewModel, finished, false).load()
            // Until every job the effect started has ended.
            idleUntil { viewModel.viewModelScope.coroutineContext[Job]!!.children.none { it.isActive } }

            assertEquals(listOf("Sports One"), viewModel.broadcasters.getValue("g3").map { it.name })
            assertEquals("Riverside Ground", viewModel.subtitles["g3"])
            // The finished match gets no broadcasters entry at all, not an empty list.
            assertFalse(viewModel.broadcasters.containsKey("g1"))
        }
    }
}
