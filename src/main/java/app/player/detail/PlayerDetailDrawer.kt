/*
 * Renders the player detail content from a loaded-or-failed result. A failure shows an error view
 * whose retry runs DetailPlayerInfoCoroutine in the view model's scope. A loaded player reports a
 * screen view, shows a moments grid filtered by the player's tags, builds the tab lists, picks an
 * accent colour and then hands everything to ShowPlayerInfo. A loaded but null player renders
 * nothing.
 */
package app.player.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker
import analytics.ScreenRouteMapper
import app.either.Either
import app.error.ui.ErrorView
import app.football.model.Category
import app.mapper5.randomAlphanumeric
import app.navigation4.hexToColor
import app.repositories.UiError
import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.data_source.BlazeWidgetLabel
import com.ixsafen.blazesdk.features.moments.widgets.compose.BlazeComposeWidgetMomentsStateHandler
import com.ixsafen.blazesdk.features.moments.widgets.compose.grid.BlazeComposeMomentsWidgetGridView
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout
import com.weldaria.maker.common.R
import config.TelemetryScreen
import player.DetailPlayer
import wsc.LoggingWidgetDelegate
import wsc.WidgetLabelMapper

@Composable
fun PlayerDetailDrawer(
    telemetry: AnalyticsTracker,
    variant: FooterVariant,
    detailPlayer: Either<UiError, DetailPlayer?>,
    statsPlayer: Either<UiError, Any?>,
    viewModel: PlayerDetailViewModel,
    onSetLanguage: () -> Unit
) {

    val context = LocalContext.current
    // Declared as var because, when the widget reports no data, both lists are replaced with
    // versions that end in a Media tab.
    var list: List<Category> = PlayerDetailViewModel.createTabs(context)
    var bioList: List<Category> = PlayerDetailViewModel.createBioTabs(context)

    // Starts true, so no Media tab appears until the widget's delegate reports empty data;
    // onEmptyData(true) sets it to false, and the resulting recomposition adds the tab.
    var isWscWidgetLoaded by remember { mutableStateOf(true) }

    when (detailPlayer) {
        is Either.Left -> {
            ErrorView(detailPlayer.leftValue, onTryAgain = {
                viewModel.viewModelScope.launch {
                    DetailPlayerInfoCoroutine(viewModel)
                }
            })
        }

        is Either.Right -> {
            val player = detailPlayer.value
            if (player != null) {
                // Keyed on Unit, so the event fires once when this branch enters composition, not
                // on every recomposition; the title falls back from nickname to name to n/a, so an
                // empty nickname with the name Ana gives Ana.
                LaunchedEffect(Unit) {
                    val pageTitle =
                        player.nickname.ifEmpty { player.name.ifEmpty { "n/a" } }
                    telemetry.trackEvent(
                        ScreenRouteMapper(TelemetryScreen.PLAYERS_SLUG).routeWith(pageTitle, ""),
                        null
                    )
                }
                // A new id with a random 16-character suffix is made only when wscTags change, and
                // that in turn recreates the state handler below.
                val widgetId = remember(player.wscTags) {
                    "moments-widget-grid-compose - " + randomAlphanumeric(16)
                }


                // Two-column grid whose data source is limited by mustInclude to the labels mapped
                // from the player's tags.
                val blazeMomentsGridWidgetState = remember(widgetId) {
                    BlazeComposeWidgetMomentsStateHandler(
                        widgetId = widgetId,
                        widgetLayout = BlazeWidgetLayout.Presets.MomentsWidget.Grid.twoColumnsVerticalRectangles,
                        dataSourceType = BlazeDataSourceType.Labels(
                            BlazeWidgetLabel.mustInclude(
                                *WidgetLabelMapper.mapToWidgetLabels(
                                    player.wscTags
                                ).toTypedArray()
                            )
                        ),
                        widgetDelegate = LoggingWidgetDelegate(
                            onEmptyData = {
                                isWscWidgetLoaded = !it
                            }
                        )
                    )
                }

                BlazeComposeMomentsWidgetGridView(
                    Modifier,
                    blazeMomentsGridWidgetState
                )

                // Without a loaded widget the media content gets its own tab
                if (viewModel.session.config.activeWSC) {
                    if (!isWscWidgetLoaded) {
                        // Both lists are rebuilt from fresh factory results rather than from list
                        // and bioList, so repeated recompositions add Media only once.
                        list = PlayerDetailViewModel.createTabs(context).plus(
                            Category(
                                stringResource(R.string.media),
                                stringResource(R.string.media),
                                ""
                            )
                        )
                        bioList = PlayerDetailViewModel.createBioTabs(context).plus(
                            Category(
                                stringResource(R.string.media),
                                stringResource(R.string.media),
                                ""
                            )
                        )
                    }
                }


                // The first squad whose team is marked ownTeam; squads with a null team or with
                // ownTeam false are skipped.
                val mainClub =
                    player.squads.filter { it.team?.ownTeam == true }.firstOrNull()

                // Null when there is no such squad, when its team is null or when the team has no
                // accent colour.
                val color = if (mainClub != null) {
                    val mainTeam = mainClub.team
                    mainTeam?.colorAccent?.hexToColor()
                } else {
                    null
                }

                ShowPlayerInfo(
                    player,
                    list,
                    bioList,
                    variant,
                    color,
                    onSetLanguage
                )
            }
        }
    }
}
