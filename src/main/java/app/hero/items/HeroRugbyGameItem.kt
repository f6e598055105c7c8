/*
 * Draws a rugby match as the hero item by placing the match-center header in one of three layouts
 * chosen by the hero variant. Variants A and C centre the header in a full-size box, and variant B
 * wraps it in a padded card. Every variant calls the header with the same settings: the league
 * name is shown, back and team taps are ignored, and stadium and match taps go to the caller. A
 * second overload takes a nullable match and forwards it to the first, so the hero can pass its
 * item's optional game directly.
 */
package app.hero.items

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.config.Config
import app.football.model.HeroVariant
import app.rugby.RugbyMatch
import app.ui.components.customCard
import rugby.peltavio.header.RugbyMatchHeaderDrawer
import ui.theme.getObjectStyle
import ui.theme.getSpacings

/**
 * Draws a rugby match as the hero by reusing the match-center header,
 * which reports a tap on the match to onClick.
 */
@Composable
fun HeroRugbyGameItemDrawer(match: RugbyMatch, heroVariant: HeroVariant,
                            config: Config,
                            onStadiumClick: (String) -> Unit,
                            isDialogTicketingVisible: (Boolean) -> Unit,
                            onClick: (RugbyMatch) -> Unit,
                            accessibility: String) {
    // Variants other than A, B and C fall to the empty else branch and draw nothing.
    when(heroVariant){
        HeroVariant.A ->{
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                // aspectRatio(1f) keeps the header square, and the box's centre alignment places
                // that square in the middle of the hero area. The colour passed in comes from
                // config.accessibilityHeroFootball.
                RugbyMatchHeaderDrawer(match = match,
                    accessibilityColor = config.accessibilityHeroFootball,
                    modifier = Modifier.aspectRatio(1f),
                    showLeagueName = true,
                    onBack = {},
                    onStadiumClick = onStadiumClick,
                    onTeamClick = { _, _ -> },
                    onMatchClick = onClick,
                    )
            }
        }
        HeroVariant.B ->{
            // The card is padded by the theme's card padding on start, top and end, with bottom
            // padding set to zero. Its corners use the theme card's corner radius. It is built
            // with enabled set to true.
            customCard(
                modifier = Modifier.fillMaxSize()
                    .padding(start = getSpacings().cardPadding,
                        top = getSpacings().cardPadding,
                        bottom = 0.dp,
                        end = getSpacings().cardPadding,
                    ),
                shape = RoundedCornerShape(getObjectStyle().card.cornerRadius()),
                enabled = true){
                // Inside the card the header is again square. It is called with the same arguments
                // as in variants A and C, so the card and its padding are the only difference.
                RugbyMatchHeaderDrawer(match = match,
                    accessibilityColor = config.accessibilityHeroFootball,
                    modifier = Modifier.aspectRatio(1f),
                    showLeagueName = true,
                    onBack = {},
                    onStadiumClick = onStadiumClick,
                    onTeamClick = { _, _ -> },
                    onMatchClick = onClick,
                )
            }
        }
        HeroVariant.C ->{
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                // The same header call as variant A.
                RugbyMatchHeaderDrawer(match = match,
                    accessibilityColor = config.accessibilityHeroFootball,
                    modifier = Modifier.aspectRatio(1f),
                    showLeagueName = true,
                    onBack = {},
                    onStadiumClick = onStadiumClick,
                    onTeamClick = { _, _ -> },
                    onMatchClick = onClick,
                )
            }
        }

        else -> {}
    }
}

/**
 * The form the hero calls for its rugby item, which carries its game as rugbyGame; an item
 * without a game draws nothing.
 */
@Composable
fun HeroRugbyGameItemDrawer(
    rugbyGame: RugbyMatch?,
    heroVariant: HeroVariant,
    onStadiumClick: (String) -> Unit,
    onClick: (RugbyMatch) -> Unit,
    config: Config,
    errorState: (Boolean) -> Unit,
    accessibility: String,
) {
    // A null game skips the drawer entirely, so no layout or click handling is set up.
    rugbyGame?.let {
        // Arguments are matched by position, so errorState fills the isDialogTicketingVisible
        // parameter and config moves ahead of the callbacks.
        HeroRugbyGameItemDrawer(it, heroVariant, config, onStadiumClick, errorState, onClick, accessibility)
    }
}
