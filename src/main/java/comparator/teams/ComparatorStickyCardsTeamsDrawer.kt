/*
 * Draws a sticky two-team comparison header: a full-width band between two thin dividers, holding
 * two equal-width columns, each showing a team name, a crest image and a thick colored underline.
 * The left column puts the name before the crest and aligns the text to the start, while the right
 * column mirrors that with the crest first and the text aligned to the end. A null team shows an
 * empty name and passes an empty url. Each underline color is parsed from a hex string in colors
 * and falls back to the theme's home or away color when hexToColor returns null.
 */
package comparator.teams

import comparator.ui.color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.players.Team
import app.navigation4.hexToColor
import app.ui.utils.ImageLoaderUtils.loadGifImage
import app.ui.utils.PlaceholderUtils.placeholderShieldByTheme
import ui.match.resolvePrimaryName
import ui.theme.colors as themeColors
import ui.theme.spacings
import ui.theme.typography
import unnamed.ColorHelper
import unnamed.NodeSetter

@Composable
internal fun ComparatorStickyCardsTeamsDrawer(team1: Team?, team2: Team?, colors: Pair<String, String>) {
    // Top arrangement stacks the top divider, the team band and the bottom divider with no gaps
    // between them.
    Column(verticalArrangement = Arrangement.Top) {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = NodeSetter.dividerColor(),
        )
        // No bottom padding is given, so the colored team underlines sit directly on the closing
        // divider below.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(themeColors.surface().background())
                .padding(
                    start = spacings.smallSpacing,
                    top = spacings.smallSpacing,
                    end = spacings.smallSpacing,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // Both columns take weight(1f) around a fixed spacer, so together they fill the
            // remaining width and SpaceBetween has no free space to hand out. Each column ends up
            // half of (row width minus smallSpacing).
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                ) {
                    // Both columns use the same padding, with outerSpacing at the start and
                    // innerSpacing at the end, so the right column's insets are not a mirror image
                    // of the left's.
                    Row(
                        modifier = Modifier
                            .padding(
                                start = spacings.outerSpacing,
                                top = spacings.verticalSpacing,
                                end = spacings.innerSpacing,
                                bottom = spacings.outerSpacing,
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f) gives the name whatever width the fixed-size crest and spacer
                        // leave. Longer names wrap to two lines and then end in an ellipsis.
                        Text(
                            team1?.resolvePrimaryName() ?: "",
                            modifier = Modifier.weight(1f),
                            color = ColorHelper.textColor(),
                            style = typography.bodyStyle,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                        Spacer(modifier = Modifier.width(spacings.innerSpacing))
                        // The url is whatever getShortLabel() returns, or an empty string when
                        // team1 is null, and placeholderShieldByTheme is passed alongside it.
                        loadGifImage(
                            modifier = Modifier
                                .size(spacings.imageSize),
                            contentScale = ContentScale.Fit,
                            url = team1?.getShortLabel() ?: "",
                            placeholder = placeholderShieldByTheme
                        )
                    }
                    // If colors.first cannot be parsed and hexToColor returns null, this underline
                    // takes the theme's home team color instead.
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 2.dp,
                        color = hexToColor(colors.first) ?: themeColors.teamColors().home.color,
                    )
                }
                // This fixed gap is the only space between the two halves, because both columns
                // are weighted.
                Spacer(modifier = Modifier.width(spacings.smallSpacing))
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                ) {
                    Row(
                        modifier = Modifier
                            .padding(
                                start = spacings.outerSpacing,
                                top = spacings.verticalSpacing,
                                end = spacings.innerSpacing,
                                bottom = spacings.outerSpacing,
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The crest comes before the name here, so both crests sit toward the
                        // center of the header.
                        loadGifImage(
                            modifier = Modifier
                                .size(spacings.imageSize),
                            contentScale = ContentScale.Fit,
                            url = team2?.getShortLabel() ?: "",
                            placeholder = placeholderShieldByTheme
                        )
                        Spacer(modifier = Modifier.width(spacings.innerSpacing))
                        // TextAlign.End pushes the away name toward the outer right edge,
                        // mirroring the start-aligned home name.
                        Text(
                            team2?.resolvePrimaryName() ?: "",
                            modifier = Modifier
                                .weight(1f),
                            color = ColorHelper.textColor(),
                            style = typography.bodyStyle,
                            textAlign = TextAlign.End,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }
                    // This works like the home underline, but parses colors.second and falls back
                    // to the theme's away team color.
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 2.dp,
                        color = hexToColor(colors.second) ?: themeColors.teamColors().away.color,
                    )
                }
            }
        }
        // This closing divider matches the opening one, so the band is framed by same-colored 1dp
        // lines above and below.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = NodeSetter.dividerColor(),
        )
    }
}
