/*
 * Publishes the top-bar actions for the BelvoTix screen by calling topBarActions, on every
 * composition, with a list chosen from the preset's flags. dataFilters is true only when the team,
 * position and nationality filters are all explicitly false. Together with searcherFilter it
 * selects one of four cases: search and filter icons, the filter icon only, the search icon only,
 * or an empty list. The filter icon reads openBottomSheet for its highlighted background and reads
 * the view model's filter state for a badge. Both click handlers receive the same sheet state,
 * view model and scope.
 */
package ui.belvotix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.action.ActionContent
import app.ui.utils.IconUtils
import app.theme.topbar.LocalModuleTopBarColors
import kotlinx.coroutines.CoroutineScope
import ui.theme.ThemeMode
import ui.theme.getColors
import ui.theme.getCurrentTheme
import ui.theme.getObjectStyle
import app.carousel.state.Preset

/**
 * Función que configura las acciones del TopBar para la pantalla BelvoTix.
 *
 * @param viewModel El ViewModel de la pantalla BelvoTix.
 * @param preset Configuración que indica qué filtros y buscador están disponibles.
 * @param topBarActions Lambda para establecer las acciones del TopBar.
 * @param scope El scope de corrutina para lanzar transiciones y efectos.
 * @param openBottomSheet Estado que indica si el BottomSheet está abierto.
 */
@Composable
fun BelvoTixTopBarActions(viewModel: BelvoTixViewModel,
                                    preset : Preset?,
                                    topBarActions: (List<ActionContent>) -> Unit,
                                    scope: CoroutineScope,
                                    openBottomSheet: MutableState<Boolean>) {

    // true cuando ninguno de los filtros de equipo, posición y nacionalidad está habilitado.
    val dataFilters = preset?.teamFilter == false && preset?.positionFilter == false && preset?.nationalityFilter == false

    // A null preset makes every comparison here false. dataFilters is false, and searcherFilter is
    // neither true nor false, so control falls through to the final else and publishes no actions.
    if(!dataFilters && preset?.searcherFilter == true){
        topBarActions(
            listOf(
                ActionContent.ContentAction(
                    action = SearcherClickHandler(openBottomSheet, viewModel, scope),
                    content = { SearcherIconContent(viewModel) }
                ),
                ActionContent.ContentAction(
                    action = FiltersClickHandler(openBottomSheet, viewModel, scope),
                    content = {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            // The icon gets the highlight colour only while the bottom sheet is
                            // open and is transparent otherwise, so it looks selected exactly as
                            // long as openBottomSheet.value is true.
                            val backgroundColor = if (openBottomSheet.value) getColors().highlight().primary() else Color.Transparent
                            // Corners are 0.dp in the dark theme and 8.dp otherwise. Padding comes
                            // before size, so 10.dp surrounds a 20.dp icon, giving a 40.dp
                            // highlighted square. The tint uses !!, so LocalModuleTopBarColors
                            // must supply a non-null iconColor or this line throws.
                            Icon(
                                painter = painterResource(id = IconUtils.getIconResourceId("filter", getObjectStyle().iconTheme)),
                                contentDescription = "Search",
                                modifier = Modifier
                                    .clip(RoundedCornerShape(if (getCurrentTheme() == ThemeMode.DARK) 0.dp else 8.dp))
                                    .background(backgroundColor)
                                    .padding(10.dp)
                                    .size(20.dp)
                                    .align(Alignment.Center),
                                tint = LocalModuleTopBarColors.current.iconColor!!
                            )
                            // The badge marks active filters only while the sheet is closed, and
                            // any non-empty filter string counts. For example, teamFilter and
                            // nationalityFilter both "" with positionFilter set shows the dot,
                            // while all three "" hides it.
                            if (!openBottomSheet.value && (viewModel.getFiltersState().teamFilter != "" ||
                                        viewModel.getFiltersState().nationalityFilter != "" ||
                                        viewModel.getFiltersState().positionFilter != "")) {
                                // A 7.dp circle pinned to the Box's top-end corner and drawn after
                                // the icon, so it sits on top of it.
                                Box(
                                    modifier = Modifier
                                        .size(7.dp)
                                        .clip(CircleShape)
                                        .background(getColors().badge().primary())
                                        .align(Alignment.TopEnd)
                                )
                            }
                        }
                    }
                )
            )
        )
    }else if(!dataFilters && preset?.searcherFilter == false){
        // This is the filter-only case: at least one data filter is not explicitly false, and the
        // searcher is disabled. Its content repeats the filter icon and badge logic of the first
        // branch, so the two copies have to stay in step.
        topBarActions(
            listOf(
                ActionContent.ContentAction(
                    action = FiltersClickHandler(openBottomSheet, viewModel, scope),
                    content = {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            val backgroundColor = if (openBottomSheet.value) getColors().highlight().primary() else Color.Transparent
                            Icon(
                                painter = painterResource(id = IconUtils.getIconResourceId("filter", getObjectStyle().iconTheme)),
                                contentDescription = "Search",
                                modifier = Modifier
                                    .clip(RoundedCornerShape(if (getCurrentTheme() == ThemeMode.DARK) 0.dp else 8.dp))
                                    .background(backgroundColor)
                                    .padding(10.dp)
                                    .size(20.dp)
                                    .align(Alignment.Center),
                                tint = LocalModuleTopBarColors.current.iconColor!!
                            )
                            if (!openBottomSheet.value && (viewModel.getFiltersState().teamFilter != "" ||
                                        viewModel.getFiltersState().nationalityFilter != "" ||
                                        viewModel.getFiltersState().positionFilter != "")) {
                                Box(
                                    modifier = Modifier
                                        .size(7.dp)
                                        .clip(CircleShape)
                                        .background(getColors().badge().primary())
                                        .align(Alignment.TopEnd)
                                )
                            }
                        }
                    }
                )
            )
        )
    }else if(dataFilters && preset?.searcherFilter == true){
        // This is the search-only case: all three data filters are false, so no filter icon or
        // badge is offered.
        topBarActions(
            listOf(
                ActionContent.ContentAction(
                    action = SearcherClickHandler(openBottomSheet, viewModel, scope),
                    content = { SearcherIconContent(viewModel) }
                )
            )
        )
    }else{
        // Even here topBarActions is still called, with an empty list, so the callback receives a
        // result in every case.
        topBarActions(emptyList())
    }

}
