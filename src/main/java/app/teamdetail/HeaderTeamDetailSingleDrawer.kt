/*
 * Builds the header of a team detail screen in Compose, a fixed-height box that layers a
 * background image and gradient under a top bar and a shield-and-name block.
 * HeaderTeamDetailSingleDrawer is the entry point: it feeds the view model's logo URL to the
 * background, onBack to the top bar and onStadiumClick to the name block. The top bar shows one
 * icon per non-empty link field of the Team, opened through the platform URI handler. The name
 * block starts getVenueIds once and reads getTeamFullName and teamShortName to decide whether a
 * tappable subtitle row appears.
 */
package app.teamdetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.football.model.WallpaperSize
import app.football.players.NameLength
import app.football.players.Team
import app.navigation4.resolveImageUrl
import app.ui.utils.IconUtils
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import com.weldaria.maker.common.R
import kotlinx.coroutines.launch
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography
import app.teamdetail.HeaderTeamDetailSingletons.headerDrawerLambda

/**
 * Draws a full-size cropped image with a gradient over it; an empty image string skips the image
 * so only the gradient remains.
 */
@Composable
fun HeaderBackgroundImage(image: String) {
    if (image.isNotEmpty()) {
        ImageLoaderUtils.loadGifImage(
            url = image,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
    // Declared after the image so it stacks on top inside the Box; the gradient runs from
    // transparent at the top to the fixed end color at the bottom, keeping header text and icons
    // legible over any picture.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(Color.Transparent, Color(0xFF16002B))
                )
            )
    )
}

/**
 * The background fills the 252dp box, and the column overlays the 64dp top bar and the 182dp
 * shield block, which together take 246dp, leaving 6dp of background below them.
 */
@Composable
fun HeaderTeamDetailSingleDrawer(
    team: Team,
    viewModel: TeamDetailSingleViewModel,
    onBack: () -> Unit,
    onStadiumClick: (String) -> Unit
) {
    Box(modifier = Modifier.height(252.dp).fillMaxWidth()) {
        // The background reads teamLogoUrl from the view model rather than a Team field, so it can
        // differ from the shield image chosen in ShieldAndTeamName.
        HeaderBackgroundImage(viewModel.teamLogoUrl.value)
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            HeaderTopBar(onBack = onBack, team = team)
            ShieldAndTeamName(
                team = team,
                viewModel = viewModel,
                onStadiumClick = onStadiumClick
            )
        }
    }
}

