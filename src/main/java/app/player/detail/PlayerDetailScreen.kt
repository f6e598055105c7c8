/*
 * Renders the player detail page: a full-screen progress bar while loading, then a back bar above
 * a vertically scrolling area that wraps the drawer in the player-detail and tab colour providers.
 * The view model supplies the player result, the stats result and the navigation arguments that
 * pick the footer variant. Reading its MutableState values here makes the screen recompose when
 * the view model's fetch finishes.
 */
package app.player.detail

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.football.model.PlayersListCard
import app.football.players.CardType
import app.mapper5.fromValue as cardTypeOf
import app.http.ResponseParser.Companion.fromValue as playersListCardOf
import app.style.playerdetail.ProvidePlayerDetailColors
import app.ui.components.ProgressBarFullScreen
import theme.colors.tabs.MakerTabsColor
import com.weldaria.styles.ui.theme.Theme
import ui.topappbar.BackTopBar

@Composable
fun PlayerDetailScreen(
    telemetry: AnalyticsTracker,
    variant: FooterVariant = FooterVariant.A,
    viewModel: PlayerDetailViewModel = hiltViewModel(),
    onBackPressed: () -> Unit
) {

    // The spinner is emitted beside the Column below, not in place of it, so the page content is
    // composed during loading too.
    if (viewModel.uiStateDetailPlayer.value.loading)
        ProgressBarFullScreen()

    Column(
        verticalArrangement = Arrangement.Top
    ) {

        BackTopBar {
            onBackPressed()
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {


            // Read here because a CompositionLocal can only be read inside composition; it is
            // handed to LocaleUpdater together with the view model.
            val context = LocalContext.current



            ProvidePlayerDetailColors(Theme.colorsOverrides) {
                MakerTabsColor(Theme.colorsOverrides) {

                    // The footer variant comes from the navigation arguments, not from the parameter
                    val footerVariant = if (viewModel.isListPlayers != null && viewModel.isListPlayers == true) {
                        // Only a true isListPlayers reads the variant as a PlayersListCard; null
                        // and false both take the CardType branch below. Any card other than A or
                        // B gives footer A.
                        when (playersListCardOf(viewModel.variant)) {
                            PlayersListCard.A -> FooterVariant.A
                            PlayersListCard.B -> FooterVariant.B
                            else -> FooterVariant.A
                        }
                    } else {
                        // Card types C and D share footer C, and any other value falls back to A;
                        // for example, a CardType.D argument gives FooterVariant.C.
                        when (cardTypeOf(viewModel.variant)) {
                            CardType.A -> FooterVariant.A
                            CardType.B -> FooterVariant.B
                            CardType.C -> FooterVariant.C
                            CardType.D -> FooterVariant.C
                            else -> FooterVariant.A
                        }
                    }

                    // The Either results go to the drawer before loading finishes, starting from
                    // each state's default Right(null).
                    PlayerDetailDrawer(


                        telemetry = telemetry,
                        variant = footerVariant,
                        viewModel.uiStateDetailPlayer.value.detailPlayer,
                        viewModel.uiStateStatsPlayer.value.statsPlayer,
                        viewModel,
                        LocaleUpdater(viewModel, context)
                    )
                }
            }

        }
    }
}
