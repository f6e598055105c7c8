/*
 * Loads the navigation configuration in viewModelScope and exposes it as Compose state, first as
 * loading and then with the result. On success it adds each item's children to the shared
 * moreItems list and remembers them, so the next load takes them out before adding new ones.
 * Nothing loads until getNavBarConfig is called.
 */
package navigationbar.ui.navigation

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.either.Either
import app.repositories.UiError
import domain.GetNavigationUseCase
import kotlinx.coroutines.launch
import navigation2.NavBarItem
import ui.navigation.NavBarScreenItem

/**
 * The caller-supplied moreItems list receives the loaded children; entries added by an earlier load are removed first.
 */
class NavigationBarViewModel(
    val moreItems: MutableList<NavBarItem>,
    val getNavigationUseCase: GetNavigationUseCase
) : ViewModel() {

    private val _uiState = mutableStateOf(UiState())
    /**
     * Children this view model put into moreItems, kept so a reload can remove them before adding
     * the new ones.
     */
    private val addedMoreItems = mutableListOf<NavBarItem>()
    val uiState: State<UiState> get() = _uiState

    fun getNavBarConfig() {
        viewModelScope.launch {
            // This state carries the default Right(null), so any earlier config is hidden while
            // loading.
            _uiState.value = UiState(loading = true)
            val list: Either<UiError, List<NavBarScreenItem>> = getNavigationUseCase()
            _uiState.value = UiState(loading = false, config = list)
            when (val config = _uiState.value.config) {
                is Either.Right -> {
                    // Collect the children of every navigation item as "more" entries
                    addedMoreItems.forEach { moreItems.remove(it) }
                    addedMoreItems.clear()
                    // A null list, as in the default state, adds nothing.
                    config.value?.forEach { navBarScreenItem ->
                        navBarScreenItem.navBarItem.children?.let {
                            moreItems.addAll(it)
                            addedMoreItems.addAll(it)
                        }
                    }
                }

                is Either.Left -> {
                    config.value
                }
            }
        }
    }

    data class UiState(
        val loading: Boolean = false,
        val config: Either<UiError, List<NavBarScreenItem>?> = Either.Right(null)
    )
}
