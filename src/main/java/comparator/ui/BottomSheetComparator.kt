/*
 * Renders a modal bottom sheet for picking one team or one player to compare, with a search field,
 * dropdown filters by team and position in player mode, and a tappable list. The sheet keeps the
 * chosen item's key in local state, tapping a row overwrites it, and the Continue button passes
 * that key to onSelectedElement and then asks the caller to close the sheet. Search text and
 * filter choices are not applied to the lists here; they go out through onSearch, onTeamSearch and
 * onPositionPlayerSearch, and new lists arrive only through the parameters. The caller owns the
 * sheet's visibility through openBottomSheet and bottomSheetState.
 */
package comparator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import app.football.players.Player2
import app.football.players.Position
import app.football.players.Team
import app.football.players.TeamEdition
import ui.theme.colors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography
import comparator.ui.TextColorProvider
import comparator.ui.ComposeLayoutHelper
import app.ui.components.ProgressBarModule
import app.ui.components.GenericButton
import ads.AppColors
import kotlinx.coroutines.launch

/**
 * Shows either the team list or the player list, chosen by isTeam; in team mode players,
 * teamEditions and positions are ignored, and in player mode teams is ignored. A null list is
 * drawn as empty, and a null teamEditions or positions hides that filter. isLoading swaps the list
 * for a progress bar without touching the current selection.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun BottomSheetComparator(
    teams: List<Team>? = null,
    players: List<Player2>? = null,
    teamEditions: List<TeamEdition>? = null,
    positions:List<Position>? = null,
    isTeam:Boolean,
    isLoading: Boolean = false,
    bottomSheetState:SheetState,
    openBottomSheet: (Boolean) -> Unit,
    searchState: MutableState<String>?,
    onSelectedElement: (String) -> Unit,
    onSearch: (String) -> Unit,
    onTeamSearch: (String) -> Unit,
    onPositionPlayerSearch: (String) -> Unit,
){
    val lazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Holds the selection key, a team id or "playerId,teamId". It is seeded once from searchState,
    // or "" when that is null, and remember has no keys, so later changes to searchState do not
    // reset it while the sheet stays in composition.
    val searchText = remember {
        mutableStateOf(searchState?.value ?: "")
    }
    val radius = getObjectStyle().cornerRadius.medium
    // Only the top corners are rounded, because the sheet sits against the bottom edge of the
    // screen.
    val shape = RoundedCornerShape(topStart = radius, topEnd = radius, bottomEnd = 0.dp, bottomStart = 0.dp)
    val scrimColor = colors.overlay.scrim
    val containerColor = colors.background.main

    // Dismissing by swipe or scrim tap only reports false to openBottomSheet; the selection is not
    // sent, because onSelectedElement is called only from the Continue button.
    ModalBottomSheet(
        onDismissRequest = {
            openBottomSheet(false)
        },
        sheetState = bottomSheetState,
        shape = shape,
        containerColor = containerColor,
        scrimColor = scrimColor,
    ) {
        // Pads by the navigation bar height even when the bar is hidden, so the Continue button
        // stays clear of the system navigation area in both states.
        Box(
            modifier = Modifier.padding(
                bottom = WindowInsets.navigationBarsIgnoringVisibility
                    .asPaddingValues()
                    .calculateBottomPadding()
            ),
        ){
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
            ) {
                // weight(1f) lets this block take all height left over after the divider and
                // button, which keeps the button pinned to the bottom of the sheet.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(getSpacings().medium),
                ) {
                    // The title text depends only on the mode, not on the current search or
                    // selection.
                    val header = if (isTeam) {
                        stringResource(id = R.string.add_team)
                    } else {
                        stringResource(id = R.string.add_player)
                    }
                    Text(
                        text = header,
                        color = TextColorProvider.textColor(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = getTypography().title,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    val subHeaderText = if(isTeam) {
                        stringResource(id = R.string.choose_equipment_compare)
                    }else {
                        stringResource(id = R.string.choose_player_compare)
                    }
                    Text(
                        text = subHeaderText,
                        color = TextColorProvider.textColor(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = getTypography().subtitle,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // The search field keeps its own text; onSearch receives it only when the
                    // keyboard's search action fires, and typing alone does not touch searchText
                    // or the list.
                    SearchBottomSheetComparator(isTeam = isTeam){ textSearch ->
                        onSearch(textSearch)
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    // Both filters exist only in player mode, and each appears only when its list
                    // is non-null; the spacer after the team filter is skipped along with it.
                    if(!isTeam) {
                        teamEditions?.let {
                            TeamSelector(teamList = it, onClickTeamSearch = onTeamSearch)
                            Spacer(modifier = Modifier.height(10.dp))
                        }
                        positions?.let { positionList ->
                            PositionSelector(positionListPlayer = positionList, onPositionPlayerSearch = onPositionPlayerSearch)
                        }
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                    // While loading, the list is replaced but searchText is kept, so the button
                    // can still be enabled with a key chosen earlier.
                    if(isLoading){
                        Column(
                            modifier = Modifier.fillMaxWidth()
                        ){
                            ProgressBarModule()
                        }
                    }else{
                        LazyColumn(
                            state = lazyListState,
                        ) {
                            if(isTeam){
                                // A team row counts as selected when
                                // ComposeLayoutHelper.isSelected matches its id string against
                                // searchText.
                                items(teams ?: emptyList()){team ->
                                    val isSelected = ComposeLayoutHelper.isSelected(team.idTeam.toString(),searchText.value)
                                    ComposeLayoutHelper.teamUIListItem(
                                        imageUrl = team.team,
                                        nameItem = team.name,
                                        information = "",
                                        tintColor = Color.White,
                                        borderColor = AppColors.textColor(),
                                        isSelected = isSelected,
                                        backgroundColor = AppColors.onPrimary,
                                        selectedColor = AppColors.onPrimary
                                    ){ selectedTeam ->
                                        coroutineScope.launch {
                                            // Tapping a team row stores only its id, so tapping a
                                            // second team replaces the first and at most one row
                                            // can match.
                                            searchText.value = team.idTeam.toString()
                                        }
                                    }
                                }
                            }else{
                                // A player row is selected when its own "idPlayer,idTeam" string
                                // equals searchText exactly.
                                items(players ?: emptyList()){player ->
                                    val isSelected = "${player.idPlayer.toString()},${player.idTeam}" == searchText.value
                                    ComposeLayoutHelper.teamUIListItem(
                                        imageUrl = player.thumb,
                                        nameItem = player.name,
                                        information = player.position.name,
                                        tintColor = Color.Yellow,
                                        borderColor = AppColors.textColor(),
                                        isSelected = isSelected,
                                        backgroundColor = AppColors.onPrimary,
                                        selectedColor = AppColors.onPrimary
                                    ){ _ ->
                                        coroutineScope.launch {
                                            // Stores a composite key: player 7 in team 12 becomes
                                            // "7,12". Including the team id means the same player
                                            // id under two teams yields two distinct keys.
                                            searchText.value = "${player.idPlayer.toString()},${player.idTeam}"
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
                HorizontalDivider()
                // Enabled only once a row has been tapped or searchState supplied a non-empty
                // value. On click the key goes out first, then the sheet is closed through
                // openBottomSheet(false).
                GenericButton(
                    onClick = {
                        onSelectedElement(searchText.value)
                        openBottomSheet(false)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(getSpacings().medium)
                        .height(48.dp),
                    enabled = searchText.value.isNotEmpty(),
                    content = {
                        Text(
                            text = "Continue",
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            textAlign = TextAlign.Center,
                            style = getTypography().body.copy(
                                fontWeight = FontWeight.Bold
                            ),
                            color = colors.textButton
                        )

                    }
                )
            }
        }
    }
}

/**
 * Dropdown that shows the position chosen last and reports its name through
 * onPositionPlayerSearch. Its shown text is local and starts empty whenever it enters composition,
 * so it does not reflect any filter the caller already applied.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PositionSelector(
    positionListPlayer: List<Position>,
    onPositionPlayerSearch: (String) -> Unit
) {
    val expanded = remember { mutableStateOf(false) }
    val positionText = remember {
        mutableStateOf("")
    }
    // Every expand-change event flips the flag, so a tap on the anchor opens a closed menu and
    // closes an open one.
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = {
            expanded.value = !expanded.value
        },
    ) {
        // Disabled and read-only: the field only anchors the dropdown menu
        OutlinedTextField(
            value = positionText.value,
            onValueChange = {
                positionText.value = it
            },
            modifier = Modifier
                .height(52.dp)
                .menuAnchor()
                .fillMaxWidth(),
            enabled = false,
            readOnly = true,
            textStyle = getTypography().body,
            placeholder = {
                Text(
                    stringResource(
                    id = R.string.filter_position
                ))
            },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
            shape = RoundedCornerShape(getObjectStyle().cornerRadius.medium),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = TextColorProvider.fieldTextColor(),
                disabledTextColor = TextColorProvider.fieldTextColor(),
                focusedBorderColor = colors.primary.main,
                unfocusedBorderColor = colors.border.regular,
                disabledBorderColor = colors.border.regular,
            )
        )
        // Dismissing the menu by tapping outside only closes it; the shown text and the caller's
        // filter stay as they were.
        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = {
                expanded.value = false
            },
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.surface),
        ) {
            // Choosing an item sends the position name first, then shows that name in the field
            // and closes the menu. Choosing the same position twice sends it twice.
            positionListPlayer.forEach { position ->
                DropdownMenuItem(
                    onClick = {
                        onPositionPlayerSearch(position.positionName)
                        positionText.value = position.positionName
                        expanded.value = false
                    },
                    text = {
                        Text(position.positionName)
                    },
                )
            }
        }
    }
}

/**
 * Single-line search input whose text is reported through onClickSearch only when the keyboard's
 * search action fires; isTeam only switches the placeholder between team and player wording.
 */
