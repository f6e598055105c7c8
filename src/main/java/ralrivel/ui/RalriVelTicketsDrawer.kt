/*
 * Shows the tickets of one ralriVel entry as a list, or an empty view when the list has no data.
 * It also watches two view model values, a download flag and a message. While the flag is true, an
 * error snackbar is shown, and dismissing the snackbar sets the flag back to false and clears the
 * message.
 */
package ralrivel.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ralrivel.model.TicketList
import app.snackbar.ShowSnackbarMessage
import app.snackbar.SnackbarType
import com.weldaria.maker.common.R

@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun RalriVelTicketsDrawer(navController: NavController,snackbarHostState: SnackbarHostState, ralriVelViewModel: RalriVelViewModel, ralriVelTicketsList: TicketList, ralriVelId: String, modifier: Modifier) {
    // Both values are collected as Compose state, so a change in either flow recomposes this
    // drawer.
    val downloadStateFlag = ralriVelViewModel.downloadStateFlagFlow.collectAsState()
    val documentState = ralriVelViewModel.documentStateFlow.collectAsState()
    // An empty message falls back to the generic download-error string instead of showing blank
    // text.
    if(downloadStateFlag.value){
        ShowSnackbarMessage(snackbarHostState = snackbarHostState,
            message = documentState.value.ifEmpty { stringResource(R.string.dp_error_download) },
            type = SnackbarType.ERROR.key,
            onDismissed = {
                ralriVelViewModel.documentState.value = ""
                ralriVelViewModel.downloadStateFlag.value = false
            })
    }

    Column(modifier = modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        // With no tickets, the empty view takes the whole weighted height in place of the list.
        if (ralriVelTicketsList.data.isEmpty()) {
            DisplayEmptyView(modifier = Modifier.weight(1f))
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .weight(1f)
            ) {
                // One item is created per ticket index. Each RalriVelTicketItem is built with the
                // full list and invoked with the item scope and that index.
                items(ralriVelTicketsList.data.size) {
                    RalriVelTicketItem(
                        ralriVelTicketsList,
                        navController,
                        ralriVelId
                    )(this, it)
                }
            }
        }
    }
}
