package app.sponsors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun SponsorComponent(
    campaign: String,
    viewModel: SponsorsViewModel = hiltViewModel(),
    id: String,
    modifier: Modifier = Modifier
) {

    // The Unit key runs this once per entry into composition. A later change of id or campaign
    // does not relaunch the load.
    LaunchedEffect(Unit) {
        SponsorEffect(viewModel, id, campaign)
    }

    // An id with no entry yet yields an empty list, so nothing is drawn.
    val sponsor = viewModel.campaignsByKey[id] ?: emptyList()

    SmallSponsorDrawer(modifier = modifier, sponsors = sponsor)

}
