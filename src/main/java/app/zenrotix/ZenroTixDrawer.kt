/*
 * Draws a module with a module header around a paged teams carousel for the club held in the view
 * model's current-edition state. Local loading and error-or-empty flags feed the header. They are
 * set from the Either result, from the view model's per-preset paged error map, and from the
 * carousel's content callback. The paging flow is built once, kept by remember and cached in the
 * view model scope, so recomposition reuses it and does not refetch.
 */
package app.zenrotix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.carousel.cache.combine
import app.carousel.state.GridConfig
import app.carousel.state.ModuleHeaderModel
import app.carousel.state.PageTarget
import app.carousel.state.Preset
import app.config2.AccessMode
import app.either.Either
import app.football.usecase2.ClubStateCallback
import app.football.usecase2.PagedTeamsFlow2
import app.moduleheader.ModuleHeaderFooter
import app.ui.components.ProgressBarModule
import ui.state.ScreenState

internal object ZenroTixDrawer {
    @androidx.compose.runtime.Composable
    fun drawZenroTix(
        viewModel: ZenroTixViewModel,
        gridConfig: GridConfig? = null,
        preset: Preset,
        uiState: ZenroTixViewModel.UiStateEditionCurrent?,
        moduleHeaderModel: ModuleHeaderModel,
        isErrorOrEmptyModule: (ScreenState) -> Unit,
        onHeaderActionClick: (PageTarget) -> Unit,
        onTeamClick: (String) -> Unit
    ) {
        // Starts true, so the header shows the module as loading until the carousel reports
        // content or the club id turns out empty.
        val isLoading = remember { mutableStateOf(true) }
        val isErrorOrEmpty = remember { mutableStateOf(false) }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ModuleHeaderFooter(
                moduleHeaderModel,
                onHeaderActionClick,
                isLoading.value,
                isErrorOrEmpty.value,
                isErrorOrEmptyModule,
                "",
                gridConfig
            ) {
                // A null uiState draws nothing inside the header and leaves both flags at their
                // initial values.
                if (uiState != null) {
                    when (val clubsState = uiState.zenroTixEditionCurrent) {
                        is Either.Right -> {
                            // A Right holding a null club draws nothing, so loading stays true.
                            clubsState.value?.let { club ->
                                if (club.id.isEmpty()) {
                                    // An empty club id means there are no teams to fetch, so
                                    // loading ends while the error flag stays false.
                                    isLoading.value = false
                                } else {
                                    // The remember call has no key, so later changes to the club
                                    // or preset keep the flow that was built on the first pass.
                                    val pagingFlow = remember {
                                        // A CLIENT origin keeps CLIENT access and any other origin
                                        // maps to MASTER. The chosen mode's type value is what
                                        // goes to the gateway.
                                        val accessScope = when (preset.origin) {
                                            AccessMode.CLIENT -> AccessMode.CLIENT
                                            else -> AccessMode.MASTER
                                        }.type

                                        PagedTeamsFlow2(
                                            viewModel.getTeamsCarouselByEditionUseCase.gateway.getTeamsPagingFlow(
                                                accessScope,
                                                club.id,
                                                ClubStateCallback(ErrorStateSetter(viewModel, preset))
                                            )
                                        ).cachedIn(viewModel.viewModelScope)

                                    }
                                    // Errors are looked up under the preset's combined key. A
                                    // missing entry or a null error counts as no error and lets
                                    // the carousel draw.
                                    val isError = viewModel.pagedErrorStates.get(preset.combine())?.error
                                    if (isError == true) {
                                        // Once set, the flag is never reset in this function, so
                                        // the module stays in its error-or-empty state.
                                        isErrorOrEmpty.value = true
                                    } else {
                                        ShowTeamsCarouselEditionPagedList(
                                            state = pagingFlow,
                                            onShowContentChange = { isLoading.value = it },
                                            onTeamClick = { teamId ->
                                                onTeamClick(teamId)
                                            },
                                        )
                                    }
                                }
                            }
                        }

                        is Either.Left -> {
                            // A Left result marks the module as error-or-empty, but loading is not
                            // cleared here.
                            isErrorOrEmpty.value = true
                        }
                    }

                    // The progress bar is drawn alongside whatever content the branch above
                    // produced, not in place of it.
                    if (uiState.loading) {
                        ProgressBarModule()
                    }
                }
            }
        }
    }
}
