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
import androidx.compose.material3.SheetState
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

@Composable
fun RugbyPlayerDetailScreen() {
    val listState = rememberLazyListState()

    val player = Player2.create(
        id = "Ale Lopeti",
        number = "12",
        position = LeftProp,
    )

    // Saveable, so an open selector stays open across configuration changes.
    var showSelector by rememberSaveable { mutableStateOf(false) }
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-open stop.
    val sheetState = SheetState(
        skipPartiallyExpanded = true,
        density = LocalDensity.current
    )

    // derivedStateOf makes this recompose only when the boolean flips, not on every scroll offset
    // change.
    val isAtTop by remember {
        derivedStateOf {
            // Only the index is checked, so the list counts as at the top while any part of the
            // header item is still visible. The sticky header appears once the header has fully
            // scrolled out.
            listState.firstVisibleItemIndex == 0
        }
    }

    // The sheet is in the composition only while showSelector is true. Both its visibility
    // callback and a selection clear the flag, which removes it.
    if (showSelector) {
        CustomBottomSheetSelector(
            items = emptyList(),
            title = stringResource(R.string.ch_competition_sheet_title),
            description = stringResource(R.string.choose_competition_to_compare),
            buttonText = stringResource(R.string.ch_selector_sheet_button),
            showAddAnother = true,
            previouslySelected = "",
            isVisible = false,
            sheetState = sheetState,
            onVisibilityChange = { showSelector = it },
            onCompetitionSelected = { competitionId ->
                showSelector = false
            },

            )
    }






    Scaffold(
        topBar = {
          BackTopBar(
              title = "",
              isBottomSheetVisible = true,
              actions = getTopBarActions(
                  buttonText = "Prueba",
                  showCountryIcon = "",
                  sheetState = sheetState,
                  onClose = { showSelector = it }
              ),
              navigateBack = {},
              modifier = Modifier.size(150.dp), onBackClick = {})
        },
        containerColor = LocalColors.current.background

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
                // The header must stay first: isAtTop relies on it being item 0.
                item(key = "header") {
                    drawPlayerDetail(player = player)
                }

                item(content = PlayerDetailScreenLambdas.screenLambda2)
                item(content = PlayerDetailScreenLambdas.screenLambda3)
                item(content = PlayerDetailScreenLambdas.screenLambda4)
                item(content = PlayerDetailScreenLambdas.screenLambda5)

            }

            // Declared after the LazyColumn in the same Box, so the sticky header draws over the
            // list rather than pushing it down.
            Box {
                AnimatedVisibility(
                    visible = !isAtTop,
                    enter = fadeIn() + slideInVertically(),
                    exit = fadeOut() + slideOutVertically()
                ) {
                    // Splits on single spaces; "Ale Lopeti" gives "Ale" and "Lopeti".
                    val nameParts = player.name.split(" ")
                    val firstName = nameParts.getOrNull(0) ?: ""
                    val lastName = nameParts.takeIf { it.isNotEmpty() }?.get(1) ?: ""
                    drawStickyHeader(
                        firstName = firstName,
                        lastName = lastName,
                        position = player.position.toString(),
                        team =  player.country,
                        competition = player.team.name,
                        imageUrl = null, // URL de la imagen si la tienes
                        primaryColor = "13",
                        secondaryColor = "12",
                        tertiaryColor = null, // Si quieres un tercer color
                        primaryColorText = Color.White, // Color del texto para el color primario
                        secondaryColorText = Color.White, // Color del texto para el color secundario
                        tertiaryColorText = Color.White, // Color del texto para el color terciario
                        primaryColorLine = Color(0xFF003557),
                        secondaryColorLine = Color(0xFF003557),
                        tertiaryColorLine = Color(0xFF0085CA),


                        )
                }
            }
        }
    }
}
