/*
 * Composable search icon drawn centred in a full-size Box, clipped to a rounded shape whose radius
 * comes from the object style. It reads the view model on every composition. The icon's background
 * is highlighted while filtersOpen is true, and a small badge dot appears at the top-end corner
 * when a name filter is set and the filters are closed.
 */
package ui.belvotix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.topbar.LocalModuleTopBarColors
import app.ui.utils.IconUtils
import ui.theme.getColors
import ui.theme.getObjectStyle

class SearcherIconContent(
    private val viewModel: BelvoTixViewModel,
) {

    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            val shape =
                RoundedCornerShape(
                    getObjectStyle().shapes.cornerRadius(),
                )
            // filtersOpen is Compose state, so reading it here recomposes the icon when the flag
            // toggles. When closed, the background is transparent and only the tinted glyph shows.
            val background = if (viewModel.isFiltersOpen()) {
                getColors().highlight().color()
            } else {
                Color.Transparent
            }
            // Clip and background come before padding, so the highlighted shape covers the 20 dp
            // glyph plus 10 dp on each side, a 40 dp square. The tint needs the top bar colors to
            // provide iconColor; a null value throws.
            Icon(
                painter = painterResource(
                    IconUtils.getIconResourceId("search", getObjectStyle().iconSet),
                ),
                contentDescription = "Search",
                modifier = Modifier
                    .clip(shape)
                    .background(background)
                    .padding(10.dp)
                    .size(20.dp)
                    .align(Alignment.Center),
                tint = LocalModuleTopBarColors.current.iconColor!!,
            )

            // Dot shown while a name filter is active and the searcher is closed
            if (viewModel.getFiltersState().nameFilter.length >= 3 && !viewModel.isFiltersOpen()) {
                // The three-character check matches updateSearchText, which only stores name
                // filters of at least that length.
                Box(
                    modifier = Modifier
                        .size(7.dp)
                        .clip(CircleShape)
                        .background(getColors().badge().color())
                        .align(Alignment.TopEnd),
                )
            }
        }
    }
}
