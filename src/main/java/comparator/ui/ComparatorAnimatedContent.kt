/*
 * Gathers what the player comparison drawer needs and renders it. The two compared players and the
 * user-selected colors are read from MutableState holders wrapped in Ref objects. Four theme
 * colors and each player's first squad shield are added to them, and scopeAll bundles everything
 * into the drawer's colors argument.
 */
package comparator.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.carousel.state.Colors
import player.DetailPlayer
import navigation4.toHexString as buttonColor
import team.ordering.pickNamePair as scopeAll
import kotlin.jvm.internal.Ref
import comparator.ui.players.ComparatorStickyCardsPlayersDrawer
import ui.theme.appColors

class ComparatorAnimatedContent(
    val firstTeamState: Ref.ObjectRef<MutableState<DetailPlayer?>>,
    val secondTeamState: Ref.ObjectRef<MutableState<DetailPlayer?>>,
    val selectedPlayerState: Ref.ObjectRef<MutableState<Colors?>>
) {
    @Composable
    operator fun invoke(
        p1: AnimatedVisibilityScope
    ) {
        val firstPlayer = firstTeamState.element.value
        val secondPlayer = secondTeamState.element.value
        // When no colors have been selected, a Colors of three empty strings is passed on instead
        // of null.
        val userSelectedPlayerColors = selectedPlayerState.element.value
            ?: Colors("", "", "")


        // Each theme color goes through buttonColor and is then lowercased, so the drawer always
        // gets lowercase text.
        val backgroundColor = buttonColor(appColors().backgrounds().primary.color).lowercase()
        val secondaryBackgroundColor = buttonColor(appColors().backgrounds().secondary.color).lowercase()
        val accentColor = buttonColor(appColors().accents().main()).lowercase()
        val highlightColor = buttonColor(appColors().highlights().main()).lowercase()

        // A shield becomes an empty string if the player, its first squad or that squad's
        // teamMaster is missing.
        ComparatorStickyCardsPlayersDrawer(
            firstPlayer = firstPlayer,
            secondPlayer = secondPlayer,
            colors = scopeAll(
                userSelectedPlayerColors,
                backgroundColor,
                secondaryBackgroundColor,
                accentColor,
                highlightColor,
                firstTeamState.element.value?.squads?.firstOrNull()?.teamMaster?.shield
                    ?: "",
                secondTeamState.element.value?.squads?.firstOrNull()?.teamMaster?.shield
                    ?: ""
            )
        )
    }

}
