/*
 * Composables that render a match's lineups. lineupsDrawer asks LineupsViewModel to load, then
 * picks a progress bar, an error view with retry, an empty-state message or GameDetail from the
 * view model's state. GameDetail stacks a home header, a green field box holding both formations,
 * an away footer and the substitutes. ShowAlignment walks a nested formation list and draws,
 * through ShowPlayer, each player whose formationPlace matches a number in it. The field box
 * measures its own height and passes it back to showFieldImage, so the background images stretch
 * to cover the players.
 */
package app.lineups2

import unnamed.ColorHelper
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ads.AppColors
import app.either.Either
import app.error.ui.ErrorView
import app.football.model.WallpaperSize
import app.football.players.Formation
import app.football.players.NameLength
import app.mapper5.toFormation
import app.match.Match
import app.navigation4.resolveImageUrl
import app.ui.components.ProgressBarModule
import app.ui.utils.IconUtils
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import app.ui.utils.getScreenSize
import coil.compose.AsyncImage
import com.weldaria.maker.common.R as CommonR
import com.weldaria.maker.football.R
import torlatro.Lineup
import torlatro.LineupItem
import ui.theme.Theme

/**
 * Entry point for the lineups drawer. The progress bar and the lineup content are decided
 * separately, so both can show in the same frame. Everything after the loading check depends on
 * matchParam, and with a null match only the progress bar can ever appear.
 */
@Composable
fun lineupsDrawer(source:String,
                  matchParam: Match? = null,
                  lineupsViewModel: LineupsViewModel = hiltViewModel(),
                  onPlayerClick: (String) -> Unit) {
	// Loads the lineups once when the drawer enters the composition
	LaunchedEffect(Unit) {
		lineupsViewModel.initTeamLineup()
	}
	// Reading uiState through the delegate makes this composable recompose whenever the view model
	// publishes a new state.
	val state by lineupsViewModel.uiState
	val teamState = state.teamLineups
	if (state.loading) {
		ProgressBarModule()
	}
	if (matchParam != null)
		when (teamState) {
			is Either.Left -> {
				// Retrying calls the same load as the initial effect, so the error view is
				// replaced once the new state arrives.
				ErrorView(teamState.leftValue) {
					lineupsViewModel.initTeamLineup()
				}
			}

			is Either.Right -> {
				// A Right holding null renders nothing at all, neither lineups nor the empty
				// message.
				teamState.value?.let { team ->
					if (team.awayTeam.isEmpty() && team.homeTeam.isEmpty()) {
						// The match period type, not the lineup, picks which empty-state text is
						// shown.
						emptyLineups(matchParam.period.type)
					} else {
						// Formations come from the match's formation fields, while the players
						// come from the loaded lineup; the two are joined later by formationPlace.
						val matchData = toFormation(matchParam.homeFormation)
						val matchData1 = toFormation(matchParam.awayFormation)
						GameDetail(
							matchData,
							matchData1, matchParam, team,  onPlayerClick
						)
					}
				}
			}
		}
}

@Composable
fun emptyLineups(period: String) {
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.padding(horizontal = 0.dp, vertical = 76.dp),
		verticalArrangement = Arrangement.Top
	) {
		Image(
			painter = painterResource(id = IconUtils.getIconResourceId("lineups", Theme.objectStyle.iconStyle)),
			null, modifier = Modifier
				.fillMaxWidth()
				.padding(bottom = 10.dp),
			contentScale = ContentScale.None,

			colorFilter = ColorFilter.tint(
				Theme.colors.emptyState().icon()
				)
		)
		// Matching is exact and case-sensitive: both "PostPoned" and "Postponed" map to the
		// postponed text. Any other value, including an empty one, falls back to the generic
		// empty-lineups message.
		val text = when (period) {
			"PostPoned", "Postponed" ->
				stringResource(CommonR.string.postponed_state)
			"Cancelled" ->
				stringResource(CommonR.string.cancelled_state)
			else ->
				stringResource(CommonR.string.empty_lineups)
		}

		Text(
			text = text,
			modifier = Modifier.padding(horizontal = 40.dp),
			color = Theme.colors.emptyState().message() ,
			textAlign = TextAlign.Center,
			style = Theme.typography.body

		)
	}
}