@Composable
fun SearchBottomSheetComparator(
    isTeam:Boolean,
    onClickSearch: (String) -> Unit,
) {
    // The keyboard controller can be null, which is why hiding the keyboard uses a safe call
    // before the search is reported.
    val localContext = LocalSoftwareKeyboardController.current
    // Keeps a TextFieldValue rather than a String so the cursor and selection survive
    // recomposition; only its text is passed on.
    val searchTextInside = remember {
        mutableStateOf(TextFieldValue(""))
    }
    val focusRequester = remember { FocusRequester() }

    // ImeAction.Search makes the keyboard show a search key, and KeyboardActions.onSearch is the
    // only path from this field to onClickSearch.
    OutlinedTextField(
        value = searchTextInside.value,
        onValueChange = {
            searchTextInside.value = it
        },
        modifier = Modifier
            .focusRequester(focusRequester = focusRequester)
            .fillMaxWidth(),
        singleLine = true,
        textStyle = getTypography().body,
        placeholder = {
            Text(
                text = if(isTeam) {
                    stringResource(id = R.string.search_team)
                }else{
                    stringResource(id = R.string.search_player)
                },
                color = TextColorProvider.hintColor(),
                style = getTypography().body
            )
        },
        leadingIcon = {
            Icon(imageVector = Icons.Filled.Search, contentDescription = null)
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Search
        ),
        keyboardActions = KeyboardActions(onSearch = {
            localContext?.hide()
            onClickSearch(searchTextInside.value.text)
        }
        ),
        shape = RoundedCornerShape(getObjectStyle().cornerRadius.medium),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = TextColorProvider.fieldTextColor(),
            unfocusedTextColor = TextColorProvider.fieldTextColor(),
            focusedBorderColor = colors.primary.main,
            unfocusedBorderColor = colors.outline.light,
        )
    )
}

