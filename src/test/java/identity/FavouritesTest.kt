package identity

import androidx.compose.runtime.mutableStateOf
import app.either.Either
import com.weldaria.maker.core.appGraph
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.signInSampleFan
import com.weldaria.maker.core.withStandInServer
import favourites.FavouritePlayerViewModel
import favourites.FavouriteTeamViewModel
import favourites.SaveTeamAction
import favourites.SettingInterestsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 73 and 74: the favourite team and players, and the interests. */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest {

    @Test
    fun favouriteTeamIsChosenAndItsSquadOffersThePlayers() = withStandInServer {
        signInSampleFan()
        val team = graphViewModel(FavouriteTeamViewModel::class.java)
        // Only the teams are waited for, but the favourites are then hard-cast to Right. So the
        // favourites must have loaded by the time the teams arrive, or the cast throws.
        idleUntil { (team.teamsState.value.teams as? Either.Right)?.value != null }
        assertEquals("t1", (team.favouritesState.value.favourites as Either.Right).value?.team)

        // The save is started directly, not from the screen, with the chosen team id held in a
        // Compose state as the action expects.
        SaveTeamAction(team, mutableStateOf("t2")).invoke()
        // The save result shows in favouritesState only later, so the test polls for "t2" before
        // the hard-cast check.
        idleUntil { (team.favouritesState.value.favourites as? Either.Right)?.value?.team == "t2" }
        assertEquals("t2", (team.favouritesState.value.favourites as Either.Right).value?.team)

        val players = graphViewModel(FavouritePlayerViewModel::class.java)
        idleUntil { (players.squadState.value.squad as? Either.Right)?.value != null }
        assertTrue((players.squadState.value.squad as Either.Right).value != null)
    }

    @Test
    fun interestsShowTheFansChoices() = withStandInServer {
        signInSampleFan()
        val viewModel = graphViewModel(SettingInterestsViewModel::class.java)
        // Here the interests load has to be started explicitly with the app's context; the view
        // model is not left to start it.
        viewModel.getInterestsStatic(appGraph().context())
        idleUntil { (viewModel.uiInterestState.value.interests as? Either.Right)?.value != null }
        val interests = (viewModel.uiInterestState.value.interests as Either.Right).value!!
        // Both checks together show that the list follows the fan's own choices and is neither all
        // selected nor all unselected.
        assertTrue(interests.any { it.isSelected })
        assertTrue(interests.any { !it.isSelected })
    }
}
