/*
 * Builds a Compose tab that switches between a pitch view and a list view of two rugby teams'
 * lineups, with all team and player data written inline as fixed sample values. A chip selector at
 * the top writes the remembered chipSelection state, and the when block below reads it on each
 * recomposition to decide which branch to compose. The pitch branch keeps its own remembered team
 * choice, builds a Lineup for that team and hands it to RugbyLineupsField, then appends
 * PlayersSubstitutionFieldView, which draws the list returned by buildSubstitutions. The list
 * branch shows a disabled team selector and passes nine copies of one PlayerListItem to
 * renderPlayerList.
 */
package rugby.headtohead

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.chip.ChipOption
import app.components.chip.ChipSelector
import rugby.pickplayer.ui.ImageSource
import app.peltavio.playerlist.PlayerListItem
import app.peltavio.ui.renderPlayerList
import app.rugby.lineup.Lineup
import app.rugby.lineup.Lineup.Backs
import app.rugby.lineup.Lineup.Forwards
import app.rugby.lineupsfield.RugbyLineupsField
import app.rugby.position.BlindsideFlanker
import app.rugby.position.Fullback
import app.rugby.position.FlyHalf
import app.rugby.position.Hooker
import app.rugby.position.InsideCentre
import app.rugby.position.LeftLock
import app.rugby.position.LeftProp
import app.rugby.position.LeftWing
import app.rugby.position.NumberEight
import app.rugby.position.OpenSideFlanker
import app.rugby.position.OutsideCentre
import app.rugby.position.Player2
import app.rugby.position.Player2.CardInfo
import app.rugby.position.Player2.CardInfo.CardType
import app.rugby.position.Player2.PlayerFactory
import app.rugby.position.Player2.PlayerPosition
import app.rugby.position.Player2.PlayerRole
import app.rugby.position.RightLock
import app.rugby.position.RightProp
import app.rugby.position.RightWing
import app.rugby.position.ScrumHalf
import app.teamselector.TeamSelector
import app.teamselector.TeamSelectorValue
import app.ui.substitution.SubstitutionType
import com.weldaria.maker.common.R
import com.weldaria.styles.ui.theme.Theme
import ui.player.substitution.PlayerSubstitutionItem
import unnamed.textColor

/**
 * Keeps the view mode as Compose state so that tapping a chip recomposes the whole tab; only the
 * chip labels and the substitutes heading come from string resources, and every team and player
 * value is a literal.
 */
