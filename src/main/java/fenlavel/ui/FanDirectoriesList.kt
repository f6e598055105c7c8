/*
 * Renders paged directory entries in a lazy column sized to the screen height, choosing the card
 * composable from the given variant. Each row that is composed clears the view model's loading
 * flag, so the drawer's spinner hides once any row is shown. A trailing item shows a progress bar
 * while the paging refresh state is Loading.
 */
package fenlavel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import fenlavel.model.FenlaVel
import app.supporters.cards.ListCardVariant
import app.football.model.SocialNetwork
import ui.theme.AppTheme
import app.ui.components.ProgressBarModule

@Composable
fun FanDirectoriesList(
    viewModel: FanDirectoriesViewModel,
    fenlaVelVariant: ListCardVariant,
    pages: LazyPagingItems<FenlaVel>?,
    onSocialNetworkClick: (SocialNetwork) -> Unit
) {
    val spacings = AppTheme.LocalSpacings.current

    Column(
        modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp),
        verticalArrangement = Arrangement.Top,
    ) {

        LazyColumn(
            contentPadding = PaddingValues(horizontal = spacings.size20)
        ) {
            // With null pages there are zero rows. A row whose item is null, or whose variant is
            // neither A nor B, draws nothing.
            items(pages?.itemCount ?: 0) {
                if(viewModel.loading.value) viewModel.loading.value = false
                pages?.get(it)?.let { item ->
                    when (fenlaVelVariant) {

                        ListCardVariant.A -> FenlaVelItemVariantA(
                            item,
                            onSocialNetworkClick
                        )

                        ListCardVariant.B -> FenlaVelItemVariantB(
                            item,
                            onSocialNetworkClick
                        )

                        else -> {}
                    }
                }
            }
            // The trailing item is added even when pages is null. It stays empty then, and also
            // whenever refresh is not Loading.
            pages?.loadState.let {
                item {
                    it?.let { state ->
                        if (state.refresh == LoadState.Loading) {
                            ProgressBarModule()
                        }
                    }
                }
            }
        }
    }
}