@Composable
fun GameDetail(
	localAlignment: Formation,
	visitorAlignment: Formation,
	match: Match,
	lineup: Lineup,
	onPlayerClick: (String) -> Unit
) {
	val density = LocalDensity.current
	// Starts at 0.dp, so on the first frame the field images have no minimum height. After layout,
	// onGloballyPositioned stores the real box height, which triggers a recomposition that
	// stretches the field to it.
	val boxHeight = remember { mutableStateOf(0.dp) }
	ShowHeaderAlignments(
		localAlignment.code(), match.homeTeam.shieldLabel,
		match.homeTeam.getNameFor(NameLength.ACRONYM)
	)

	val spacings = Theme.spacings

	// Field colours are fixed hex values rather than theme colours, so they stay the same in every
	// theme.
	Box(
		modifier = Modifier
			.background(Color(0xFF00A880))
			.padding(horizontal = spacings.medium)
			.border(2.dp, Color(0xFF00C294), shape = RectangleShape)
			.onGloballyPositioned { coordinates ->
				boxHeight.value = with(density) { coordinates.size.height.toDp() }
			}
	) {
		// Drawn first inside the Box so the field sits underneath the player columns that follow.
		showFieldImage(height = boxHeight.value)
		val localAlignmentAlignment = localAlignment.positions()
		val visitorAlignmentAlignment = visitorAlignment.positions()

		Column(verticalArrangement = Arrangement.Top) {
			// The home side uses its positions as given, from the top of the field downward.
			ShowAlignment(
				localAlignmentAlignment, lineup  = lineup,
				 onPlayerClick =  onPlayerClick)

			// The visitor team is drawn mirrored, from the bottom of the field
			ShowAlignment(
				visitorAlignmentAlignment.reversed(),
				true, lineup = lineup,  onPlayerClick =  onPlayerClick
			)
		}
	}
	ShowFooterAlignments(
		visitorAlignment.code(),
		match.awayTeam.shieldLabel, match.awayTeam.getNameFor(NameLength.ACRONYM)
	)

	ShowSubstitutes(lineup  = lineup,  onPlayerClick =  onPlayerClick)

}

/**
 * alignment has four levels: each outer entry becomes a Row, each of its items a Column, each
 * item's entries a Row, and the innermost Ints are formationPlace numbers. With reversed set, the
 * second and third levels are flipped but the innermost number lists keep their order. For
 * example, [[[1]]] draws a single player whose formationPlace is 1.
 */
@Composable
fun ShowAlignment(
	alignment: List<List<List<List<Int>>>>,
	reversed: Boolean = false, modifier: Modifier = Modifier,
	lineup: Lineup,  onPlayerClick: (String) -> Unit
) {
	val direction = if (reversed) Arrangement.Bottom else Arrangement.Top
	Column(modifier = modifier.fillMaxWidth(), verticalArrangement = direction) {
		for (goalkeeper in alignment) {
			val rows = if (reversed) {
				goalkeeper.reversed()
			} else {
				goalkeeper
			}
			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.Center,
				verticalAlignment = Alignment.CenterVertically
			) {
				for (item in rows) {
					val cols = if (reversed) {
						item.reversed()
					} else {
						item
					}
					// The reversed flag also selects the team: reversed draws the away players,
					// otherwise the home players.
					val team =if (reversed) {lineup.awayTeam} else {lineup.homeTeam}
					// Only the exact value "image" switches players to photos; anything else shows
					// shirt numbers.
					val isImageType = lineup.playerDisplayType == "image"

					Column(
						verticalArrangement = Arrangement.Center,
						horizontalAlignment = Alignment.CenterHorizontally
					) {
						for (value in cols) {
							Row(horizontalArrangement = Arrangement.Center) {
								for (number in value) {
									// Each number scans the whole team. A number with no matching
									// formationPlace draws nothing, and every player sharing a
									// matching place is drawn.
									for (value1 in team) {
										if (number == value1.formationPlace) {
											ShowPlayer(value1,isImageType,  onPlayerClick =  onPlayerClick)
										}
									}
								}
							}
						}
					}

				}
			}
		}
	}
}

