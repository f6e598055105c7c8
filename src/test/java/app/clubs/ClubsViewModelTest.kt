/*
 * Checks that ClubsViewModel, given a page's competition metadata, loads that competition's
 * current edition into editionCurrentState. A competition without a current edition ends there as
 * Either.Left.
 */
package app.clubs

import app.carousel.state.ExtraMetadata
import app.carousel.state.MetadataCollection
import app.either.Either
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The clubs page (job 48) opens on the current edition of the competition its page names. */
@RunWith(RobolectricTestRunner::class)
class ClubsViewModelTest {

    private fun clubsOf(competition: String): ClubsViewModel {
        val viewModel = graphViewModel(ClubsViewModel::class.java)
        // Only the target entity id differs between the tests; the extra metadata always carries
        // male.
        val metadata = MetadataCollection("m1", "client", "competition", "competition", competition, ExtraMetadata("male"))
        // getClubsInfo suspends, so runBlocking waits for the whole load before the state is read.
        runBlocking { viewModel.getClubsInfo(listOf(metadata)) }
        return viewModel
    }

    @Test
    fun theCompetitionsCurrentEditionIsLoaded() {
        withStandInServer {
            val edition = clubsOf("c1").editionCurrentState.value.clubsEditionCurrent
            assertEquals("e1", edition.value!!.id)
        }
    }

    @Test
    fun aCompetitionWithoutACurrentEditionGivesAnError() {
        withStandInServer {
            assertTrue(clubsOf("c9").editionCurrentState.value.clubsEditionCurrent is Either.Left)
        }
    }
}