@Composable
fun RugbyLineupsTabDrawer() {
    // Starts on CHIP_LEFT, the chip labelled with the pitch view string, so the pitch branch is
    // shown first; remember keeps the choice across recompositions but not once this composable
    // leaves the composition.
    var chipSelection by remember { mutableStateOf(ChipOption.CHIP_LEFT) }

    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.fillMaxWidth()
    ) {
        // The padding wraps only the chip row, so the coloured column below starts flush at the
        // edges.
        Box(
            modifier = Modifier.padding(Theme.spacings.medium)
        ) {
            // The selector only reports the tapped option through onChipSelected; writing it into
            // chipSelection is what actually switches the branch composed below.
            ChipSelector(
                leftChipLabel = stringResource(R.string.rugby_pitch_view),
                rightChipLabel = stringResource(R.string.rugby_list_view),
                selectedChip = chipSelection,
                onChipSelected = { option ->
                    chipSelection = option
                }
            )
        }

        // Gives both views the same tertiary background, separate from the padded chip row above
        // it.
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.background(Theme.colors.tertiary.background)
        ) {
            // Only the matched branch is composed, so any state remembered inside a branch lives
            // only while that branch is on screen.
            when (chipSelection) {
                ChipOption.CHIP_LEFT -> {
                    // Both team values are rebuilt on every recomposition, each with a team name
                    // and an empty image URL; the list branch repeats the same two literals in its
                    // own selector.
                    val team1 = TeamSelectorValue(teamName = "Team 1", imageUrl = "")
                    val team2 = TeamSelectorValue(teamName = "Team 2", imageUrl = "")
                    // Because this remember sits inside the CHIP_LEFT branch, switching to the
                    // list chip and back drops it, and the selection starts again at team1.
                    var selectedTeam by remember { mutableStateOf(team1) }

                    TeamSelector(
                        playerValue = team1,
                        rivalValue = team2,
                        selectedValue = selectedTeam,
                        onClick = {
                            selectedTeam = it
                        }
                    )

                    // Hardcoded lineups for both teams
                    val lineUp = if (selectedTeam == team1)
                        // Any selectedTeam that doesn't compare equal to team1 falls through to
                        // the second Lineup. Inside each Triple the middle slot doesn't always
                        // hold the middle number: the back row runs 6, 8, 7 with the number eight
                        // in the centre, and the outer backs run 11, 15, 14 with the fullback
                        // between the two wings.
                        Lineup(
                            forwards = Forwards(
                                firstRow = Triple(
                                    PlayerFactory.createWithPosition("Ale Lopeti", "1", LeftProp),
                                    PlayerFactory.createWithPosition("Julian Roberts", "2", Hooker),
                                    PlayerFactory.createWithPosition("Bart Vermeulen", "3", RightProp)
                                ),
                                secondRow = Pair(
                                    PlayerFactory.createWithPosition("Callum Botchar", "4", LeftLock),
                                    PlayerFactory.createWithPosition("Rodney Iona", "5", RightLock)
                                ),
                                backRow = Triple(
                                    PlayerFactory.createWithPosition("Cian Darling", "6", BlindsideFlanker),
                                    PlayerFactory.createWithPosition("Dougie Fife", "8", NumberEight),
                                    PlayerFactory.createWithPosition("Jonah Mauu", "7", OpenSideFlanker)
                                )
                            ),
                            backs = Backs(
                                scrumHalf = PlayerFactory.createWithPosition("Ed Fidow", "9", ScrumHalf),
                                flyHalf = PlayerFactory.createWithPosition("Fintan Coleman", "10", FlyHalf),
                                innerCentre = PlayerFactory.createWithPosition("Dorian Jones", "12", InsideCentre),
                                outerCentre = PlayerFactory.createWithPosition("Jordan Jackson Hope Fernandez", "13", OutsideCentre),
                                outerBacks = Triple(
                                    PlayerFactory.createWithPosition("Isaac Salmon", "11", LeftWing),
                                    PlayerFactory.createWithPosition("Luke Campbell", "15", Fullback),
                                    PlayerFactory.createWithPosition("Augusto Bohme", "14", RightWing)
                                )
                            )
                        )
                    else
                        Lineup(
                            forwards = Forwards(
                                firstRow = Triple(
                                    PlayerFactory.createWithPosition("Brady Daniel", "1", LeftProp),
                                    PlayerFactory.createWithPosition("John Power Vel\u00e1squez", "2", Hooker),
                                    PlayerFactory.createWithPosition("Colin Grosse", "3", RightProp)
                                ),
                                secondRow = Pair(
                                    PlayerFactory.createWithPosition("Cory Daniel", "4", LeftLock),
                                    PlayerFactory.createWithPosition("Facundo Gattas", "5", RightLock)
                                ),
                                backRow = Triple(
                                    PlayerFactory.createWithPosition("Ignacio Dotti", "6", BlindsideFlanker),
                                    PlayerFactory.createWithPosition("Jamason Faanana Schultz", "8", NumberEight),
                                    PlayerFactory.createWithPosition("Joseph Wrafter", "7", OpenSideFlanker)
                                )
                            ),
                            backs = Backs(
                                scrumHalf = PlayerFactory.createWithPosition("Kevin Brou", "9", ScrumHalf),
                                flyHalf = PlayerFactory.createWithPosition("Koikoi Nellingam", "10", FlyHalf),
                                innerCentre = PlayerFactory.createWithPosition("Lautaro Bavaro", "12", InsideCentre),
                                outerCentre = PlayerFactory.createWithPosition("Martin Vaca", "13", OutsideCentre),
                                outerBacks = Triple(
                                    PlayerFactory.createWithPosition("William Talatainamu", "11", LeftWing),
                                    PlayerFactory.createWithPosition("Tommaso Boni", "15", Fullback),
                                    PlayerFactory.createWithPosition("Palerma Roberts", "14", RightWing)
                                )
                            )
                        )

                    // The field receives only the chosen Lineup, so picking the other team in the
                    // selector above recomposes it with the other fixed set of fifteen players:
                    // three front row, two locks, three back row and seven backs.
                    RugbyLineupsField(
                        lineup = lineUp
                    )

                    // The substitutes block appears only under the pitch view; the list branch
                    // draws nothing comparable.
                    PlayersSubstitutionFieldView()
                }

                // The list view ignores selectedTeam entirely, since that state exists only inside
                // the pitch branch.
                ChipOption.CHIP_RIGHT -> {
                    // Passes enabled = false and supplies neither a selected value nor a click
                    // handler, so in this view the team selector cannot change anything shown
                    // below it.
                    TeamSelector(
                        playerValue = TeamSelectorValue(teamName = "Team 1", imageUrl = ""),
                        rivalValue = TeamSelectorValue(teamName = "Team 2", imageUrl = ""),
                        enabled = false
                    )

                    // One row pairs a home and an away Player2, each carrying role, position, a
                    // yellow card, an outbound substitution minute, an image and a starter flag.
                    // The copies passed to renderPlayerList change only id and, for the last
                    // three, hidePlayer, so every visible row shows the same two players with the
                    // same card and minute.
                    val playerListItem = PlayerListItem(
                        homePlayer = Player2(
                            name = "Ben Earl",
                            number = "1",
                            role = PlayerRole.PLAYER,
                            position = Hooker,
                            cardInfo = CardInfo(
                                cardType = CardType.YELLOW_CARD
                            ),
                            substitution = PlayerPosition(
                                substitutionType = SubstitutionType.Outbound,
                                minute = "18:05"
                            ),
                            image = ImageSource.PickPlayerImageData("https://www.ultimaterugby.com/images/entities/249688-32ea683ef4-3/BenEarlrugbyplayer.jpg"),
                            starter = true
                        ),
                        awayPlayer = Player2(
                            name = "Tom Brady",
                            number = "2",
                            role = PlayerRole.CAPTAIN,
                            position = FlyHalf,
                            cardInfo = CardInfo(
                                cardType = CardType.YELLOW_CARD,
                                iconUrl = ""
                            ),
                            substitution = PlayerPosition(
                                substitutionType = SubstitutionType.Outbound,
                                minute = "20:22"
                            ),
                            image = ImageSource.PickPlayerImageData("https://www.ultimaterugby.com/images/entities/197883-f1d4276f86-3/TomBradyrugbyplayer.jpg"),
                            starter = true
                        ),
                        hidePlayer = false,
                        id = "2"
                    )

                    // The last three rows are hidden
                    renderPlayerList(
                        listOf(
                            playerListItem,
                            playerListItem.copy(id = "2"),
                            playerListItem.copy(id = "3"),
                            playerListItem.copy(id = "4"),
                            playerListItem.copy(id = "5"),
                            playerListItem.copy(id = "6"),
                            playerListItem.copy(id = "7", hidePlayer = true),
                            playerListItem.copy(id = "8", hidePlayer = true),
                            playerListItem.copy(id = "9", hidePlayer = true)
                        )
                    )
                }
            }
        }
    }
}

