/*
 * Shows a modal bottom sheet with a titled, scrollable club list, and keeps that list scrolled to
 * the selected club. The selected-club state is shared: its value keys the scroll effect, and the
 * same state, scope and callbacks go to MatchesLazyColumn, which adds the list items. Dismissing
 * the sheet reports false through openBottomSheet. A lowercase wrapper forwards its renamed
 * parameters unchanged. An extension on Team.Factory returns Team.placeholder for a given name.
 */
package app.peltarel.matches

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.players.Team
import com.weldaria.maker.common.R
import kotlinx.coroutines.launch
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography

// ========== MODAL BOTTOM SHEET COMPOSABLE ==========
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ClubModalBottomSheet(
    teamList: List<Team>,
    bottomSheetState: SheetState,
    openBottomSheet: (Boolean) -> Unit,
    selectedClubState: MutableState<String>?,
    onSelectedClub: (String) -> Unit
) {
    // Remembered so the scroll position survives recomposition and is shared by the scroll effect
    // and the LazyColumn.
    val listState = rememberLazyListState()
    // Scope bound to this composable's lifetime; it is also handed to MatchesLazyColumn.
    val scope = rememberCoroutineScope()
    
    // For an empty team list nothing is composed, not even the sheet.
    if (teamList.isNotEmpty()) {
        // Keyed on the selected id, so the scroll reruns on every selection change, including when
        // it is cleared; a null state gives a null key and one run.
        LaunchedEffect(key1 = selectedClubState?.value) {
            // The scroll runs in the remembered scope, not the effect's own, so a rerun caused by
            // a new key does not cancel a scroll already in progress.
            scope.launch {
                ScrollToSelectedClub(teamList, listState, selectedClubState)
            }
        }
        // Only the top corners use the theme radius; the bottom corners stay square.
        val shape = RoundedCornerShape(getObjectStyle().corners.radius(), getObjectStyle().corners.radius(), 0.dp, 0.dp)
        // A swipe or scrim tap only calls openBottomSheet(false); whether the sheet leaves
        // composition is up to the caller.
        ModalBottomSheet(
            onDismissRequest = { openBottomSheet(false) },
            sheetState = bottomSheetState,
            shape = shape,
            containerColor = getColors().background().primary(),
            scrimColor = getColors().overlay().scrim,
            content = {
                Box(modifier = Modifier.padding(bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding())) {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(getSpacings().medium),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // The title is kept to one line and ellipsized when too long.
                        Text(
                            text = stringResource(id = R.string.ch_clubs),
                            modifier = Modifier.padding(horizontal = getSpacings().medium),
                            color = getColors().text().primary(),
                            style = getTypography().heading,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        // Uses the shared listState, so the item indices ScrollToSelectedClub
                        // scrolls to are item indices of this list.
                        LazyColumn(
                            state = listState,
                            contentPadding = PaddingValues(horizontal = getSpacings().medium)
                        ) {
                            // MatchesLazyColumn returns a function over LazyListScope; calling it
                            // with this adds its items directly to this list.
                            MatchesLazyColumn(
                                teamList = teamList,
                                selectedClubState = selectedClubState,
                                coroutineScope = scope,
                                openBottomSheet = openBottomSheet,
                                onSelectedClub = onSelectedClub
                            )(this)
                        }
                    }
                }
            }
        )
    }
}

// The name and parameters the matches tab calls the club sheet by.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun clubModalBottomSheet(
    clubs: List<Team>,
    sheetState: SheetState,
    onDismiss: (Boolean) -> Unit,
    selectedClubId: MutableState<String>?,
    onSelect: (String) -> Unit
) = ClubModalBottomSheet(clubs, sheetState, onDismiss, selectedClubId, onSelect)

/** The "all clubs" entry that heads the club list: the placeholder team with the id "AllClubsId". */
fun Team.Factory.allClubs(name: String): Team = Team.placeholder(name)
