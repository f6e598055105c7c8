/*
 * Draws a centered sponsor panel: an optional title, then sponsor logos in rows of up to four,
 * then a progress bar while loading. The sponsor list arrives inside UiStateSponsors as an Either.
 * A Right with a list draws the logos through loadGifImage. A Left draws nothing. A null uiState
 * leaves only the title. The title colour is resolved from the GridConfig.
 */
package sponsors3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.carousel.state.GridConfig
import app.either.Either
import app.ui.components.ProgressBarModule
import app.ui.utils.ImageLoaderUtils.loadGifImage
import app.ui.utils.resolveTextColor
import sponsors3.SponsorsViewModel.UiStateSponsors
import ui.theme.AppTheme
import ui.theme.getColors
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
fun SponsorsDrawer(
    uiState: UiStateSponsors?,
    gridConfig: GridConfig,
    title: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // An empty title removes both the text and the spacer below it, so the logos start at the
        // top of the column.
        if (title.isNotEmpty()) {
            // If gridConfig resolves no text color, the theme's main text colour is used instead.
            Text(
                text = title,
                style = getTypography().title,
                color = resolveTextColor(gridConfig) ?: getColors().text.primary
            )
            // The Spacer has no size of its own and takes it from padding on every side, so the
            // vertical gap is twice size30.
            Spacer(modifier = Modifier.padding(getSpacings().size30))
        }

        uiState?.let { state ->

            when (val result = state.sponsors) {
                is Either.Right -> {
                    // A Right with a null list draws nothing, the same as a Left.
                    result.value?.let { sponsors ->
                        val imageModifier = Modifier.padding(horizontal = AppTheme.spacings.size20)
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // chunked(4) splits ten sponsors into rows of 4, 4 and 2. spacedBy
                            // with CenterHorizontally centres the short last row.
                            sponsors.chunked(4).forEach { chunk ->
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = getSpacings().size30),
                                    horizontalArrangement = Arrangement.spacedBy(getSpacings().size20, Alignment.CenterHorizontally),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // A null sponsor or a missing image still takes a slot in the
                                    // row and passes an empty url. Each logo fits within a box
                                    // 32dp high and at most 80dp wide, and ContentScale.Fit keeps
                                    // its aspect ratio.
                                    chunk.forEach { sponsor ->

                                        loadGifImage(
                                            url = sponsor?.image?.url.orEmpty(),
                                            modifier = imageModifier
                                                .height(32.dp)
                                                .widthIn(max = 80.dp),
                                            contentScale = ContentScale.Fit
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                is Either.Left -> {
                    // Nothing is shown on error
                }
            }

            // The loading flag is checked separately from the result, so the progress bar can
            // appear below logos that are already drawn.
            if (state.loading) {
                ProgressBarModule()
            }
        }
    }
}
