/*
 * Shows the favourite-team onboarding step. It shows a progress bar while the view model's
 * loadingState is loading and otherwise picks a view from teamsState. A failed load, an empty list
 * and a non-empty list each get their own view. The team selection is shared with the caller
 * through selectedId and canContinue, and each pick in the drawer goes out through onSelectedTeam.
 */
package app.onboarding.favteam

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.either.Either
import app.error.ui.GenericErrorView
import app.ui.components.ProgressBarFullScreen
import com.weldaria.maker.common.R

@Composable
fun FavTeamScreen(
    viewModel: FavTeamViewModel = hiltViewModel(),
    selectedId: MutableState<String>? = remember { mutableStateOf("") },
    canContinue: MutableState<Boolean>,
    paddingValues: PaddingValues,
    context: Context,
    onSelectedTeam: (String) -> Unit
) {
    when {
        viewModel.loadingState.value.loading -> {
            ProgressBarFullScreen()
        }

        else -> {
            // A Left result shows an error view whose button calls getTeams again, which replaces
            // teamsState and recomposes this branch.
            when (val response = viewModel.teamsState.value.teams) {
                is Either.Left -> GenericErrorView(
                    title = stringResource(R.string.title_error_teams),
                    text = stringResource(R.string.text_error_teams),
                    onClick = {
                        viewModel.getTeams()
                    }

                )

                is Either.Right -> {
                    val teamsToShow = response.value
                    // Right(null) is the view model's default and its value while a load runs, so
                    // nothing is drawn then.
                    teamsToShow?.let {
                        if (it.isNotEmpty()) {
                            val firstId = it.firstOrNull()?.id
                            // Preselect the first team unless a selection already exists
                            if (selectedId?.value.isNullOrEmpty() && selectedId != null) {
                                // Falls back to an empty string when the first team has no id.
                                selectedId.value = firstId ?: ""
                            }
                            // Set during composition, so continuing is enabled whenever a
                            // non-empty list is shown.
                            canContinue.value = true
                            FavTeamDrawer(
                                teams = it,
                                selectedId = selectedId,
                                hasSelection = canContinue,
                                contentPadding = paddingValues,
                                visible = true,
                                selectedItemId = { teamId ->
                                    onSelectedTeam(teamId)
                                }
                            )
                        } else {
                            // An empty list gets no retry button, unlike the Left case.
                            GenericErrorView(
                                title = stringResource(R.string.empty_title),
                                text = stringResource(R.string.empty_teams),
                                onClick = null
                            )
                        }
                    }
                }
            }
        }
    }

}
