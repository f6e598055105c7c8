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

    // Keyed on id and campaign, so this runs on entry into composition. A later change of id or campaign
    // relaunches the load.
    LaunchedEffect(id, campaign) {
        SponsorEffect(viewModel, id, campaign)
    }

    // An id with no entry yet yields an empty list, so nothing is drawn.
    val sponsor = viewModel.campaignsByKey[id] ?: emptyList()

    SmallSponsorDrawer(modifier = modifier, sponsors = sponsor)

}
