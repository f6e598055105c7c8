package comparator.ui

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import app.carousel.state.AccessControl
import app.carousel.state.AccessControlStatus
import app.carousel.state.PageConfig
import app.theme.SurfaceColorsBase
import app.football.model.AppSession
import app.model.AuthInfo
import ui.state.ScreenState
import kotlinx.coroutines.launch

/** The page's scaffold reads the comparator page's view model under this name. */
typealias ComparatorViewModel = ComparatorScreenState

fun ComparatorScreenState.isError() = isErrorVisible()

fun ComparatorScreenState.isEmpty() = isAllEmpty()

/** The loads the screen starts when it opens, run again after the state is cleared. */
fun ComparatorScreenState.loadPage(context: Context) {
    reset2()
    loadCompetitions()
    loadComparatorPage()
    loadTabsCategories(context)
}

/** The pull-to-refresh reload: the content stays on screen while it runs (screenLoaded). */
fun ComparatorScreenState.refresh(context: Context) {
    loadPage(context)
    loading = true
}

/** The modules' load states, keyed by module id. */
val ComparatorScreenState.items: SnapshotStateMap<String, ScreenState?> get() = modules

fun ComparatorScreenState.onItemsChanged(details: PageConfig) = checkModules(details.grids)

/** The access-code prompt stays up until a code opens the hidden page. */
val ComparatorScreenState.showAccessDialog get() = isVisible

val ComparatorScreenState.isValidatingAccess get() = isLoading

fun ComparatorScreenState.validateAccessCode(code: String) {
    viewModelScope.launch { HiddenPageFetchEffect(this@validateAccessCode, code) }
}

val AppSession.user: AuthInfo? get() = auth

val AuthInfo.token: String get() = authToken

/** The page's flag for a page only logged-in users see. */
val PageConfig.loginRequired: Boolean? get() = exclusiveContent

val AccessControl.accessType: AccessControlStatus get() = status

fun AnalyticsTracker.trackPageView(page: PageConfig) = events.trackPageView(this, page)

/** A page's background colours: the surface is drawn. */
fun Modifier.background(colors: SurfaceColorsBase): Modifier = background(colors.surface)

/** The selected competition's skeleton, which the single-content layout draws. */
val ComparatorScreenState.comparatorData get() = competitionSkeleton
