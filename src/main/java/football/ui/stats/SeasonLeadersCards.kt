/*
 * Shows a row of up to three season-leader cards, for goals, assists and saves. SeasonLeadersCards
 * unwraps each nullable UI state and adds a weighted column holding one SeasonLeadersCard only
 * when that state's player result is an Either.Right with a non-null value. Each card shows the
 * player's name above a card with a circular 80dp portrait, the stat label and the stat value cut
 * to its whole part. A missing or failed state adds no column, so the cards that remain share the
 * row width equally.
 */
package football.ui.stats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.ui.components.CustomCard
import androidx.compose.foundation.layout.height
import app.either.Either
import app.ui.utils.PlaceholderUtils.getPlaceholderPlayerByTheme
import app.ui.utils.ImageLoaderUtils.loadGifImage
import com.weldaria.maker.common.R
import player.DetailPlayer
import unnamed.textColor
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getTypography

/**
 * Emits two siblings, a name Box and a CustomCard, with no layout wrapping them, so the caller's
 * scope decides how they stack; in SeasonLeadersCards that is a Column spaced by 4dp.
 */
@Composable
fun SeasonLeadersCard(
    playersData: DetailPlayer,
    statText: String,
    statValue: Float,
) {
    Box(
        modifier = Modifier
    ) {
        // Uses the nickname first, then the name; when both are empty the Text is still emitted,
        // with empty content.
        val text =
            playersData.nickname.ifEmpty {
                playersData.name.ifEmpty {
                    ""
                }
            }
        // One line with an ellipsis keeps a long name from wrapping inside the narrow weighted
        // columns.
        Text(
            text = text,
            modifier = Modifier.padding(bottom = 4.dp),
            color = getColors().text.secondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = getTypography().bodyLarge
        )
    }
    CustomCard(
        colors =
            CardDefaults.cardColors(
                containerColor = getColors().background.primary,
            ),
        shape = RoundedCornerShape(getObjectStyle().shapes.medium),
        enabled = false,
    ) {
        Column(
            modifier =
                Modifier
                    .padding(top = 16.dp, bottom = 8.dp)
                    .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The circle clip is applied to the 80dp square, so whatever loadGifImage draws inside
            // it is cut to a circle.
            Box(
                modifier =
                    Modifier
                        .clip(CircleShape)
                        .width(80.dp)
                        .height(80.dp),
            ) {
                // The first squad's image wins; the player's own small image is the fallback.
                val imageUrl =
                    playersData.run {
                        // Checking for an empty list first avoids first(), which throws
                        // NoSuchElementException on an empty list.
                        if (squads.isNotEmpty()) {
                            // Even when a squad exists, a squad image that resolves to an empty
                            // string falls through to the player's image.
                            squads.first().image.resolveImageUrl(WallpaperSize.SMALL)
                                .ifEmpty { image.resolveImageUrl(WallpaperSize.SMALL) }
                        } else {
                            image.resolveImageUrl(WallpaperSize.SMALL)
                        }
                    }

                loadGifImage(
                    url = imageUrl,
                    modifier = Modifier,
                    contentScale = ContentScale.FillBounds,
                    placeholder = getPlaceholderPlayerByTheme(),
                )
            }

            // This adds an 8dp-high gap, and the Column's 8dp spacing applies on both sides of it,
            // so the image and the label end up 8 + 8 + 8 = 24dp apart.
            Spacer(modifier = Modifier.padding(bottom = 8.dp))

            Text(
                text = statText,
                color = getColors().text.primary,
                style = getTypography().bodyLarge,
            )

            // Drops the fraction without rounding: 12.9f prints as "12.9" and shows as "12", and
            // 3.0f shows as "3".
            Text(
                text = statValue.toString().substringBefore('.'),
                color = textColor(),
                style = getTypography().bodySmall,
            )
        }
    }
}

/**
 * The stat values are passed separately from the states, so a value is shown only when the
 * matching player state resolved.
 */
@Composable
fun SeasonLeadersCards(
    goals: StatsViewModel.UiStateGoalsPlayers?,
    assists: StatsViewModel.UiStateAssistsPlayers?,
    saves: StatsViewModel.UiStateSavesPlayers?,
    goalsValue: Float,
    assistsValue: Float,
    savesValue: Float,
) {
    // The row fills the available height, and each column fills the row's height.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.Top,
    ) {
        // The safe cast gives null for anything that is not Either.Right, so a failed goals
        // lookup, like a null state or null value, adds no column.
        goals?.let { uiStateGoals ->
            (uiStateGoals.detailPlayerGoals as? Either.Right)?.value?.let { detailPlayerGoals ->
                run {
                    // Every shown column has weight 1f: with all three present, each gets a third
                    // of the width left after the two 8dp gaps.
                    Column(
                        modifier =
                            Modifier
                                .weight(1f)
                                .fillMaxHeight(),
                        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        SeasonLeadersCard(
                            playersData = detailPlayerGoals,
                            statText = stringResource(R.string.goals),
                            statValue = goalsValue,
                        )
                    }
                }
            }
        }
        // Assists follows the same rule as goals: the column appears only for a non-null Right
        // value.
        assists?.let { uiStateAssists ->
            (uiStateAssists.detailPlayerAssists as? Either.Right)?.value?.let { detailPlayerAssists ->
                run {
                    Column(
                        modifier =
                            Modifier
                                .weight(1f)
                                .fillMaxHeight(),
                        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        SeasonLeadersCard(
                            playersData = detailPlayerAssists,
                            statText = stringResource(R.string.assists),
                            statValue = assistsValue,
                        )
                    }
                }
            }
        }
        // Saves follows the same rule as goals: the column appears only for a non-null Right
        // value.
        saves?.let { uiStateSaves ->
            (uiStateSaves.detailPlayerSaves as? Either.Right)?.value?.let { detailPlayerSaves ->
                run {
                    Column(
                        modifier =
                            Modifier
                                .weight(1f)
                                .fillMaxHeight(),
                        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        SeasonLeadersCard(
                            playersData = detailPlayerSaves,
                            statText = stringResource(R.string.saves),
                            statValue = savesValue,
                        )
                    }
                }
            }
        }
    }
}