@Composable
fun showFieldImage(height: Dp) {
	// The minimum height is the measured box height and the cap is 1000.dp. SpaceBetween pins the
	// top and bottom images to the edges and leaves the middle image between them.
	Column(
		modifier = Modifier
			.heightIn(min = height, max = 1000.dp)
			.fillMaxWidth(), verticalArrangement = Arrangement.SpaceBetween
	) {
		Image(
			painter = painterResource(R.drawable.fieldbgtop),
			null,
			modifier = Modifier.fillMaxWidth(),
			contentScale = ContentScale.FillWidth
		)
		Image(
			painter = painterResource(R.drawable.fieldbgmiddle),
			null,
			modifier = Modifier.fillMaxWidth(),
			contentScale = ContentScale.FillWidth
		)
		Image(
			painter = painterResource(R.drawable.fieldbgbottom),
			null,
			modifier = Modifier.fillMaxWidth(),
			contentScale = ContentScale.FillWidth
		)
	}
}

@Composable
fun ShowHeaderAlignments(alignment: String, teamShield: String, teamDisplayName: String) {
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.height(40.dp)
			.background(Color(0xFF00A880))
			.padding(horizontal = 20.dp),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.CenterVertically
	) {
		// The same theme placeholder is used while the shield loads and when loading fails.
		AsyncImage(
			model = teamShield,
			contentDescription = "",
			modifier = Modifier
				.size(24.dp)
				.padding(end = 4.dp),
			contentScale = ContentScale.Crop,
			placeholder = painterResource(PlaceholderUtils.getPlaceholderShieldByTheme()),
			error = painterResource(PlaceholderUtils.getPlaceholderShieldByTheme())
		)
		Text(
			text = teamDisplayName,
			modifier = Modifier.padding(horizontal = 4.dp),
			color = Theme.colors.text().light(),
			style = Theme.typography.title
		)
		Text(
			text = spaceCharacters(alignment),
			color = Theme.colors.text().light(),
			style = Theme.typography.title
		)
	}
}

@Composable
fun ShowFooterAlignments(alignment: String, teamShield: String, teamDisplayName: String) {
	// Mirrors the header: content is pushed to the end and the order is reversed, so the shield
	// sits at the outer edge.
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.height(40.dp)
			.background(Color(0xFF00A880))
			.padding(horizontal = 20.dp),
		horizontalArrangement = Arrangement.End,
		verticalAlignment = Alignment.CenterVertically
	) {
		Text(
			text = spaceCharacters(alignment),
			color = Theme.colors.text().light(),
			style = Theme.typography.title
		)
		Text(
			text = teamDisplayName,
			modifier = Modifier.padding(horizontal = 4.dp),
			color = Theme.colors.text().light(),
			style = Theme.typography.title
		)
		AsyncImage(
			model = teamShield,
			contentDescription = "",
			modifier = Modifier
				.size(24.dp)
				.padding(end = 4.dp),
			contentScale = ContentScale.Crop,
			placeholder = painterResource(PlaceholderUtils.getPlaceholderShieldByTheme()),
			error = painterResource(PlaceholderUtils.getPlaceholderShieldByTheme())
		)
	}
}

