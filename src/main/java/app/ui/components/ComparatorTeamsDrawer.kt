/*
 * Draws a tappable card that compares two teams side by side. A background drawer is tinted with
 * the two given colors and holds a row split into equal home and away halves. Each half shows a
 * shield image above a centered team name. An empty name is replaced by the "choose team" string.
 * The two halves differ in placeholder artwork, text padding and how the text color is chosen.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.navigation4.toHexString
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.pickReadableTextColor
import com.weldaria.maker.common.R
import ui.theme.colors
import ui.theme.spacings
import ui.theme.typography

/**
 * color and secondaryColor are packed ARGB Longs given straight to Color(...), so the alpha must
 * be in the top byte: 0xFF112233 is opaque, while 0x112233 has alpha zero and draws fully
 * transparent.
 */
@Composable
fun ComparatorTeamsDrawer(
    color: Long,
    secondaryColor: Long,
    homeShield: String,
    awayShield: String,
    homeTeamName: String,
    awayTeamName: String,
    onClick: () -> Unit
) {
    // The click handler sits on the drawer's modifier, so a tap anywhere on the card, on either
    // half, calls onClick.
    ComparatorBgDrawer(
        modifier = Modifier
            .clickable { onClick() },
        bgTint = Color(color),
        vsTint = Color(secondaryColor)
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start
        ) {

            // Both columns take weight(1f), so they split the row width evenly. The end padding
            // here and the start padding on the away column leave two medium spacings between the
            // halves.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(end = spacings.medium)
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The home shield uses the dark placeholder and the away shield the light one.
                // Both are fixed at 88dp and fitted without cropping.
                ImageLoaderUtils.loadGifImage(
                    url = homeShield,
                    modifier = Modifier.size(88.dp),
                    contentScale = ContentScale.Fit,
                    placeholder = R.drawable.placeholder_shield_dark
                )

                // Only the home name column adds 16dp of horizontal padding. The away name column
                // has none, so the away name can run wider.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top
                ) {
                    // takeIf only catches an empty string, so a name of spaces is shown as it is.
                    // The color comes from pickReadableTextColor, given the theme primary, the
                    // "TEXT_STRONG" key and the card tint as a hex string.
                    Text(
                        text = homeTeamName.takeIf { it.isNotEmpty() } ?: stringResource(R.string.choose_team),
                        modifier = Modifier.fillMaxWidth(),
                        color = pickReadableTextColor(
                            colors.primary.main,
                            "TEXT_STRONG",
                            Color(color).toHexString()
                        ),
                        textAlign = TextAlign.Center,
                        style = typography.bodyLarge
                    )
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = spacings.medium)
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                ImageLoaderUtils.loadGifImage(
                    url = awayShield,
                    modifier = Modifier.size(88.dp),
                    contentScale = ContentScale.Fit,
                    placeholder = R.drawable.placeholder_shield_light
                )

                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                ) {

                    // Unlike the home side, the away color is picked between two fixed theme
                    // colors. It uses title when a name is present and secondary() when the
                    // fallback text is shown.
                    Text(
                        text = awayTeamName.takeIf { it.isNotEmpty() } ?: stringResource(R.string.choose_team),
                        modifier = Modifier.fillMaxWidth(),
                        color = if (awayTeamName.isNotEmpty()) colors.tertiary.title
                        else colors.tertiary.secondary(),
                        textAlign = TextAlign.Center,
                        style = typography.bodyLarge
                    )
                }
            }
        }
    }
}
