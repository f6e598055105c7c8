package ui.belvotix

import app.either.Either
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.robolectric.RobolectricTestRunner

/** The competition players module (job 48) loads its position, nationality and team filters. */
@RunWith(RobolectricTestRunner::class)
class BelvoTixViewModelTest {

    @Test
    fun theFilterListsAreLoadedAndAnUnknownCompetitionHasNoTeams() {
        withStandInServer {
            val viewModel = graphViewModel(BelvoTixViewModel::class.java)
            viewModel.loadPositions()
            viewModel.viewModelScope.launch { viewModel.getNationalities() }
            viewModel.viewModelScope.launch { viewModel.getCompetitionTeams("c1") }
            // Polls until none of the three data values is null, which is when every loader has
            // delivered.
            idleUntil { listOf(viewModel.positionsState.value.data.value, viewModel.nationalitiesState.value.data.value, viewModel.teamsState.value.data.value).none { it == null } }
            assertEquals(listOf("pos1", "pos2"), viewModel.positionsState.value.data.value!!.map { it.id })
            assertEquals(listOf("es", "pt"), viewModel.nationalitiesState.value.data.value!!.map { it.id })
            assertEquals(listOf("t1", "t2", "t3"), viewModel.teamsState.value.data.value!!.map { it.id }.sorted())

            // An unknown competition has no teams to filter by.
            val unknown = graphViewModel(BelvoTixViewModel::class.java)
            unknown.viewModelScope.launch { unknown.getCompetitionTeams("c9") }
            // Stops on a Left as well as on a non-null value, so a failed load also ends the wait.
            idleUntil { !unknown.teamsState.value.loading && unknown.teamsState.value.data.let { it is Either.Left || it.value != null } }
            assertEquals(emptyList<String>(), unknown.teamsState.value.data.value.orEmpty().map { it.id })
        }
    }
}
