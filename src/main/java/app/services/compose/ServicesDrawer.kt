/*
 * Shows a one-line services title above a horizontally scrolling row of service items whose width
 * comes from the screen width. An empty title falls back to the services string resource.
 * ServiceRowBuilder builds the row from the list and sends taps to onClick.
 */
package app.services.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.stadium.model.Services
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import ui.theme.Theme
import ui.theme.getColors

@Composable
fun ServicesDrawer(
    services: List<Services>,
    servicesTitle: String,
    onClick: (Services) -> Unit,
) {
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // A single service nearly fills the screen, while several leave room to see the next one. On a
    // 400 dp screen, one item is 368 dp wide and several items are 260 dp each.
    val factor = if (services.size == 1) 0.92f else 0.65f
    val itemWidth = (screenWidth * factor).dp

    Column(
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text =
                servicesTitle.ifEmpty { stringResource(R.string.services) },
            modifier = Modifier.padding(
                horizontal = Theme.spacings.screenPadding,
                vertical = Theme.spacings.itemSpacing,
            ),
            color = getColors().text.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = Theme.typography.body,
        )

        LazyRow(
            content = ServiceRowBuilder(
                itemWidth = itemWidth.value,
                services = services,
                onServiceClick = onClick
            ),
            contentPadding = PaddingValues(horizontal = Theme.spacings.itemSpacing),
            horizontalArrangement = Arrangement.spacedBy(Theme.spacings.itemSpacing),
        )
    }
}
