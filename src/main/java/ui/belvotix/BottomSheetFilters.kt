/*
 * Shows a filter panel with three rows of selectable chips for team, position and nationality,
 * followed by a row with a clear button and an OK button. BottomSheetFilters reads the view
 * model's three data states and passes each loaded list to FilterItems. FilterItems draws one
 * BottomSheetFilter per entry. Tapping a chip sends that entry's id back through setFilter, tagged
 * with its section key. A chip is marked selected by comparing its id with the matching field of
 * getFiltersState(). Clear blanks those fields, and OK flips openBottomSheet inside the caller's
 * scope.
 */
package ui.belvotix

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.either.Either
import app.ui.components.GenericButton
import com.weldaria.maker.common.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.theme.AppTheme
import ui.theme.colors
import ui.theme.spacings
import ui.theme.typography

@Composable
fun BottomSheetFilters(
    viewModel: BelvoTixViewModel,
    competitionId: String,
    openBottomSheet: MutableState<Boolean>,
    scope: CoroutineScope
) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.backgroundColor),
        horizontalAlignment = Alignment.Start
    ) {
        // Each section draws only once its data is a Right. A section left as a Left is loaded again
        // once each time the sheet opens, not on each recomposition, so a failing load does not
        // loop. Teams load for this competitionId; positions reload through loadPositions and
        // nationalities through getNationalities.
        LaunchedEffect(Unit) {
            // Teams and nationalities are launched in viewModelScope, not in this effect's own
            // coroutine, so closing the sheet does not cancel them. Positions are started by
            // calling loadPositions directly.
            if (viewModel.teamsState.value.data is Either.Left) viewModel.viewModelScope.launch { viewModel.getCompetitionTeams(competitionId) }
            if (viewModel.positionsState.value.data is Either.Left) viewModel.loadPositions()
            if (viewModel.nationalitiesState.value.data is Either.Left) viewModel.viewModelScope.launch { viewModel.getNationalities() }
        }
        // A Right that holds a null list becomes an empty list, and FilterItems draws nothing for
        // that, so the section hides just as it does for a Left. Names and ids are mapped from the
        // same list, so index i in both lists is the same entry.
        when (val teams = viewModel.teamsState.value.data) {
            is Either.Right -> FilterItems(
                title = stringResource(R.string.team),
                filters = teams.value?.map { it.name } ?: emptyList(),
                filterIds = teams.value?.map { it.id } ?: emptyList(),
                selectedId = viewModel.getFiltersState().teamFilter,
                onClick = { viewModel.setFilter("team", it) }
            )
            is Either.Left -> Unit
        }
        // Taps here are stored under the "position" key, and the selection is read back from
        // positionFilter.
        when (val positions = viewModel.positionsState.value.data) {
            is Either.Right -> FilterItems(
                title = stringResource(R.string.position),
                filters = positions.value?.map { it.name } ?: emptyList(),
                filterIds = positions.value?.map { it.id } ?: emptyList(),
                selectedId = viewModel.getFiltersState().positionFilter,
                onClick = { viewModel.setFilter("position", it) })
            is Either.Left -> Unit
        }
        // Taps here are stored under the "nationality" key, and the selection is read back from
        // nationalityFilter.
        when (val nationalities = viewModel.nationalitiesState.value.data) {
            is Either.Right -> FilterItems(
                title = stringResource(R.string.nationality),
                filters = nationalities.value?.map { it.name } ?: emptyList(),
                filterIds = nationalities.value?.map { it.id } ?: emptyList(),
                selectedId = viewModel.getFiltersState().nationalityFilter,
                onClick = { viewModel.setFilter("nationality", it) })
            is Either.Left -> Unit
        }
        Spacer(Modifier.height(32.dp))
        HorizontalDivider()
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The copy keeps every other field of the filter state and writes blank strings into
            // the three section ids. A chip shows as selected only while its id equals the stored
            // value.
            TextButton(
                onClick = {
                    viewModel.filtersState.value =
                        viewModel.getFiltersState().copy(
                            positionFilter = "",
                            teamFilter = "",
                            nationalityFilter = ""
                        )
                },
                content = { Text(stringResource(R.string.clear_all_filters)) })
            // The toggle runs in the scope passed in by the caller, not in a scope owned by this
            // composable.
            TextButton(
                onClick = {
                    scope.launch {
                        // The flag is flipped rather than set, so pressing OK while it is true
                        // makes it false.
                        openBottomSheet.value = !openBottomSheet.value
                    }
                },
                content = { Text(stringResource(R.string.ok), style = typography.bodyLarge) })
        }
    }
}

@Composable
fun FilterItems(
    title: String, filters: List<String>,
    filterIds: List<String>,
    selectedId: String, onClick: (String) -> Unit
) {
    // An empty list draws nothing at all, not even the section title.
    if (filters.isNotEmpty()) {
        Box {
            Column {
                Text(
                    title,
                    modifier = Modifier.padding(start = 16.dp, top = 24.dp),
                    style = typography.titleMedium, color = colors.switchTrack.secondaryTextColor,
                    maxLines = 1
                )
                Spacer(Modifier.height(16.dp))
                LazyRow(
                    contentPadding = PaddingValues(horizontal = spacings.screen),
                    horizontalArrangement = Arrangement.spacedBy(spacings.small)
                ) {
                    // filterIds must hold at least as many entries as filters, because each chip
                    // reads filterIds[index]. Every caller here builds both lists from the same
                    // source, so their lengths match.
                    itemsIndexed(filters) { index, filter ->
                        BottomSheetFilter(
                            name = filter, filterId = filterIds[index],
                            selected = selectedId == filterIds[index], onClick = onClick
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun BottomSheetFilter(
    name: String, filterId: String, selected: Boolean,
    onClick: (String) -> Unit
) {
    // The callback captures filterId, so the parent receives the id and not the displayed name.
    // For example, with selectedId "7", the chip whose id is "7" is filled with primaryTextColor
    // and has secondaryTextColor text. Every other chip is transparent with errorTextColor text.
    GenericButton(
        { onClick(filterId) },
        modifier = Modifier
            .height(48.dp)
            .border(
                1.dp, colors.switchTrack.primaryTextColor,
                RoundedCornerShape(8.dp)
            ),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (selected)
                colors.switchTrack.primaryTextColor else Color.Transparent
        ),
        content = {
            val textColor =
                if (selected) colors.switchTrack.secondaryTextColor else colors.switchTrack.errorTextColor
            Text(
                text = name,
                color = textColor, style = typography.bodyLarge,
                maxLines = 1
            )
        })
}
