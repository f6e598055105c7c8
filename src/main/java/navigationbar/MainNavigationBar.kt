/*
 * Shows one of several navigation bar layouts, using config that the view model loads and a
 * variant chosen by matching title against DesignVariant keys. On first composition it launches a
 * config load in the view model's scope. Each recomposition then reads uiState. A Right holding a
 * non-null item list renders the chosen variant, a Right holding null renders nothing, and a Left
 * shows ErrorView, whose retry launches the same load again.
 */
package navigationbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.either.Either
import app.error.ui.ErrorView
import ui.navigation.NavBarScreenItem
import kotlinx.coroutines.launch
import navigation.variant.NavigationBarVariantB
import navigation.variant.NavigationBarVariantC
import navigation.variant.NavigationBarVariantA
import navigation2.DesignVariant
import navigationbar.ui.navigation.NavigationBarViewModel

@Composable
fun NavigationBar(
    title: String?,
    homeCentralItem: (navBarScreenItem: NavBarScreenItem) -> Unit,
    onClick: (navBarScreenItem: NavBarScreenItem) -> Unit,
    viewModel: NavigationBarViewModel = hiltViewModel(),
    navController: NavHostController
) {
    // Wrapping the launch in remember starts the load once when the bar enters composition, not on
    // every recomposition.
    remember {
        viewModel.viewModelScope.launch {
            viewModel.getNavBarConfig()
        }
    }

    // A null title, or a title that matches no key, falls back to variant A.
    val designVariant = mutableStateOf(
        DesignVariant.values().firstOrNull { it.key == title } ?: DesignVariant.A
    )

    when (val state = viewModel.uiState.value.config) {
        is Either.Right -> state.value?.let { itemsList ->
            when (designVariant.value) {
                DesignVariant.A -> NavigationBarVariantA(navController, itemsList, onClick)
                DesignVariant.B -> NavigationBarVariantB(navController, itemsList, onClick)
                // Only variant C receives homeCentralItem; A and B get just the controller, the
                // items and onClick.
                DesignVariant.C ->
                    navigation.variant.NavigationBarVariantC(navController, itemsList, homeCentralItem, onClick)
                else -> {}
            }
        }

        is Either.Left -> ErrorView(error = state.leftValue) {
            viewModel.viewModelScope.launch {
                viewModel.getNavBarConfig()
            }
        }
    }
}