// Spaces out the formation digits, e.g. "433" -> " 4 -  3 -  3"
fun spaceCharacters(s: String): String {
	// An empty or all-whitespace input skips the loop and returns an empty string. Every remaining
	// character is spaced, not only digits.
	var newString = ""
	val characters = s.trim().toCharArray()
	characters.forEachIndexed { index, c ->
		newString = if (index == characters.size - 1) {
			"$newString $c"
		} else {
			"$newString $c - "
		}
	}
	return newString
}

@Composable
fun ShowPlayer( player : LineupItem, showImage: Boolean,  onPlayerClick: (String) -> Unit) {
	// Unknown size labels fall back to 16.dp, the same as "Medium".
	val horizontalPadding = when {
		getScreenSize() == "Small" -> 10.dp
		getScreenSize() == "Medium" -> 16.dp
		getScreenSize() == "Big" -> 24.dp
		else -> 16.dp
	}

	Row(
		modifier = Modifier.padding(horizontal = horizontalPadding, vertical = 8.dp),
		horizontalArrangement = Arrangement.Start
	) {
		val playerData = player.player
		val shirtNumber = player.shirtNumber
		Column(horizontalAlignment = Alignment.CenterHorizontally) {
			// The circle is clickable only when the player is marked clickable, and a click passes
			// the player's id to onPlayerClick.
			Box(
				modifier = Modifier
					.size(40.dp)
					.clip(CircleShape)
					.background(AppColors.surface())
					.clickable(
						enabled = playerData.isClickable,
						onClick =   { onPlayerClick(playerData.id) }
					),
				contentAlignment = Alignment.Center
			) {
				if (showImage) {
					val image = playerData.image

					var imageUrl : String = ""
					// An image with a non-empty url is resolved at SMALL size; otherwise
					// imageMainUrl is used as it stands.
					if (image != null && !image.url.isNullOrEmpty()){
						imageUrl  = image.resolveImageUrl(WallpaperSize.SMALL)
					} else {
						imageUrl = playerData.imageMainUrl
					}
					var modifier = Modifier.size(40.dp)
					// The crop-versus-fit and top-padding choice depends only on whether
					// imageMainUrl is empty, whichever URL was actually loaded.
					modifier = if (playerData.imageMainUrl.isNotEmpty()) {
						modifier
					} else {
						modifier.padding(top = 8.dp)
					}
					ImageLoaderUtils.loadGifImage(
						imageUrl,
						modifier = modifier,
						contentScale = if (playerData.imageMainUrl.isNotEmpty()) {
							ContentScale.Crop
						} else {
							ContentScale.Fit
						},
						placeholder = PlaceholderUtils.getPlaceholderPlayerByTheme(),
					)
				} else {
					// Without photos, the shirt number fills the circle instead, trimmed to one
					// line.
					Text(
						text = shirtNumber.toString(),
						modifier = Modifier.width(40.dp),
						color = ColorHelper.textColor(),
						textAlign = TextAlign.Center,
						overflow = TextOverflow.Ellipsis,
						maxLines = 1,
						style = Theme.typography.body
					)

				}
			}
			// In photo mode the number moves below the circle with a trailing period, e.g. 10
			// becomes "10.".
			if (showImage) {
				Text(
					text = "$shirtNumber.",
					modifier = Modifier.width(42.dp),
					color = Theme.colors.text().light(),
					textAlign = TextAlign.Center,
					overflow = TextOverflow.Ellipsis,
					maxLines = 1,
					style = Theme.typography.caption
				)
			}
			// The nickname is preferred; an empty nickname falls back to the full name, cut to one
			// 42.dp line with an ellipsis.
			val playerName = playerData.nickname.ifEmpty {
				playerData.name
			}
			Text(
				text = playerName,
				modifier = Modifier.width(42.dp),
				color = Theme.colors.text().light(),
				textAlign = TextAlign.Center,
				overflow = TextOverflow.Ellipsis,
				maxLines = 1,
				style = Theme.typography.caption
			)
		}
	}

}
