/*
 * Lays out the search drawer's top bar: a search field taking three quarters of the width beside a
 * cancel button taking the rest. SearchQueryChanged is built from the view model, telemetry and
 * the shared paging-flow and query states, then given to the field as its search callback. The
 * cancel button only reacts to form errors: its row gets 24dp of bottom padding whenever the form
 * state carries an error id.
 */
package search.ui

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import app.ui.item.ListEntry
import kotlinx.coroutines.flow.Flow
import validation.InputFormWrapper

@Composable
fun SearchDrawerContent(
    viewModel: SearchViewModel,
    telemetry: AnalyticsTracker,
    pagingFlow: MutableState<Flow<PagingData<ListEntry>>?>,
    query: MutableState<String>,
    uiState: State<InputFormWrapper>,
    onButtonClick: () -> Unit

) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {

        // The weights 0.75 and 0.25 split the outer row's width 3:1 between the field and the
        // button.
        Row(
            modifier = Modifier
                .weight(.75f),
            horizontalArrangement = Arrangement.Center,


            ) {
            // The field's initial text comes from viewModel.filterTab, not from the query state
            // passed into this function.
            SearchElement(
                query = viewModel.filterTab.value,
                onClickSearch = SearchQueryChanged(viewModel, telemetry, pagingFlow, query),
            )
        }
        Row(
            modifier = Modifier
                .weight(.25f)
                .padding(bottom = if (uiState.value.errorId != null) 24.dp else 0.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,


            ) {
            // Keying remember on onButtonClick keeps the same wrapper lambda across recompositions
            // until a different callback is passed in.
            TextButton(
                onClick = remember(onButtonClick) { { onButtonClick() } },
                content = SearchDrawerSingletons.cancelButtonLambda,
            )

        }

    }
}
