package app.navigation2

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.carousel.state.PageCategory
import app.navigation4.AppNavigation
import app.teamdetail.TeamDetailSingleScreen
import peltarel.content.OpenMatchOnClick
import peltarel.content.OpenVideoOnClick

/**
 * The team page route (teamDetailSingle/?source=&teamId=&competitionId=): the screen's view model
 * reads teamId and source from the entry; the competition goes to the screen. Matches open the
 * match page, videos the video, players their detail and the stadium its venue page.
 */
class TeamDetailContent(
    private val navController: NavHostController,
    private val telemetry: AnalyticsTracker,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        TeamDetailSingleScreen(
            telemetry = telemetry,
            onBack = PopBackStackAction6(navController),
            onMatchClick = OpenMatchOnClick(navController),
            onVideoClick = OpenVideoOnClick(navController),
            onPlayerClick = { AppNavigation.navigateToPlayerDefault(navController, it.id) },
            onStadiumClick = { AppNavigation.navigateToContent(navController, PageCategory.VENUE.type, it, false) },
            competitionId = entry.arguments?.getString("competitionId"),
        )
    }
}