@Composable
fun HeaderTopBar(
    onBack: () -> Unit, team: Team
) {
    // Read here in composable scope, since the click lambdas below are not composable and cannot
    // call LocalUriHandler.current themselves.
    val uriHandler = LocalUriHandler.current
    // SpaceBetween puts the back button at the start and the group of link icons at the end.
    Row(
        modifier = Modifier.height(64.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The button's content comes from headerDrawerLambda in HeaderTeamDetailSingletons; only
        // the click is wired here.
        IconButton(onClick = { onBack() },
            content = headerDrawerLambda)
        Row(horizontalArrangement = Arrangement.Start) {
            // Each link icon appears only when its URL field is non-empty, so a team with no links
            // gets a bar with just the back button. This web icon uses small horizontal padding
            // while the other three use medium.
            if (team.webPageUrl.isNotEmpty()) {
                // Two click handlers are attached here: the button's onClick from
                // OpenTeamLinkAction and the image's own clickable, which opens webPageUrl
                // directly.
                IconButton(onClick = OpenTeamLinkAction(uriHandler, team), content = {
                    Image(
                        painter = painterResource(
                            IconUtils.getIconResourceId(
                                "link",
                                getObjectStyle().iconType
                            )
                        ),
                        contentDescription = "Web",
                        modifier = Modifier
                            .padding(horizontal = getSpacings().small)
                            .clickable {
                                // openUri throws when no app can handle the link; catching it
                                // keeps an unsupported URL from crashing the screen.
                                try {
                                    uriHandler.openUri(
                                        team.webPageUrl
                                    )
                                } catch (e: Exception) {
                                    // Links that no app can open are ignored
                                }
                            },
                        colorFilter = ColorFilter.tint(getColors().header.icon)
                    )
                })
            }
            // Same pattern as the web link for instagramUrl; the button's onClick comes from
            // OpenWebLinkAction.
            if (team.instagramUrl.isNotEmpty()) {
                IconButton(onClick = OpenWebLinkAction(uriHandler, team), content = {
                    Image(
                        painter = painterResource(
                            IconUtils.getIconResourceId(
                                "instagram",
                                getObjectStyle().iconType
                            )
                        ),
                        contentDescription = stringResource(R.string.instagram),
                        modifier = Modifier
                            .padding(horizontal = getSpacings().medium)
                            .clickable {
                                try {
                                    uriHandler.openUri(
                                        team.instagramUrl
                                    )
                                } catch (e: Exception) {
                                    // Links that no app can open are ignored
                                }
                            },
                        colorFilter = ColorFilter.tint(getColors().header.icon)
                    )
                })
            }
            // Same pattern for twitterUrl, drawn with the "x" icon, with OpenSocialLinkAction as
            // onClick.
            if (team.twitterUrl.isNotEmpty()) {
                IconButton(onClick = OpenSocialLinkAction(uriHandler, team), content = {
                    Image(
                        painter = painterResource(
                            IconUtils.getIconResourceId(
                                "x",
                                getObjectStyle().iconType
                            )
                        ),
                        contentDescription = stringResource(R.string.twitter),
                        modifier = Modifier
                            .padding(horizontal = getSpacings().medium)
                            .clickable {
                                try {
                                    uriHandler.openUri(
                                        team.twitterUrl
                                    )
                                } catch (e: Exception) {
                                    // Links that no app can open are ignored
                                }
                            },
                        colorFilter = ColorFilter.tint(getColors().header.icon)
                    )
                })
            }
            // Same pattern for facebookUrl, with OpenVideoLinkAction as onClick.
            if (team.facebookUrl.isNotEmpty()) {
                IconButton(onClick = OpenVideoLinkAction(uriHandler, team), content = {
                    Image(
                        painter = painterResource(
                            IconUtils.getIconResourceId(
                                "facebook",
                                getObjectStyle().iconType
                            )
                        ),
                        contentDescription = stringResource(R.string.facebook),
                        modifier = Modifier
                            .padding(horizontal = getSpacings().medium)
                            .clickable {
                                try {
                                    uriHandler.openUri(
                                        team.facebookUrl
                                    )
                                } catch (e: Exception) {
                                    // Links that no app can open are ignored
                                }
                            },
                        colorFilter = ColorFilter.tint(getColors().header.icon)
                    )
                })
            }
        }
    }
}


/**
 * Its rows take 96 + 30 + 12 + 20 = 158dp, and the 24dp bottom padding makes up the rest of the
 * 182dp column.
 */
@Composable
fun ShieldAndTeamName(
    team: Team, viewModel: TeamDetailSingleViewModel, onStadiumClick: (String) -> Unit
) {
    // Prefers the small wallpaper-size resolution of team.image; when that resolves to an empty
    // string, the shield URL is used instead.
    val image = resolveImageUrl(team.image, WallpaperSize.SMALL).ifEmpty { team.shieldUrl }

    // A constant key means the effect runs once when this composable enters composition and is not
    // restarted on recomposition.
    LaunchedEffect(null) {
        // Launching in viewModelScope ties getVenueIds to the view model's lifetime, so it is not
        // cancelled when this composable leaves composition.
        viewModel.viewModelScope.launch {
            viewModel.getVenueIds(team)
        }
    }
    Column(
        modifier = Modifier
            .height(182.dp)
            .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier.height(96.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The elvis passes an empty URL when image is null; the loader also gets the theme's
            // placeholder shield.
            ImageLoaderUtils.loadGifImage(
                url = image ?: "",
                placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
                contentScale = ContentScale.Fit,
                modifier = Modifier.height(96.dp)
            )
        }
        Row(
            modifier = Modifier.height(30.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Fall back to shorter names when the longer ones are missing
            var teamName = team.getNameByLength(NameLength.LONG)
            // For example, with an empty long name and a regular name "Rovers", teamName becomes
            // "Rovers"; the short name is read only when both longer ones are empty, and if all
            // three are empty the Text shows nothing.
            if (teamName.isEmpty()) {
                teamName = team.getNameByLength(NameLength.REGULAR)
                if (teamName.isEmpty())
                    teamName = team.getNameByLength(NameLength.SHORT)
            }
            Text(
                text = teamName, style = getTypography().teamNameStyle,
                color = getColors().header.text,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        Spacer(Modifier.height(12.dp))
        // When getTeamFullName returns an empty string the subtitle row is omitted, and the
        // fixed-height column leaves that space blank.
        if (viewModel.getTeamFullName().isNotEmpty()) {
            Row(
                modifier = Modifier.height(20.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The click passes teamShortName's value to onStadiumClick only when it is
                // non-empty; otherwise tapping does nothing.
                Row(
                    modifier = Modifier.clickable {
                        if (viewModel.teamShortName.value.isNotEmpty()) {
                            viewModel.teamShortName.value.let { onStadiumClick(it) }
                        }
                    },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = (viewModel.getTeamFullName()),
                        style = getTypography().bodyStyle,
                        color = getColors().header.text,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    // Uses the same condition as the click handler, so the chevron appears exactly
                    // when tapping the row has an effect.
                    if (viewModel.teamShortName.value.isNotEmpty()) {
                        Icon(
                            modifier = Modifier.size(18.dp),
                            painter = painterResource(
                                IconUtils.getIconResourceId(
                                    "chevron_right",
                                    getObjectStyle().iconType
                                )
                            ),
                            contentDescription = "ArrowForward",
                            tint = getColors().header.icon
                        )
                    }
                }

            }
        }
    }
}
