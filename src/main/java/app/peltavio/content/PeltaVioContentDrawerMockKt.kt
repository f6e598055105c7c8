package app.peltavio.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.media.ImageSource
import app.rugby.position.LeftProp
import app.rugby.position.Player2
import app.teamscore.PeltaVioModels
import app.error.ui.EmptyView
import app.match.header.CommentGeneralItem
import app.peltavio.comments.RenderCommentPeriodItem
import app.ui.comments.commentScoreItem
import vm.CommentSubstitutionItem
import app.ui.substitution.SubstitutionType
import app.ui.matchlayout.CommentCardItem
import matchresult.comments.CommentMatchResultItem
import ui.theme.getSpacings

/**
 * Shows one of each commentary item type with fixed sample data, separated by dividers. Nothing
 * here is loaded or depends on a match.
 */
@Composable
fun RenderContentDrawerMock() {
    val card = 
        Player2.CardInfo(
            cardType = Player2.CardInfo.CardType.YELLOW_CARD,
            cardIntance = "35’"
        )

    
    val player =
        Player2(
            fullName = "Nicolás Tagliafico",
            position = LeftProp,
            headshot = ImageSource.PickPlayerImageData("url"),
            shortName = "",
            role = Player2.PlayerRole.PLAYER,
            isCaptain = false,
            card = card,
            teamLogo = Player2.ImageRef("teamLogo", 1), 
        )

    

    // fillMaxWidth comes before padding, so the column takes the full width and the large spacing
    // insets its content on every side.
    val drawerItemsSpaceModifier =
        Modifier
            .fillMaxWidth()
            .padding(getSpacings().large)
    // Modifier chains are immutable values, so this one instance is reused by every divider below.
    val dividerModifier =
        Modifier
            .padding(vertical = getSpacings().medium)

    Column(
        modifier = drawerItemsSpaceModifier,
        verticalArrangement = Arrangement.Top,
    ) {
        CommentCardItem(
            modifier = Modifier.padding(vertical = 4.dp),
            comment =
                PeltaVioModels.CommentCard(
                    player,
                ),
        )
        HorizontalDivider(
            modifier =
                dividerModifier,
        )
        CommentGeneralItem(
            modifier = Modifier.padding(getSpacings().small),
            comment =
                PeltaVioModels.CommentGeneral(
                    teamLogo = Player2.ImageRef("Old Glory DC", ""),
                    descriptionResource =
                        PeltaVioModels.CommentGeneral.CommentGeneralType.MISSED_PENALTY,
                ),
        )
        HorizontalDivider(
            modifier =
                dividerModifier,
        )
        // The 16 and 12 here match the two score items below, so the sample results agree with
        // each other.
        CommentMatchResultItem(
            PeltaVioModels.CommentMatchResult(
                type =
                    PeltaVioModels.CommentMatchResult.CommentMatchResultType.SECOND_HALF_ENDS,
                homeTeamResultScore = PeltaVioModels.TeamScoreData("16"),
                awayTeamResultScore = PeltaVioModels.TeamScoreData("12"),
            ),
        )
        HorizontalDivider(
            modifier =
                dividerModifier,
        )
        RenderCommentPeriodItem(
            PeltaVioModels.CommentPeriodModel(
                PeltaVioModels.CommentPeriodModel.CommentPeriodType.MATCH_ENDS,
            ),
        )
        HorizontalDivider(
            modifier =
                dividerModifier,
        )
        // Both players share the "55’" timestamp because they belong to the same substitution. The
        // long outgoing name gives the row text that cannot fit on one line.
        CommentSubstitutionItem(
            comment =
                PeltaVioModels.CommentSubstitutionData(
                    incomingPlayer =
                        Player2.PlayerFactory.create(
                            fullName = "Nicolás Tagliafico",
                            shirtNumber = "2",
                            position =
                                Player2.PlayerPosition(
                                    type = SubstitutionType.Inbound,
                                    timestamp = "55’",
                                ),
                        ),
                    outgoingPlayer =
                        Player2.PlayerFactory.create(
                            fullName = "Hubert Blaine Wolfeschlegelsteinhausenbergerdorff Sr",
                            shirtNumber = "4",
                            position =
                                Player2.PlayerPosition(
                                    type = SubstitutionType.Outbound,
                                    timestamp = "55’",
                                ),
                        ),
                ),
        )
        HorizontalDivider(
            modifier =
                dividerModifier,
        )
        // This score item and the next differ only in description (MAIN_TRY and
        // SECONDARY_DROP_GOAL), so the two score types can be compared side by side.
        commentScoreItem(
            comment =
                PeltaVioModels.CommentScore(
                    teamLogo =
                        ImageSource.PickPlayerImageData(""),
                    description = PeltaVioModels.CommentScore.CommentScoreType.MAIN_TRY,
                    homeTeamResultScore = PeltaVioModels.TeamScoreData("16"),
                    awayTeamResultScore = PeltaVioModels.TeamScoreData("12"),
                ),
        )
        HorizontalDivider(
            modifier =
                dividerModifier,
        )
        commentScoreItem(
            comment =
                PeltaVioModels.CommentScore(
                    teamLogo =
                        ImageSource.PickPlayerImageData(""),
                    description =
                        PeltaVioModels.CommentScore.CommentScoreType.SECONDARY_DROP_GOAL,
                    homeTeamResultScore = PeltaVioModels.TeamScoreData("16"),
                    awayTeamResultScore = PeltaVioModels.TeamScoreData("12"),
                ),
        )
        HorizontalDivider(dividerModifier)

        

        // The empty view comes after the last divider, at the bottom of the list.
        EmptyView.drawEmptyView()
    }
}
