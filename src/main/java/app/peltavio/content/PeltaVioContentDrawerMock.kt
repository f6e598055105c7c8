/*
 * Builds a fixed sample of the match comment drawer from literal models. It places one comment row
 * of each kind in a single column, plus two score rows. Each row is followed by a horizontal
 * divider, and the column ends with the empty-state view. No state is read or kept, so every
 * recomposition draws the same content. The card and player values are built first because the
 * card row needs the player.
 */
package app.peltavio.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import rugby.pickplayer.ui.ImageSource
import app.rugby.position.LeftProp
import app.rugby.position.Player2
import app.teamscore.PeltaVioModels
import app.error.ui.drawEmptyView
import app.match.header.CommentGeneralItem
import app.peltavio.comments.RenderCommentPeriodItem
import app.ui.comments.CommentScoreItem
import app.teamscore.TeamScoreData
import vm.CommentSubstitutionItem
import app.ui.substitution.SubstitutionType
import app.ui.matchlayout.CommentCardItem
import matchresult.comments.CommentMatchResultItem
import ui.theme.getSpacings

@Composable
fun RenderContentDrawerMock() {
    // This yellow-card info is attached to the player below, so the card row shows that player
    // with a yellow card.
    val card = 
        Player2.CardInfo(
            cardType = Player2.CardInfo.CardType.YELLOW_CARD,
        )

    
    // Only the card row uses this player. The substitution row creates its own players through the
    // factory instead.
    val player =
        Player2(
            name = "Nicolás Tagliafico",
            position = LeftProp,
            image = ImageSource.PickPlayerImageData("url"),
            role = Player2.PlayerRole.PLAYER,
            cardInfo = card,
        )

    

    // Applies large padding on every side of the whole column, which keeps all rows inset from the
    // drawer edges. Because fillMaxWidth comes first, the padding is taken from inside the full
    // width.
    val drawerItemsSpaceModifier =
        Modifier
            .fillMaxWidth()
            .padding(getSpacings().large)
    // Has only vertical padding, so each divider still spans the column's padded width. Modifier
    // chains are immutable values, so this single instance is passed to every divider.
    val dividerModifier =
        Modifier
            .padding(vertical = getSpacings().medium)

    // Arrangement.Top adds no space between children. All the gaps come from each row's own
    // padding and from the dividers' vertical padding.
    Column(
        modifier = drawerItemsSpaceModifier,
        verticalArrangement = Arrangement.Top,
    ) {
        // The card row uses a literal 4.dp vertical padding instead of a theme spacing, together
        // with a fixed minute label and team logo text.
        CommentCardItem(
            modifier = Modifier.padding(vertical = 4.dp),
            data =
                PeltaVioModels.CommentCard(
                    player,
                    time = "35’",
                    teamLogo = "teamLogo",
                ),
        )
        HorizontalDivider(
            modifier =
                dividerModifier,
        )
        // Shows a general comment for a missed penalty, with the small theme spacing as padding on
        // every side.
        CommentGeneralItem(
            modifier = Modifier.padding(getSpacings().small),
            generalComment =
                PeltaVioModels.CommentGeneral(
                    imageRef = PeltaVioModels.ImageRef("Old Glory DC", ""),
                    type =
                        PeltaVioModels.CommentGeneral.CommentGeneralType.MISSED_PENALTY,
                ),
        )
        HorizontalDivider(
            modifier =
                dividerModifier,
        )
        // Shows the result row for the end of the second half. The home and away scores are passed
        // as the strings "16" and "12".
        CommentMatchResultItem(
            PeltaVioModels.CommentMatchResult(
                type =
                    PeltaVioModels.CommentMatchResult.Section.SECOND_HALF_ENDS,
                homeTeamScore = TeamScoreData("16"),
                awayTeamScore = TeamScoreData("12"),
            ),
        )
        HorizontalDivider(
            modifier =
                dividerModifier,
        )
        // For MATCH_ENDS, RenderCommentPeriodItem shows the icon and label that this type
        // provides.
        RenderCommentPeriodItem(
            PeltaVioModels.CommentPeriodModel(
                PeltaVioModels.CommentPeriodModel.CommentPeriodType.MATCH_ENDS,
            ),
        )
        HorizontalDivider(
            modifier =
                dividerModifier,
        )
        // Both players share the same minute with opposite substitution directions. The outgoing
        // player's name is far longer than the incoming one's, so the row here is shown with long
        // text.
        CommentSubstitutionItem(
            data =
                PeltaVioModels.CommentSubstitutionData(
                    playerIn =
                        Player2.PlayerFactory.createWithSubstitution(
                            name = "Nicolás Tagliafico",
                            number = "2",
                            playerPosition =
                                Player2.PlayerPosition(
                                    substitutionType = SubstitutionType.Inbound,
                                    minute = "55’",
                                ),
                        ),
                    playerOut =
                        Player2.PlayerFactory.createWithSubstitution(
                            name = "Hubert Blaine Wolfeschlegelsteinhausenbergerdorff Sr",
                            number = "4",
                            playerPosition =
                                Player2.PlayerPosition(
                                    substitutionType = SubstitutionType.Outbound,
                                    minute = "55’",
                                ),
                        ),
                ),
        )
        HorizontalDivider(
            modifier =
                dividerModifier,
        )
        // Shows a score row for a main try with the same 16–12 scores as the result row above.
        CommentScoreItem(
            comment =
                PeltaVioModels.CommentScore(
                    image =
                        ImageSource.PickPlayerImageData(""),
                    type = PeltaVioModels.CommentScore.CommentScoreType.MAIN_TRY,
                    homeTeamScore = TeamScoreData("16"),
                    awayTeamScore = TeamScoreData("12"),
                ),
        )
        HorizontalDivider(
            modifier =
                dividerModifier,
        )
        // Uses the same scores as the previous row and changes only the type to a secondary drop
        // goal, so the main and secondary score styles appear next to each other.
        CommentScoreItem(
            comment =
                PeltaVioModels.CommentScore(
                    image =
                        ImageSource.PickPlayerImageData(""),
                    type =
                        PeltaVioModels.CommentScore.CommentScoreType.SECONDARY_DROP_GOAL,
                    homeTeamScore = TeamScoreData("16"),
                    awayTeamScore = TeamScoreData("12"),
                ),
        )
        // Passes the shared divider modifier as the first positional argument, where the earlier
        // dividers name it.
        HorizontalDivider(dividerModifier)

        

        // Draws the empty-state view inside the same column, below the last divider, after all the
        // sample rows.
        drawEmptyView()
    }
}
