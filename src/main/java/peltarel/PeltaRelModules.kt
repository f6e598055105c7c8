/*
 * Chooses which screen to compose for one module of the competition hub page, based on
 * module.moduleType, and wires navigation callbacks into it. A header module gets the header
 * screen with a back action that pops the navigation stack. A content module gets the content
 * screen only when both the competition and its editions are present. Ticket buttons and entity
 * taps are routed through AppNavigation, and every navigation action is skipped when navController
 * is null.
 */
package peltarel

import androidx.compose.material3.ExperimentalMaterial3Api
import analytics.AnalyticsTracker
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavController
import app.carousel.matches.Competition
import app.carousel.matches.TicketButton
import app.carousel.state.GridConfig
import app.carousel.state.Module
import app.carousel.state.ModuleType
import app.peltarel.header.PeltaRelHeaderScreen
import app.football.model.ButtonTarget
import app.matches.stats.StatEntityType
import app.navigation4.AppNavigation
import competition.models.EditionsListByCompetition
import peltarel.content.PeltaRelContentScreen
import ui.state.ScreenState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showPeltaRelModules(
    telemetry: AnalyticsTracker,
    navController: NavController? = null,
    isHeaderVisible: Boolean,
    isContentVisible: Boolean,
    pageTitle: String,
    competitionName: String,
    competition: Competition?,
    headerImage: String,
    moduleEditions: EditionsListByCompetition?,
    module: Module,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    gridConfig: GridConfig,
    bottomSheetState: SheetState,
    openBottomSheet: (Boolean) -> Unit,
    iconTint: Color? = null,
    addSaveUnfollowBtn: Boolean,
) {
    // The handler is read here during composition so the ticket lambdas can capture it, because a
    // composition local cannot be read from inside a plain click callback.
    val uriHandler = LocalUriHandler.current

    // Builds five identical handlers, one per index of the list passed to the content screen, and
    // each one opens the tapped button's URL.
    val ticketEvents = List<(TicketButton, ButtonTarget) -> Unit>(5) {
        { urlTicket: TicketButton, buttonType: ButtonTarget ->
            val url = urlTicket.buttonUrl
            // SELF opens the URL in the in-app web view with an empty title, and any other target
            // hands the URL to the external opener.
            when (buttonType) {
                ButtonTarget.SELF -> {
                    if (navController != null) {
                        AppNavigation.navigateToWebView(
                            navController = navController,
                            url = url,
                            title = "",
                            isLinkFromNavBar = false
                        )
                    }
                }
                else -> {
                    if (navController != null) {
                        AppNavigation.openExternalUrl(navController, uriHandler, url)
                    }
                }
            }
        }
    }

    // Module types other than the two hub types compose nothing.
    when (module.moduleType) {
        ModuleType.MODULE_COMPETITION_HUB_HEADER -> {
            PeltaRelHeaderScreen(
                isHeaderVisible,
                isContentVisible,
                pageTitle,
                competitionName,
                headerImage,
                bottomSheetState,
                openBottomSheet,
                onBack = { navController?.popBackStack() }
            )
        }

        ModuleType.MODULE_COMPETITION_HUB_CONTENT -> {
            // If either competition or moduleEditions is null, the content module renders nothing
            // and isErrorOrEmptyModule is not invoked from here.
            if (competition != null) {
                if (moduleEditions != null) {
                    PeltaRelContentScreen(
                        telemetry = telemetry,
                        navController = navController,
                        isErrorOrEmptyModule = isErrorOrEmptyModule,
                        competition = competition,
                        editionsByCompetition = moduleEditions,
                        gridConfig = gridConfig,
                        onTicketButtonClicks = ticketEvents,
                        itemClicked = { id: String, type: String ->
                            if (type == StatEntityType.TEAMS.type) {
                                if (navController != null) {
                                    AppNavigation.navigateToTeamCompetition(
                                        navController = navController,
                                        from = "",
                                        teamId = id,
                                        competitionId = ""
                                    )
                                }
                            } else {
                                if (navController != null) {
                                    AppNavigation.navigateToPlayerDefault(navController, id)
                                }
                            }
                        },
                        color = iconTint,
                        // Saving or unfollowing the competition is offered only where it is not
                        // restricted.
                        isRestricted = !addSaveUnfollowBtn
                    )
                }
            }
        }

        else -> {}
    }
}
