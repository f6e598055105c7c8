/*
 * Draws sponsor logos grouped by row, one block per SponsorsRow, with the layout driven by the
 * session's sponsorsConfig. Each block has an optional header line showing the category name,
 * dividers, or both. Below it is a horizontally scrollable row of logos loaded through
 * loadGifImage. The align setting switches every block between a left layout (start arrangement,
 * start padding, no leading divider) and a centered layout (spaced, centered logos with dividers
 * on both sides of the category).
 */
package app.ui.more

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.football.model.AppSession
import app.football.model.SponsorsRow
import app.config.SponsorsAlign
import app.ui.utils.ImageLoaderUtils.loadGifImage
import ui.theme.spacings
import ui.theme.typography

@Composable
fun SponsorsDraw(
    session: AppSession,
    sponsors: List<SponsorsRow>?,
    onClickSponsor: (String) -> Unit) {

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null sponsors list leaves the column empty. Null rows still produce a block, because
        // the safe calls below skip their missing parts.
        sponsors?.forEach { sponsorsRow: SponsorsRow? ->

            Column(verticalArrangement = Arrangement.Top) {
                // The config is read inside each row, but it comes from the same session, so every
                // row shares one set of settings.
                val config = session.config.sponsorsConfig
                val showDividers = config.showDividers
                val showCategories = config.showCategories
                // Any align value other than LEFT's getAlign result falls through to the centered
                // layout.
                val isLeftAlign = config.align == SponsorsAlign.LEFT.getAlign()
                // The header row is composed only when it has a category or a divider to show.
                if (showCategories || showDividers) {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp)
                            .padding(horizontal = spacings.size50),
                        horizontalArrangement = if (isLeftAlign) Arrangement.Start else Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The leading divider appears only in centered mode. There, both dividers
                        // are weighted 1f, so they split the free width equally and keep the
                        // category text centered between them.
                        if (showDividers && !isLeftAlign) {
                            Divider(
                                Modifier
                                    .weight(1f)
                                    .then(if (showCategories) Modifier.padding(end = 8.dp) else Modifier),
                                thickness = 1.dp
                            )
                        }

                        // With dividers on, the divider padding on this side gives the text an 8dp
                        // gap.
                        if (showCategories) {
                            Text(
                                text = sponsorsRow?.category?.name.toString(),
                                modifier = Modifier,
                                style = typography.p
                            )
                        }

                        // The trailing divider appears in both modes. In left mode it fills the
                        // rest of the line after the category.
                        if (showDividers) {
                            Divider(
                                Modifier
                                    .weight(1f)
                                    .then(if (showCategories) Modifier.padding(start = 8.dp) else Modifier),
                                thickness = 1.dp
                            )
                        }
                    }
                }
                // In left mode, gaps between logos come only from each item's end padding.
                // Centered mode adds spacedBy gaps of size10 on top of the horizontal padding on
                // each item.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = if (isLeftAlign) Arrangement.Start else Arrangement.spacedBy(
                        spacings.size10,
                        Alignment.CenterHorizontally
                    ),
                    modifier = if (isLeftAlign) {
                        Modifier
                            .fillMaxWidth()
                            .padding(start = spacings.size50, top = spacings.size30, bottom = spacings.size30)
                            .horizontalScroll(rememberScrollState())
                    } else {
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = spacings.size30)
                            .horizontalScroll(rememberScrollState())
                    },
                ) {
                    val itemModifier = if (isLeftAlign) {
                        Modifier.padding(end = spacings.size30)
                    } else {
                        Modifier.padding(horizontal = spacings.size20)
                    }
                    sponsorsRow?.sponsors?.forEach { sponsor ->
                        val imageUrl = sponsor.image?.url ?: ""
                        // Each logo is limited to 32dp high and at most 80dp wide.
                        // ContentScale.Fit scales the image to fit inside that box without
                        // cropping.
                        val modifier = itemModifier
                            .height(32.dp)
                            .widthIn(max = 80.dp)
                        loadGifImage(
                            imageUrl,
                            modifier,
                            ContentScale.Fit
                        )
                    }
                }
            }
        }
    }
}
