/*
 * Renders a rugby player detail screen: a top bar, a scrolling list that starts with the player
 * header, and a competition selector bottom sheet. The list's scroll state drives a compact sticky
 * header, which fades and slides in over the list once the first item has scrolled away. One
 * saveable flag decides whether the sheet is composed. The top bar actions and the sheet both flip
 * that flag and share the same sheet state. The player shown is built locally by a factory from
 * fixed values.
 */
package rugby.playerdetail.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.rugby.position.LeftProp
import app.rugby.position.Player2
import app.ui.components.CustomBottomSheetSelector
import ui.topappbar.BackTopBar
import com.weldaria.maker.common.R
import navigationbar.getTopBarActions
import ui.theme.LocalColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RugbyPlayerDetailScreen() {
    // Hoisted so the list below and the isAtTop check read the same scroll position.
    val listState = rememberLazyListState()

    val player = Player2.PlayerFactory.createWithPosition(
        name = "Ale Lopeti",
        number = "12",
        position = LeftProp,
    )

    // rememberSaveable keeps the sheet open or closed across configuration changes such as
    // rotation.
    var showSelector by rememberSaveable { mutableStateOf(false) }
    // skipPartiallyExpanded makes the sheet go straight to fully expanded, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // derivedStateOf makes readers recompose only when this boolean flips, not on every scroll
    // offset change. It stays true while any part of the first item is visible, even when that
    // item is partly scrolled off.
    val isAtTop by remember {
        derivedStateOf {
            listState.firstVisibleItemIndex == 0
        }
    }

    // The sheet leaves composition when the flag is false. Its openBottomSheet callback and the
    // save button both write back to showSelector, which is how it closes.
    if (showSelector) {
        CustomBottomSheetSelector(
            items = emptyList(),
            title = stringResource(R.string.ch_competition_sheet_title),
            subtitle = stringResource(R.string.choose_competition_to_compare),
            saveButtonText = stringResource(R.string.ch_selector_sheet_button),
            showDivider = true,
            itemSelected = "",
            onDismissWithItemSelection = false,
            bottomSheetState = sheetState,
            openBottomSheet = { showSelector = it },
            onClickButton = { competitionId ->
                showSelector = false
            },

            )
    }






    // The top bar actions get the same sheetState and toggle lambda as the selector, so they can
    // open the sheet above.
    Scaffold(
        topBar = {
          BackTopBar(
              title = "",
              items = getTopBarActions(
                  title = "Prueba",
                  headerImage = "",
                  bottomSheetState = sheetState,
                  openBottomSheet = { showSelector = it }
              ),
              modifier = Modifier.size(150.dp), onBack = {})
        },
        containerColor = LocalColors.current.background.primary

    )
    { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .background(LocalColors.current.tertiary.background)
        ) {
            LazyColumn(
                state = listState
            ) {
                // A stable key keeps this item's identity and state if other items are later added
                // before it.
                item(key = "header") {
                    drawPlayerDetail(player = player)
                }

                // The remaining sections come from prebuilt content lambdas and carry no keys.
                item(content = PlayerDetailScreenLambdas.ScreenLambda2)
                item(content = PlayerDetailScreenLambdas.ScreenLambda3)
                item(content = PlayerDetailScreenLambdas.ScreenLambda4)
                item(content = PlayerDetailScreenLambdas.ScreenLambda5)

            }

            // This Box is declared after the LazyColumn in the outer Box, so it is drawn on top of
            // the list.
            Box {
                AnimatedVisibility(
                    visible = !isAtTop,
                    enter = fadeIn() + slideInVertically(),
                    exit = fadeOut() + slideOutVertically()
                ) {
                    // Splits on a single space. For example, "Ale Lopeti" gives ["Ale", "Lopeti"],
                    // so the first name is "Ale" and the surname is "Lopeti".
                    val nameParts = player.name.split(" ")
                    val firstName = nameParts.getOrNull(0) ?: ""
                    val lastName = nameParts.takeIf { it.isNotEmpty() }?.get(1) ?: ""
                    RugbyPlayerDetailStickyHeaderDrawer(
                        labelName = firstName,
                        labelSurname = lastName,
                        labelPosition = player.position.toString(),
                        labelNumber = player.number,
                        labelNationality = player.country,
                        labelPlayerPhoto = null, // URL de la imagen si la tienes
                        labelPlayerHeight = "13",
                        labelPlayerProfession = player.team,
                        labelPlayerDateOfBirth = "12",
                        backgroundColor = Color(0xFF003557),
                        textColor = Color.White, // Color del texto para el color primario
                        secondaryTextColor = Color.White, // Color del texto para el color secundario
                        borderColor = Color(0xFF003557),
                        alternativeContentColor = Color.White, // Color del texto para el color terciario
                        alternativeBackgroundColor = Color(0xFF0085CA),


                        )
                }
            }
        }
    }
}
