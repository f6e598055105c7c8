/*
 * Renders one page of a horizontal pager by showing every module of that tab's grid area, through
 * ShowModule, in a top-aligned column. All modules share selectionMap, so CTA widgets act as a
 * single-choice group keyed by their preset hash. Module results are written into the view model's
 * moduleStates, and section updates go into its sections value. If the tab's grid area or its
 * module list is null, the column stays empty.
 */
package app.module

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.navigation.NavController
import app.carousel.state.Grid
import app.carousel.state.ModuleType
import app.carousel.state.PageConfig
import app.ui.utils.PageSectionMapper

class HorizontalPagerItems(
    private val pageData: Grid,
    private val selectionMap: SnapshotStateMap<String, Boolean>,
    private val section: PageConfig,
    private val viewModel: GenericScreenViewModel,
    private val stateHolder: network.httpclient.MultipartItemModel,
    private val controller: NavController?,
    private val profileState: variants.KeyedCarouselRow,
    private val snackbarHostState: SnackbarHostState,
    private val onRetry: () -> Unit,
    private val contentHandler: (@Composable () -> Unit) -> Unit,
    private val onRefresh: () -> Unit
) : @Composable PagerScope.(page: Int) -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun invoke(pagerScope: PagerScope, currentTab: Int) {
        Column(verticalArrangement = Arrangement.Top) {
            // The pager page index is used directly as an index into gridTabsAreas, so every page
            // number must be a valid index there.
            pageData.gridTabsAreas[currentTab].gridArea?.let { config ->
                config.modules?.let { widgets ->
                    widgets.forEach { widget ->
                        // CTA widgets start out unselected
                        if (widget.moduleType == ModuleType.WIDGET_CTA && selectionMap[widget.preset.randomHash] == null) {
                            // Only absent keys are seeded, so a selection made earlier survives
                            // recomposition.
                            selectionMap[widget.preset.randomHash] = false
                        }
                        // isSelected falls back to false for keys missing from the map, which
                        // covers non-CTA widgets that were never seeded.
                        ShowModule(
                            stateHolder = stateHolder,
                            section = PageSectionMapper.toSectionName(section),
                            authInfo = viewModel.session.config,
                            contents = section.metadataCollections,
                            controller = controller,
                            profileState = profileState,
                            widget = widget,
                            firstTime = viewModel.isFirstLoad,
                            settings = section.tabsConfig,
                            currentPage = section,
                            snackbarHostState = snackbarHostState,
                            retry = onRetry,
                            isSelected = selectionMap[widget.preset.randomHash] ?: false,
                            modifier = null,
                            onResult = { model -> viewModel.moduleStates[widget.id] = model },
                            onSelect = remember {
                                { key: String ->
                                    val wasSelected = selectionMap[key] == true
                                    // Clearing every entry before setting the chosen key keeps at
                                    // most one entry true. For example, with {a=true, b=false},
                                    // selecting a clears both and sets a=false, which toggles it
                                    // off. Selecting b from that state clears both and sets
                                    // b=true.
                                    for ((hashKey, _) in selectionMap) {
                                        selectionMap[hashKey] = false
                                    }
                                    // wasSelected was read before the clearing loop, so it still
                                    // holds the previous state of this key.
                                    selectionMap[key] = !wasSelected
                                }
                            },
                            updateSections = { sections -> viewModel.sections.value = sections },
                            contentHandler = remember(contentHandler) {
                                { content: @Composable () -> Unit -> contentHandler(content) }
                            },
                            handlePagerChange = null,
                            onReloading = onRefresh,
                            config = pageData.config
                        )
                    }
                }
            }
        }
    }
}
