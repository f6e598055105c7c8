package app.ui.more

import analytics.AnalyticsTracker
import analytics.ScreenEvent
import analytics.ScreenRouteMapper
import analytics2.AnalyticsHierarchy
import analytics2.EventContent
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.config.Config
import app.config.LoginConfig
import app.config.MoreScreenConfig
import app.config.SponsorsConfig
import app.football.model.AppSession
import app.football.model.Language
import app.login2.LoginDsp
import app.login2.LoginManager
import app.login2.LoginService
import app.model.FanUser
import app.navigation4.AppNavigation.navigateToWebView
import app.theme.AppColorScheme
import app.theme.RoleColors
import app.typography.Typography
import androidx.navigation.NavController
import ui.theme.Spacings
import usecases2.SaveUserLanguageUseCase
import usecases2.GetAppLanguagesUseCase
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import app.carousel.state.LayoutType
import app.carousel.state.PageConfig
import app.mappers.DtoMappers.emptyPageConfig
import app.snackbar.ShowSnackbarMessage
import app.snackbar.SnackbarType
import com.weldaria.maker.common.R
import navigation2.NavBarItem

// The names the More menu's files read the session, its settings, the login, the tracker, the theme
// and the view model's states by; each hands on to the member that holds the value.

val Config.moreScreen: MoreScreenConfig get() = moreScreenConfig
val Config.logoUrl: String? get() = brandLogo.url
val Config.debugVersions: List<String> get() = logSystemVisibleVersion
val Config.mockVersion: String get() = androidMockPageVersion
val Config.mockType: String get() = androidMockPageType
val Config.mockUrl: String get() = androidMockPageValue
val Config.oneTrustEnabled: Boolean get() = useOneTrust
val Config.sponsors: SponsorsConfig get() = sponsorsConfig

val MoreScreenConfig.socialNetworksEnabled: Boolean get() = showRRSS
val MoreScreenConfig.searchEnabled: Boolean get() = showSearchBar
val MoreScreenConfig.loginEnabled: Boolean get() = showLogin

/** The signed-in fan (null for a guest), under both names the screen reads it by. */
val AppSession.user: FanUser? get() = fan
val AppSession.session: FanUser? get() = fan
val FanUser.id: String get() = uuid

/** The product settings; the predictions entry shows while its predictor is on. */
val AppSession.predictions: LoginConfig? get() = products
val LoginConfig.enabled: Boolean get() = isPredictorV2Enabled

fun LoginManager.loginProvider(): LoginService = getLoginType()
fun LoginService.moreMenuOptions() = getMenuItems()

/** DSP signs in through the login URL the caller fetches; the other providers open their own screen. */
val LoginManager.useInternalLogin: Boolean get() = getLoginType() !is LoginDsp

fun AnalyticsTracker.track(hierarchy: AnalyticsHierarchy, content: EventContent?) = trackEvent(hierarchy, content)
fun ScreenRouteMapper.buildHierarchy(extra: String, extra2: String): AnalyticsHierarchy = routeWith(extra, extra2)
fun ScreenRouteMapper.buildScreenView(): AnalyticsHierarchy = route()
fun ScreenEvent.build(): EventContent = toEvent()

val AppColorScheme.social: RoleColors get() = icon
val Spacings.itemPadding: Dp get() = size40
val Spacings.buttonPadding: Dp get() = size40
val Typography.p: TextStyle get() = body

var Language.selected: Boolean
    get() = isSelected
    set(value) {
        isSelected = value
    }

suspend fun SaveUserLanguageUseCase.saveLanguage(locale: String?) = invoke(locale.orEmpty())

/** A web page without a title, as the mock page entry opens it. */
fun navigateToWebView(navController: NavController, url: String, isLinkFromNavBar: Boolean): Unit =
    navigateToWebView(navController, url, "", isLinkFromNavBar)

val MoreViewModel.actionState get() = clearCredentialsState
val MoreViewModel.UiClearCredentialsState.result get() = clearCredentials
val MoreViewModel.socialNetworksState get() = uiState
val MoreViewModel.menuItems get() = moreItems

/** The log upload's outcome: true sent, false failed, null nothing to tell. */
val MoreViewModel.reportUploadState get() = resultState
val MoreViewModel.reportUploaded: Boolean? get() = getResult()

val NavBarItem.title: String get() = name
val NavBarItem.destination: PageConfig? get() = page

/** A fixed screen of the menu as a row's destination: its kind and the name it is tracked by. */
fun destinationOf(type: LayoutType, name: String): PageConfig = emptyPageConfig().copy(name = name, type = type)

fun placeholderImage(): Int = R.drawable.placeholder

val SnackbarType.value: String get() = key

@Composable
fun ShowSnackBarMessage(
    snackbarHostState: SnackbarHostState,
    message: String,
    messageType: String? = null,
    onDismissRequest: (() -> Unit)? = null,
) = ShowSnackbarMessage(snackbarHostState, message, messageType, onDismissRequest)

suspend fun GetAppLanguagesUseCase.getLanguages(lcod: String) = invoke(lcod)
