/*
 * Requests the sponsors for one sponsor id and format from LayoutSponsorViewModel, then draws each
 * returned row as a horizontal lazy row. The rows sit inside a padded column that is centred
 * horizontally. An error result draws nothing.
 */
package sponsors

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.either.Either
import app.football.model.SponsorsRow
import ui.theme.spacings

@Composable
fun LayoutSponsorList(
    sponsor: String,
    sponsorFormat: String,
    viewModel: LayoutSponsorViewModel = hiltViewModel<LayoutSponsorViewModel>(),
) {
    // The key is a constant, so the fetch runs once each time this enters composition, not when
    // sponsor or sponsorFormat change.
    LaunchedEffect(key1 = null) {
        viewModel.getSponsor(sponsor, sponsorFormat)
    }

    // Reading state.value here subscribes to recomposition when the view model replaces its state.
    when (val data = viewModel.state.value.sponsors) {
        is Either.Right -> {
            // Null appears both before the first load and during loading, and it renders as no
            // rows.
            val sponsorsRowData = data.value ?: emptyList<SponsorsRow>()
            Column(
                modifier = Modifier.padding(
                    horizontal = spacings.medium,
                    vertical = spacings.medium
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                sponsorsRowData.forEach { sponsorsRow ->
                    LazyRow(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null row or null sponsors list gives zero items. For example, a row
                        // with three sponsors yields indexes 0 to 2.
                        items(sponsorsRow?.sponsors?.size ?: 0) { index ->
                            with(SponsorsListItem(sponsorsRow)) { invoke(index) }
                        }
                    }
                }
            }
        }
        is Either.Left -> {

        }

    }
}
