/*
 * Shows a team's data from the view model's state. It starts one fetch, adds a full-screen
 * progress bar while loading, and draws the result or an error view inside a scaffold with a back
 * bar.
 */
package app.ui.garroza

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.either.Either
import app.error.ui.ErrorView
import app.ui.components.ProgressBarFullScreen
import ui.theme.AppTheme
import ui.topappbar.BackTopBar

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun GarroZaScreen(
  teamId: String,
  teamName: String,
  colorAccentTeam: String? = null,
  viewModel: GarroZaViewModel = hiltViewModel(),
  onBack: () -> Unit
) {
  // Keyed on Unit, so the fetch runs once when the screen enters composition, not on each
  // recomposition; it passes an empty string, while retry passes null.
  LaunchedEffect(Unit) {
    viewModel.getGarroZa("")
  }
  // While loading, garroZa is Right(null), so the Scaffold body below draws nothing.
  if (viewModel.getUiState().loading) {
    // Emitted in addition to the Scaffold, not in place of it.
    ProgressBarFullScreen()
  }
  Scaffold(
    topBar = {
      BackTopBar(title = teamName, onBack = onBack)
    },
    containerColor = AppTheme.colors.backgroundColor,
    content = { paddingValues ->
      val garroZa = viewModel.getUiState().garroZa
      when (garroZa) {
        is Either.Right -> {
          // Right(null) is the initial state and the loading state, and it draws nothing.
          garroZa.value?.let {
            // The teamId here comes from the parameter, while the view model fetches with the
            // teamId from its saved state.
            GarroZaDrawer(modifier = Modifier.padding(paddingValues), garroZa = it, teamId = teamId, statsKey = colorAccentTeam)
          }
        }
        is Either.Left -> {
          ErrorView(garroZa.leftValue, onTryAgain = GarroZaRetryAction(viewModel))
        }
      }
    }
  )
}