/**
 * Draws a padded column with a substitutes heading, a 24 dp gap, then one PlayerSubstitutionItem
 * per entry from buildSubstitutions, separated by outlined dividers.
 */
@Composable
fun PlayersSubstitutionFieldView() {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(24.dp)
    ) {
        // The heading colour comes from textColor(), while its style comes from the theme
        // typography.
        Text(
            stringResource(R.string.substitutes),
            color = textColor(),
            style = Theme.typography.bodyLarge,
        )

        Spacer(modifier = Modifier.size(24.dp))

        // Iterates a freshly built ten-entry list on every recomposition, since buildSubstitutions
        // creates new Player2 values each time it is called.
        buildSubstitutions().forEach {
            // onItemClicked is an empty lambda, so tapping a substitution row has no effect here.
            PlayerSubstitutionItem(data = it, onItemClicked = {})
            // buildSubstitutions() runs again on each pass, so the check compares the current
            // entry with the last element of a newly built list and skips the divider only when
            // Player2 equality treats the two as the same; the last entry is the only one named
            // "Last Player substitution".
            if(buildSubstitutions().last() != it)
                HorizontalDivider(
                    color = Theme.colors.onBackground.outline,
                    modifier = Modifier.padding(vertical = 12.dp)
                )
        }
    }
}

/**
 * Returns ten sample substitutes in a fixed order: three Inbound, all with the same minute text,
 * three Outbound, also sharing one minute text, and four built without playerPosition, which
 * leaves that parameter to the factory's default. Several entries repeat the same name and number,
 * so name and number alone do not tell them apart.
 */
fun buildSubstitutions(): List<Player2> = listOf(
    PlayerFactory.createWithSubstitution(
        name = "Substitution Inbound", number = "12",
        playerPosition = PlayerPosition(SubstitutionType.Inbound, "58\u2019")),
    PlayerFactory.createWithSubstitution(
        name = "Substitution Outbound", number = "17",
        playerPosition = PlayerPosition(SubstitutionType.Outbound, "49\u2019")),
    PlayerFactory.createWithSubstitution(name = "Player without substitution info", number = "32" ),
    PlayerFactory.createWithSubstitution(name = "Player without substitution info", number = "32" ),
    PlayerFactory.createWithSubstitution(
        name = "Substitution Outbound", number = "17",
        playerPosition = PlayerPosition(SubstitutionType.Outbound, "49\u2019")),
    PlayerFactory.createWithSubstitution(
        name = "Substitution Outbound", number = "17",
        playerPosition = PlayerPosition(SubstitutionType.Outbound, "49\u2019")),
    PlayerFactory.createWithSubstitution(name = "Player without substitution info", number = "32" ),
    PlayerFactory.createWithSubstitution(name = "Substitution Inbound", number = "12",
        playerPosition = PlayerPosition(SubstitutionType.Inbound, "58\u2019")),
    PlayerFactory.createWithSubstitution(name = "Player without substitution info", number = "32" ),
    PlayerFactory.createWithSubstitution(name = "Last Player substitution", number = "12",
        playerPosition = PlayerPosition(SubstitutionType.Inbound, "58\u2019"))
)
