/*
 * Picks and loads the competition hub layout for the current competition, then starts loading its
 * editions. It lists the competition hub layouts, prefers the one whose id equals the
 * competition's layout, and otherwise falls back to the first entry. A matched layout is fetched
 * in full by id and wrapped as a public PageConfig, while an unmatched fallback is used as listed
 * and sets firstLoad. Both paths derive isNotHeaderLayout and launch loadEditions, which clears
 * loading when done; an empty list or a failed request shows the error.
 */
package peltarel

import androidx.lifecycle.viewModelScope
import app.carousel.state.AccessControl
import app.carousel.state.AccessControlStatus
import app.carousel.state.LayoutType
import app.carousel.state.ModuleType
import app.carousel.state.PageConfig
import app.either.Either
import content.ContentType2
import kotlinx.coroutines.launch

suspend fun PeltaRelLayoutViewModel.loadLayoutByType() {
    when (val response = getLayoutsUseCase(ContentType2.COMPETITION_HUB.type)) {
        is Either.Right -> {
            // Prefer the layout assigned to the competition, otherwise fall back to the first one
            val res = response.value.data.filter { it.id == getCompetition()?.layout }.firstOrNull()
            // Elvis binds tighter than !=, so this only checks that some layout id exists at all;
            // an empty list goes to the error branch.
            if (res?.id ?: response.value.data.firstOrNull()?.id != null) {
                // True only when nothing matched, since a matched entry's id equals the
                // competition layout. With layout L2, ids [L1, L2] pick L2 and fetch it by id; ids
                // [L1, L3] pick L1 and take this branch.
                if ((res?.id
                        ?: response.value.data.firstOrNull()?.id) != getCompetition()?.layout
                ) {
                    firstLoad.value = true
                    layout.value = response.value.data.firstOrNull()
                    // A missing grid or module makes the chain null, which also counts as not a
                    // header.
                    isNotHeaderLayout.value =
                        layout.value?.grids?.firstOrNull()?.modules?.firstOrNull()?.moduleType !=
                                ModuleType.MODULE_COMPETITION_HUB_HEADER
                    val competition = getCompetition()
                    competition?.let {
                        // competitionMaster is used when non-empty, otherwise the competition's
                        // own id.
                        val competitionId = it.competitionMaster.ifEmpty { it.id }
                        setLoading(true)
                        // Launched separately so this function returns without waiting;
                        // loadEditions turns loading off when it finishes.
                        viewModelScope.launch { loadEditions(competitionId) }
                    }
                    if (competition == null) setLoading(false)
                } else {
                    // The check above guarantees a non-null id here, so the empty-string fallback
                    // only satisfies the parameter type.
                    when (val response = getLayoutByIdUseCase(res?.id
                        ?: response.value.data.firstOrNull()?.id ?: "")) {
                        is Either.Right -> {
                            firstLoad.value = false
                            // The loaded layout is always shown as a public page
                            layout.value = PageConfig(
                                id = response.value.id,
                                name = response.value.name,
                                branding = response.value.branding,
                                type = LayoutType.FOOTBALL_MATCH,
                                grids = response.value.grids,
                                hideTitle = response.value.hideTitle,
                                accessControl = AccessControl(
                                    status = AccessControlStatus.PUBLIC,
                                    accessControlTitle = "title",
                                    accessControlSubtitle = "subtitle",
                                    accessControlExpirationDate = "10-10-2023",
                                    accessControlActiveAfterExpired = true,
                                    accessControlExpirationMessage = "expired"
                                ),
                                metadataCollections = response.value.metadataCollection,
                                brandingEntity = response.value.brandingEntity
                            )
                            currentPageData = layout.value?.brandingEntity
                            isNotHeaderLayout.value =
                                layout.value?.grids?.firstOrNull()?.modules?.firstOrNull()?.moduleType !=
                                        ModuleType.MODULE_COMPETITION_HUB_HEADER
                            val competition = getCompetition()
                            competition?.let {
                                val competitionId = it.competitionMaster.ifEmpty { it.id }
                                setLoading(true)
                                viewModelScope.launch { loadEditions(competitionId) }
                            }
                        }

                        is Either.Left -> {
                            setErrorVisible(true)
                            setLoading(false)
                        }
                    }
                    // Runs after either outcome, so on success it clears the loading flag set just
                    // above while the launched editions load may still be running.
                    setLoading(false)
                }
            } else {
                setLoading(false)
                setErrorVisible(true)
            }
        }

        is Either.Left -> {
            setLoading(false)
            setErrorVisible(true)
        }
    }
}
