/*
 * Handles a tap on a bottom navigation item. When tabs are shown, it first logs an analytics
 * screen event for the item. When they are hidden, it only makes them visible. It then navigates
 * to the item. With no saved instance state, navigation always happens. After recreation, it
 * depends on the settings-open flag. Each navigation sets isNavigatedToFirstLevel on the scaffold
 * view model.
 */
package app.maker.ui

import analytics.AnalyticsTracker
import analytics.ScreenEvent
import analytics.ScreenRouteMapper
import analytics2.AnalyticsHierarchy
import analytics2.EventContent
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.carousel.state.LayoutType
import app.logging.AppLogger
import app.navigation4.AppNavigation.navigateToNavBarItem
import config.TelemetryScreen
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import ui.navigation.NavBarScreenItem

class NavBarItemClickHandler(
    private val navigationHandler: AnalyticsTracker,
    private val savedInstanceState: Bundle?,
    private val navController: NavHostController,
    private val viewModel: MakerAppScaffoldViewModel,
    private val isTabsVisible: MutableState<Boolean>
) : (NavBarScreenItem) -> Unit {
    override fun invoke(navBarScreenItem: NavBarScreenItem) {
        if (isTabsVisible.value) {

            // The more route gets the MORE_MENU hierarchy. Any other item is filed under SINGLE by
            // its name, with n/a used for an empty name.
            val isRouteMore = navBarScreenItem.route == "more"
            val route: AnalyticsHierarchy =
                if (isRouteMore) ScreenRouteMapper(TelemetryScreen.MORE_MENU).routeWith(
                    TelemetryScreen.MORE_MENU.name,
                    ""
                )
                else ScreenRouteMapper(TelemetryScreen.SINGLE).routeWith(
                    navBarScreenItem.navBarItem.name.ifEmpty { "n/a" },
                    ""
                )

            // The event label is moremenu for the more route, and the page subType for LIST pages.
            // Otherwise it is the item name. For example, an unnamed item on a non-list page is
            // labelled n/a.
            val event: EventContent =
                if (navBarScreenItem.route == "more") ScreenEvent(
                    TelemetryScreen.MORE_MENU,
                    "tab-bar",
                    "moremenu"
                ).toEvent()
                else ScreenEvent(
                    TelemetryScreen.SINGLE,
                    "tab-bar",
                    if (navBarScreenItem.navBarItem.page?.type == LayoutType.LIST) navBarScreenItem.navBarItem.page?.subType
                    else navBarScreenItem.navBarItem.name.ifEmpty { "n/a" }
                ).toEvent()

            navigationHandler.trackEvent(route, event)

        }
        else isTabsVisible.value = true

        // A null bundle means a fresh start, so navigation is unconditional in this branch.
        if (savedInstanceState == null) {
            AppLogger.ReporterInstance.log("USERVERSIONREMOTE: savedInstanceState == null")
            navigateToNavBarItem(
                navController,
                navBarScreenItem
            )
            viewModel.isNavigatedToFirstLevel.value = true
        } else {
            AppLogger.ReporterInstance.log("USERVERSIONREMOTE: savedInstanceState != null")
            val isSettingsOpen = Ref.BooleanRef()
            viewModel.viewModelScope.launch {
                getSettingsOpen(isSettingsOpen, viewModel)
            }
            if (isSettingsOpen.element.not()) {
                AppLogger.ReporterInstance.log("USERVERSIONREMOTE: viewModel.getSettingsOpen().not()")
                AppLogger.ReporterInstance.log("USERVERSIONREMOTE: navigateToFirstLevel")
                navigateToNavBarItem(
                    navController,
                    navBarScreenItem
                )
                viewModel.isNavigatedToFirstLevel.value = true
            }
        }
    }
}
