/*
 * Shows one CommentScore as a full-width card with enabled set to false. MAIN_TRY entries go to an
 * animated section. Every other type gets a static column with a header of time and both scores
 * above a body of type, image and description.
 */
package app.ui.comments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.teamscore.PeltaVioModels.CommentScore
import app.teamscore.PeltaVioModels.CommentScore.CommentScoreType
import app.ui.components.customCard
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings

@Composable
internal fun CommentScoreItem(
    modifier: Modifier = Modifier,
    comment: CommentScore,
) {
    customCard(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = getColors().cardBackground,
        ),
        shape = RoundedCornerShape(getObjectStyle().card.cornerRadius()),
        enabled = false,
    ) {
        // Only MAIN_TRY takes the animated path, and any other CommentScoreType value falls to the
        // static section.
        when (comment.type) {
            CommentScoreType.MAIN_TRY -> CommentScoreAnimationSection(comment = comment)
            else -> CommentStaticDefaultScoreSection(comment = comment)
        }
    }
}

@Composable
internal fun CommentStaticDefaultScoreSection(
    modifier: Modifier = Modifier,
    comment: CommentScore,
) {
    // The horizontal theme spacing is applied first, then top and bottom, so header and body share
    // the same insets.
    Column(
        modifier = modifier
            .padding(horizontal = getSpacings().horizontal)
            .padding(
                top = getSpacings().top,
                bottom = getSpacings().bottom,
            ),
        verticalArrangement = Arrangement.Top,
    ) {
        // Column order puts the header above the body, and Arrangement.Top keeps both pinned to
        // the top of the card.
        SectionScoreHeader(
            time = comment.time,
            homeTeamScore = comment.homeTeamScore,
            awayTeamScore = comment.awayTeamScore,
        )
        SectionScoreBody(
            type = comment.type,
            image = comment.image,
            description = comment.description,
        )
    }
}
