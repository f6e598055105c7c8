/*
 * Shows a settings screen for choosing interests, driven by two view-model states: one holds the
 * loaded interests and one holds the result of saving them. While either state reports loading, a
 * full-screen progress bar replaces the whole content. Otherwise a failed save raises a snackbar,
 * and the interests result picks between a drawer with a save button, an empty view or an error
 * view with retry. Loading starts when the screen first enters composition, and retry calls the
 * same load method again.
 */
package favourites

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.either.Either
import app.error.ui.ErrorView
import app.error.ui.EmptyView
import app.onboarding.interests.InterestDrawer
import app.snackbar.ShowSnackbarMessage
import app.ui.components.GenericButton
import app.ui.components.ProgressBarFullScreen
import com.weldaria.maker.common.R
import ui.theme.AppTheme
import ui.topappbar.BackTopBar

@SuppressLint("RememberReturnType", "UnusedMaterialScaffoldPaddingParameter")
@Composable
fun SettingInterestsScreen(
    snackbarHostState: SnackbarHostState,
    viewModel: SettingInterestsViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // With no keys, remember runs the load only when this composable first enters composition, not
    // on each recomposition; the returned value is not used.
    remember {
        viewModel.getInterestsStatic(context)
    }
    Scaffold(
        topBar = {
            BackTopBar(
                title = stringResource(id = R.string.interests),
                onBack = onBack
            )
        },
        backgroundColor = AppTheme.colors.backgroundColor,
    ) { padding ->
        if (viewModel.uiInterestState.value.loading || viewModel.uiSaveInterestState.value.loading) {
            // Either flag being set hides both the save snackbar and the interest content, so a
            // save in progress blanks the list until it finishes.
            app.ui.components.ProgressBarFullScreen()
        } else {
            // A Right save result renders nothing; only a Left produces visible feedback.
            viewModel.uiSaveInterestState.value.saveInterest.let { result ->
                when (result) {
                    is Either.Right -> {
                    }
                    is Either.Left -> {
                        val failure = (result.value)
                        // The snackbar shows a fixed string resource rather than text taken from
                        // the failure value.
                        ShowSnackbarMessage(
                            snackbarHostState = snackbarHostState,
                            message = stringResource(id = R.string.save_favourite_team_error)
                        )
                    }
                }
            }
            viewModel.uiInterestState.value.interests.let { result ->
                when (result) {
                    is Either.Right -> {
                        // A Right holding null leaves the scaffold body empty, distinct from an
                        // empty list, which shows EmptyView.
                        when (val interests = result.value) {
                            null -> {
                            }
                            else -> {
                                when (interests.isEmpty()) {
                                    // A non-empty list lays out the drawer above a full-width save
                                    // button.
                                    false -> Column(
                                        modifier = Modifier
                                            .padding(padding)
                                            .fillMaxSize(),
                                        verticalArrangement = Arrangement.SpaceBetween
                                    ) {
                                        // Weight 1f gives the drawer all height left after the
                                        // button, keeping the button at the bottom regardless of
                                        // list length.
                                        Box(
                                            modifier = Modifier.weight(1f)
                                        ) {
                                            InterestDrawer(
                                                interest = interests
                                            )
                                        }
                                        // The click action is built from the same list instance
                                        // the drawer receives.
                                        GenericButton(
                                            onClick = SaveInterestsAction(viewModel, interests),
                                            modifier = Modifier
                                                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                                                .height(48.dp)
                                                .fillMaxWidth()
                                        ) {
                                            // The button's inner content comes from a shared
                                            // lambda in SettingInterestsSingletons rather than
                                            // from a local string resource.
                                            SettingInterestsSingletons.saveChangesLambda()
                                        }
                                    }
                                    else -> EmptyView(
                                        stringResource(id = R.string.no_results_available)
                                    )
                                }
                            }
                        }
                    }
                    is Either.Left -> {
                        // The Left value is handed unchanged to ErrorView, whose retry reruns the
                        // same load with the current context.
                        val failure = result.leftValue
                        ErrorView(
                            error = failure,
                            onRetry = {
                                viewModel.getInterestsStatic(context)
                            }
                        )
                    }
                }
            }
        }
    }
}
