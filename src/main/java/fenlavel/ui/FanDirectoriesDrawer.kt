/*
 * Shows the fan directories section of a module: a screen-height progress bar while the view
 * model's loading flag is set, followed by either an empty-state message or the paged list. The
 * empty message appears only when pages exist, hold zero items and appending has reached the end.
 * Otherwise the card design comes from the module's configured key and is passed with the pages to
 * FanDirectoriesList.
 */
package fenlavel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.carousel.state.Module
import app.error.ui.drawEmptyView
import fenlavel.model.FenlaVel
import app.supporters.cards.ListCardVariant
import app.football.model.SocialNetwork
import app.ui.components.ProgressBarModule
import com.weldaria.maker.common.R

@Composable
fun FanDirectoriesDrawer(
    module: Module,
    onSocialNetworkClick: (SocialNetwork) -> Unit,
    pages: LazyPagingItems<FenlaVel>?,
    viewModel: FanDirectoriesViewModel
) {
    // This if has no else, so the spinner is drawn above whichever branch below is chosen.
    if(viewModel.loading.value) Column(
        modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        ProgressBarModule()
    }

    if (pages != null && pages.itemCount == 0 && pages.loadState.append.endOfPaginationReached) {
        // Clears the flag so the spinner stops once the list is known to be empty.
        if(viewModel.loading.value) viewModel.loading.value = false
        drawEmptyView(stringResource(R.string.no_results_available))

    } else {
        // Falls back to variant A when the preset is missing or unknown
        val fenlaVelVariant =
            ListCardVariant.values().firstOrNull { it.key == module.moduleConfig.listCardDesign }
                ?: ListCardVariant.A
        FanDirectoriesList(
            viewModel,
            fenlaVelVariant,
            pages,
            onSocialNetworkClick
        )
    }
}
