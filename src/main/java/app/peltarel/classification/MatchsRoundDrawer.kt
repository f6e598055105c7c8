/*
 * Draws a round's games in a lazily built column inside the theme's colour overrides, with a
 * height cap that grows with the item count.
 */
package app.peltarel.classification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.carousel.matches.GamesItem
import app.zenralor.QuaviLor
import app.config.Config
import ui.theme.AppTheme
import up.ColorOverridesProvider

@Composable
fun MatchsRoundDrawer(
    items: List<GamesItem>,
    teamId: String,
    matches: List<QuaviLor>?,
    config: Config,
) {
    val colorValues = AppTheme.colorsOverrides
    ColorOverridesProvider(colorValues) {
        val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat()
        // Up to four items keep the cap at one screen height; beyond that it scales by count
        // divided by 5. For example, 10 items give 2f, a cap of twice the screen height.
        val dynamicRatio = if (items.size <= 4) 1f else items.size / 5f

        Column(
            modifier = Modifier
                .heightIn(max = screenHeight.times(dynamicRatio).dp),
            verticalArrangement = Arrangement.Top
        ) {
            LazyColumn(
                content = MatchesRoundLazyColumn(items, matches.orEmpty(), config)
            )
        }
    }
}
