/*
 * Renders a tappable club card for one team edition: an upper card holding the team image and a
 * lower card with the team name and venue, joined by a thin divider. ClubItem builds the layout
 * and hands the image to TeamImage, which passes the team's short label to the image loader along
 * with a themed shield placeholder. A tap forwards the team id to the caller only when that id is
 * non-empty. The card colors come from clubColors, and their nullable fields are force-unwrapped,
 * so a null color throws during composition.
 */
package app.clubs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.players.NameLength
import app.football.players.TeamEdition
import app.theme.clubs.clubColors
import app.ui.components.CustomCard
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import forms.backgroundColor
import ui.theme.AppTheme
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography

/**
 * Because compact is nullable, only true gives the fixed 308.dp width; false and null both fill
 * the available width.
 */
@Composable
fun ClubItem(
    teamEdition: TeamEdition,
    compact: Boolean? = false,
    onTeamClick: (String) -> Unit
) {
    Box(
        modifier = Modifier
            .clickable {
                // An empty id is swallowed here, so onTeamClick is never called with an empty
                // string.
                if (teamEdition.team.id.isNotEmpty()) {
                    onTeamClick(teamEdition.team.id)
                }
            }
    ) {
        Column {
            Box() {
                Column(
                    modifier = if (compact == true) Modifier.width(308.dp) else Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top
                ) {
                    // The image card fills this fixed 210.dp box, so the height of the image area
                    // does not depend on the loaded image.
                    Box(
                        modifier = Modifier
                            .height(210.dp)
                    ) {
                        // Only the top corners are rounded here, and the text card below rounds
                        // only its bottom corners, so the two cards read as one rounded shape.
                        CustomCard(
                            colors = CardDefaults.cardColors(
                                containerColor = clubColors.cardImageBgColor!!
                            ),
                            shape = RoundedCornerShape(
                                topStart = getObjectStyle().corners.cardRadius(),
                                topEnd = getObjectStyle().corners.cardRadius(),
                                bottomStart = 0.dp,
                                bottomEnd = 0.dp
                            ),
                            modifier = Modifier.fillMaxSize(),
                            enabled = true
                        ) {

                            TeamImage(teamEdition)
                        }

                    }

                    // A 1.dp full-width strip in spacerColor separates the image card from the
                    // text card.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(height = 1.dp)
                            .backgroundColor(clubColors.spacerColor)
                    )

                    // The minimum width of 82.dp keeps the text card from collapsing when it has
                    // no width constraint of its own.
                    CustomCard(
                        modifier = Modifier
                            .defaultMinSize(minWidth = 82.dp)
                            .fillMaxWidth(),
                        colors = CardDefaults.cardColors(
                            containerColor = clubColors.cardTextBgColor!!
                        ),
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomStart = getObjectStyle().corners.cardRadius(),
                            bottomEnd = getObjectStyle().corners.cardRadius()
                        ),
                        enabled = true
                    ) {
                        Column(
                            modifier = Modifier.padding(getSpacings().size40),
                            verticalArrangement = Arrangement.Top
                        ) {
                            with(teamEdition.team) {
                                // Prefer the short name, falling back to the regular and then the long one
                                val nameToDisplay = when {
                                    // Each branch calls getNameByLength twice, once to test and
                                    // once to return. For example, an empty SHORT name and a
                                    // REGULAR name of "Rovers" display "Rovers". If all three
                                    // names are empty, an empty string is rendered and the heading
                                    // stays blank.
                                    this.getNameByLength(NameLength.SHORT).isNotEmpty() -> this.getNameByLength(
                                        NameLength.SHORT
                                    )

                                    this.getNameByLength(NameLength.REGULAR)
                                        .isNotEmpty() -> this.getNameByLength(NameLength.REGULAR)

                                    this.getNameByLength(NameLength.LONG)
                                        .isNotEmpty() -> this.getNameByLength(NameLength.LONG)

                                    else -> ""

                                }
                                // Long names wrap to at most two lines and are then cut off with
                                // an ellipsis.
                                Text(
                                    text = nameToDisplay,
                                    style = getTypography().heading,
                                    color = clubColors.teamTextColor!!,
                                    maxLines = 2,
                                    overflow = TextOverflow.Ellipsis,
                                    modifier = Modifier.padding(bottom = getSpacings().size20)
                                )

                            }
                            Row(
                                horizontalArrangement = Arrangement.Start
                            ) {
                                // The venue name is shown exactly as stored, with no fallback, so
                                // an empty name leaves only the caption's space.
                                Text(
                                    text = teamEdition.venue.name,
                                    style = getTypography().caption,
                                    color = clubColors.venueTextColor!!,
                                    maxLines = 2,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                        }
                    }

                }
            }
        }
    }
}

/**
 * Draws the team image to fill its parent, scaling it with ContentScale.Fit so that all of it
 * stays visible inside the box.
 */
@Composable
fun TeamImage(
    teamEdition: TeamEdition
) {
    ImageLoaderUtils.loadGifImage(
        teamEdition.team.getShortLabel(),
        modifier = if (teamEdition.team.getShortLabel().isEmpty()) {
            Modifier.fillMaxSize()
        } else {
            Modifier
                .fillMaxSize()
                .padding(AppTheme.LocalSpacings.current.size20)
        },
        contentScale = ContentScale.Fit,
        placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
    )
}
