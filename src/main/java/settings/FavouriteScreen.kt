/*
 * Composable settings screen showing a back top bar and two menu rows, team and player, in a
 * column. Each row is drawn by drawMenuItem with the shared telemetry tracker and a callback
 * object that navigates through the given NavController. onBack is handed straight to the top bar,
 * and the theme's background color fills the Scaffold.
 */
package settings

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.ui.more.drawMenuItem
import app.mappers.DtoMappers.emptyPageConfig
import com.weldaria.maker.common.R
import navigation2.NavBarItem
import ui.theme.AppTheme
import ui.topappbar.BackTopBar

@Composable
fun FavouriteScreen(
    navController: NavController,
    telemetry: AnalyticsTracker,
    onBack: () -> Unit
) {
    val colors = AppTheme.colors

    // The Scaffold's contentPadding is applied to the column so the rows are not drawn under the
    // top bar.
    Scaffold(
        topBar = {
            BackTopBar(
                title = stringResource(R.string.favourites),
                onBack = onBack
            )
        },
        containerColor = colors.backgroundColor
    ) { contentPadding ->
        Column(
            modifier = Modifier.padding(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both rows share the chevron_right icon name, an empty page config and a null last
            // argument; only the title and navigation target differ.
            drawMenuItem(
                NavBarItem(stringResource(R.string.team), "chevron_right", emptyPageConfig(), null),
                telemetry,
                NavigateToFavouriteTeam(navController)
            )
            drawMenuItem(
                NavBarItem(stringResource(R.string.player), "chevron_right", emptyPageConfig(), null),
                telemetry,
                NavigateToFavouritePlayer(navController)
            )
        }
    }
}