/**
 * Dropdown for filtering players by team edition, built the same way as PositionSelector. It shows
 * the team name but reports the team id as a string, so the caller receives the id while the user
 * sees the name.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TeamSelector(
    teamList: List<TeamEdition>,
    onClickTeamSearch: (String) -> Unit
){
    val expanded = remember { mutableStateOf(false) }
    val teamText = remember {
        mutableStateOf("")
    }
    // As in PositionSelector, each expand-change event toggles the menu between open and closed.
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = {
            expanded.value = !expanded.value
        },
    ) {
        // Disabled and read-only: the field only anchors the dropdown menu
        OutlinedTextField(
            value = teamText.value,
            onValueChange = {
                teamText.value = it
            },
            modifier = Modifier
                .height(52.dp)
                .menuAnchor()
                .fillMaxWidth(),
            enabled = false,
            readOnly = true,
            textStyle = getTypography().body,
            placeholder = {
                Text(stringResource(
                    id = R.string.filter_team
                ))
            },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
            shape = RoundedCornerShape(getObjectStyle().cornerRadius.medium),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = TextColorProvider.fieldTextColor(),
                disabledTextColor = TextColorProvider.fieldTextColor(),
                focusedBorderColor = colors.primary.main,
                unfocusedBorderColor = Color.Red,
                disabledBorderColor = colors.border.regular,
            )
        )
        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = {
                expanded.value = false
            },
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.surface),
        ) {
            // Choosing team 12 sends "12" to onClickTeamSearch, then shows its name in the field
            // and closes the menu; two editions sharing an id send the same string.
            teamList.forEach { team ->
                DropdownMenuItem(
                    onClick = {
                        onClickTeamSearch(team.idTeam.toString())
                        teamText.value = team.name
                        expanded.value = false
                    },
                    text = {
                        Text(team.name)
                    },
                )
            }
        }
    }
}
