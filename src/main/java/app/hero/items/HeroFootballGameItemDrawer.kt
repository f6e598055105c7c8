/*
 * Renders a match as a hero item by passing it to drawHeader inside one of three layouts chosen by
 * the hero variant. In every branch the header is marked as a hero and not a page and gets the
 * match's own ticketing. Its action and team/competition click handlers are empty lambdas. Stadium
 * and match clicks go straight to the caller. The isDialogTicketingVisible callback is handed over
 * as resetHeroState, so the header reports through it and this drawer keeps no state of its own.
 */
package app.hero.items

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.config.Config
import app.football.model.HeroVariant
import app.match.Match
import app.ui.components.customCard
import app.ui.gamedetail.drawHeader
import ui.theme.objectStyle
import ui.theme.spacings

/**
 * onClick gets back the Match the header was drawn from, and onStadiumClick gets the String the
 * header supplies.
 */
@Composable
fun drawFootballGameItem(
    match: Match,
    heroVariant: HeroVariant,
    config: Config,
    onStadiumClick: (String) -> Unit,
    isDialogTicketingVisible: (Boolean) -> Unit,
    onClick: (Match) -> Unit,
    accessibility: String,
) {
    when (heroVariant) {
        // Variant A fills the available space and forces the header into a square with
        // aspectRatio(1f).
        HeroVariant.A -> {
            Box(modifier = Modifier.fillMaxSize()) {
                drawHeader(
                    detailMatchGame = match,
                    ticketing = match.ticketing,
                    config = config,
                    isPage = false,
                    isHero = true,
                    modifier = Modifier
                        .aspectRatio(1f),
                    action = {},
                    onClick = onClick,
                    onStadiumClick = onStadiumClick,
                    resetHeroState = isDialogTicketingVisible,
                    onTeamCompetitionClick = { teamId, competitionId -> },
                )
            }
        }

        // Variant B draws the header inside an enabled card instead of a bare Box, and sets no
        // aspect ratio, so the header's own content decides the height.
        HeroVariant.B -> {
            // Padding is applied at start, top and end but not bottom. The corner radius comes
            // from the theme's card style.
            customCard(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = spacings.contentPadding,
                        top = spacings.contentPadding,
                        end = spacings.contentPadding,
                    ),
                shape = RoundedCornerShape(objectStyle.corners.cardRadius()),
                enabled = true,
            ) {
                drawHeader(
                    detailMatchGame = match,
                    ticketing = match.ticketing,
                    config = config,
                    isPage = false,
                    isHero = true,
                    action = {},
                    onClick = onClick,
                    onStadiumClick = onStadiumClick,
                    resetHeroState = isDialogTicketingVisible,
                    onTeamCompetitionClick = { teamId, competitionId -> },
                )
            }
        }

        // Variant C keeps A's square full-size layout.
        HeroVariant.C -> {
            Box(modifier = Modifier.fillMaxSize()) {
                // The only difference from A is isListVariantC set to true, which lets drawHeader
                // switch to its variant-C presentation.
                drawHeader(
                    detailMatchGame = match,
                    ticketing = match.ticketing,
                    config = config,
                    isPage = false,
                    isHero = true,
                    isListVariantC = true,
                    modifier = Modifier
                        .aspectRatio(1f),
                    action = {},
                    onClick = onClick,
                    onStadiumClick = onStadiumClick,
                    resetHeroState = isDialogTicketingVisible,
                    onTeamCompetitionClick = { teamId, competitionId -> },
                )
            }
        }
    }
}
