/*
 * Builds the app's main screen shell: a Material3 Scaffold with ads and a navigation bar at the
 * bottom, a snackbar host, and a round team-logo button. Each composition first acts on the login
 * and sign-up request flags and shows an error snackbar when the view model's URL check returns
 * false. It then routes the incoming deep link, either through the view model's deepLinkState or
 * directly by link type. getResponseTypeHandlerLink maps a DeepLink's type to one AppNavigation
 * call, and it is reused for URLs taken from deepLinkState. Each resume event rechecks ad tracking
 * through the view model.
 */
package app.maker.ui

import android.net.Uri
import android.os.Bundle
import app.effects.LifecycleListener
import app.logging.AppLogger
import app.login2.LoginManager
import app.login2.LoginService
import app.navigation4.AppNavigation
import app.snackbar.ShowSnackbarMessage
import app.snackbar.SnackbarType
import app.theme.navbar.NavBarColors
import app.either.Either
import app.config.Config
import app.ui.utils.PlaceholderUtils
import ads.ShowAds
import analytics.AnalyticsTracker
import com.weldaria.maker.common.R
import content.ContentType2
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import deeplink.DeepLink
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import navigationbar.NavigationBar
import ui.navigation.NavBarScreenItem
import ui.theme.Theme

/**
 * The body runs its side effects (launches, state writes, deep-link dispatch) directly during
 * composition, so each is guarded by a flag or state reset to keep it from repeating on every
 * recomposition. Coroutines are launched in viewModelScope, so they outlive this composable.
 */
@Composable
fun MainAppScaffold(
    navController: NavHostController, snackbarHostState: SnackbarHostState,
    viewModel: MakerAppScaffoldViewModel = hiltViewModel(),
    config: Config, loginManager: LoginManager, tryGetLoginUrl: MutableState<Boolean>,
    tryGetSignUpUrl: MutableState<Boolean>, deepLink: DeepLink? = null, bundle: Bundle?,
    telemetry: AnalyticsTracker, gamStickyAdContent: @Composable () -> Unit, content: @Composable () -> Unit
) {
    val isNotLogged = viewModel.booleanFlow.collectAsState()
    val uriHandler = LocalUriHandler.current
    val isValidUrl = viewModel.urlFlow.collectAsState()
    // Holds the item last reported by NavigationBar; the floating button is drawn only while it is
    // non-null.
    val isTabsVisible = remember { mutableStateOf<NavBarScreenItem?>(null) }
    // Keyed on deepLink, so a new DeepLink value starts unhandled again, while recompositions with
    // the same value keep the flag.
    val deepLinkHandled = remember(deepLink) { mutableStateOf(false) }
    val isNavVisible = remember { mutableStateOf(false) }
    // Remembered so NavigationBar receives the same callback instance across recompositions;
    // calling it stores the item, which makes the floating button appear.
    val bottomNavigationViewVisibilityChanged = remember(isTabsVisible) {
        { item: NavBarScreenItem ->
            isTabsVisible.value = item
            Unit
        }
    }

    // The flag is cleared right after launching, in the same composition pass, so the next
    // recomposition does not start a second request.
    if (tryGetLoginUrl.value) {
        viewModel.viewModelScope.launch {
            getLoginUrl(viewModel, navController)
        }
        tryGetLoginUrl.value = false
    }

    if (tryGetSignUpUrl.value) {
        viewModel.viewModelScope.launch {
            getSignUpUrl(viewModel, navController)
        }
        tryGetSignUpUrl.value = false
    }

    // Snackbar logic when LoginUrl attempt fails
    val isValid = isValidUrl.value
    // A null value means no result yet, so the snackbar shows only for an explicit false. Its
    // callback clears urlState and the login flag.
    if (isValid != null && !isValid) {
        val message = stringResource(R.string.login_error_empty_text_first_attempt)
        val type = SnackbarType.ERROR.key
        ShowSnackbarMessage(
            snackbarHostState = snackbarHostState,
            message = message,
            type = type
        ) {
            // Reset status values in states
            tryGetLoginUrl.value = false
            viewModel.urlState.value = null
        }
    }

    // Logged at error level on every recomposition.
    AppLogger.e("USERVERSIONREMOTE: MainAppScaffold")
    val deepLinkState = viewModel.deepLinkState
    val deepLinkStateValue = deepLinkState.value
    val deepLinkStateUrlEitherFlow = deepLinkStateValue.url

    // For a Right with a non-null value, the link is handled only when this composable also
    // received a deepLink and isNotLogged is true (the !! requires it to be non-null). A non-empty
    // scopeUrl is parsed into a DeepLink and dispatched by type. Otherwise the original deepLink
    // URL is opened externally without its query. Both branches replace the state with a fresh
    // DeepLinkState so the same result is not acted on again. A Left also resets the state, then
    // opens the stripped URL, which can be null when deepLink is null.
    when (deepLinkStateUrlEitherFlow) {
        is Either.Right -> {
            val deepLinkStateUrl = deepLinkStateUrlEitherFlow.value
            deepLinkStateUrl?.let {
                deepLink?.let {
                    if (isNotLogged.value!!) {
                        val link = deepLinkStateUrl.scopeUrl
                        if (link != null && link.isNotEmpty()) {
                            getResponseTypeHandlerLink(
                                DeepLink.fromUri(Uri.parse(link)),
                                navController,
                                loginManager,
                                uriHandler
                            )
                            deepLinkState.value = MakerAppScaffoldViewModel.DeepLinkState()
                        } else {
                            AppNavigation.openExternalUrl(
                                navController,
                                uriHandler, MakerAppScaffoldViewModel.stripQuery(deepLink.url)
                            )
                            deepLinkState.value = MakerAppScaffoldViewModel.DeepLinkState()
                        }
                    }
                }
            }
        }

        is Either.Left -> {
            deepLinkState.value = MakerAppScaffoldViewModel.DeepLinkState()
            AppNavigation.openExternalUrl(navController, uriHandler, MakerAppScaffoldViewModel.stripQuery(deepLink?.url))
        }
    }

    // Universal Links logic
    if (deepLink != null && isNotLogged.value!!) {
        // Universal links are not dispatched here: the link's URL, or "" when null, goes to
        // getDeeplinkGenerator. This happens once per deepLink.id because LaunchedEffect restarts
        // only when that key changes. Every other type is dispatched immediately, at most once per
        // deepLink value.
        when (deepLink.linkType) {
            DeepLink.LinkType.APP_UNIVERSAL_LINKS -> {
                LaunchedEffect(deepLink.id) {
                    val scopeUrl = deepLink.url ?: ""
                    viewModel.viewModelScope.launch {
                        getDeeplinkGenerator(
                            viewModel,
                            scopeUrl
                        )
                    }
                }
            }

            else -> if (!deepLinkHandled.value) {
                // Set before dispatching, so the recomposition that navigation triggers finds the
                // link already handled.
                deepLinkHandled.value = true
                getResponseTypeHandlerLink(
                    deepLink,
                    navController,
                    loginManager,
                    uriHandler
                )
            }
        }
    }

    Scaffold(
        bottomBar = {
            Column(verticalArrangement = Arrangement.Top) {
                // Ads, the sticky ad slot and the navigation bar are stacked top to bottom in the
                // bottom bar.
                ShowAds(navController, "bottom")
                gamStickyAdContent()
                NavigationBar(
                    config.navBarVariant,
                    bottomNavigationViewVisibilityChanged,
                    NavBarItemClickHandler(
                        telemetry,
                        bundle,
                        navController,
                        viewModel,
                        isNavVisible
                    ),
                    navController = navController
                )
            }
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState) {
                Snackbar(it)
            }
        },
        floatingActionButton = {
            isTabsVisible.value?.let {
                // Screen width is remembered per configuration, so rotation recomputes the
                // padding.
                val configuration = LocalConfiguration.current
                val screenWidth = remember(configuration) { configuration.screenWidthDp.dp }
                val context = LocalContext.current
                // With FabPosition.EndOverlay the button sits at the end edge. An end padding of
                // half the screen width minus 48dp pulls it toward the middle. For example, a
                // 360dp screen gives 180 - 48 = 132dp. A click calls OpenHomeTabAction with the
                // current nav bar item.
                Box(
                    Modifier
                        .padding(end = screenWidth / 2 - 48.dp, bottom = 14.dp)
                        .clickable(
                            onClick = OpenHomeTabAction(
                                telemetry,
                                navController,
                                it
                            )
                        )
                        .background(
                            color = NavBarColors.colors.navBarBackground!!,
                            shape = RoundedCornerShape(percent = 100)
                        ),

                    ) {
                    Box(
                        modifier = Modifier
                            .padding(6.dp)
                            .background(
                                color = NavBarColors.colors.navBarIndicator!!,
                                shape = RoundedCornerShape(percent = 100)
                            )
                    ) {
                        // Loads config.teamLogo through Coil's SVG decoder. The themed shield
                        // placeholder is shown both while loading and when loading fails.
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data(config.teamLogo)
                                .decoderFactory(SvgDecoder.Factory())
                                .build(), contentDescription = "",
                            modifier = Modifier
                                .padding(6.dp)
                                .background(
                                    color = NavBarColors.colors.navBarIndicator!!,
                                    shape = RoundedCornerShape(percent = 100)
                                )
                                .size(40.dp),
                            placeholder = painterResource(id = PlaceholderUtils.getPlaceholderShieldByTheme()),
                            error = painterResource(id = PlaceholderUtils.getPlaceholderShieldByTheme()),
                            contentScale = ContentScale.Inside

                        )
                    }
                }
            } ?: Void()
        },
        floatingActionButtonPosition = FabPosition.EndOverlay,
        containerColor = Theme.colors.background.primary
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // Padded by the Scaffold's insets so content is not hidden behind the bottom bar.
            content()
        }
    }

    // Only ON_RESUME triggers work: each resume launches checkLimitAdTrackingChanged, and every
    // other lifecycle event is ignored.
    LifecycleListener { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                viewModel.viewModelScope.launch {
                    checkLimitAdTrackingChanged(viewModel, navController)
                }
            }

            else -> {}
        }
    }

}


/**
 * Empty composable used as the elvis fallback, so the floating-button slot emits nothing while no
 * nav bar item is set.
 */
@Composable
fun Void() {
}

/**
 * Composable only because its callers are composables; it emits no UI, only navigation. Types that
 * need an id or url do nothing when that field is null.
 */
@Composable
fun getResponseTypeHandlerLink(
    handlerLink: DeepLink, navController: NavHostController,
    loginManager: LoginManager, uriHandler: UriHandler
) {
    when (handlerLink.linkType) {
        DeepLink.LinkType.VIDEOS -> {
            handlerLink.id?.let {
                AppNavigation.navigateToVideo(
                    navController,
                    videoId = it
                )
            }
        }

        // GAMES and LINEUPS both open the football-match layout for the id and team; LINEUPS also
        // passes its own type as initialPage.
        DeepLink.LinkType.GAMES -> {
            handlerLink.id?.let {
                AppNavigation.navigateToLayout(
                    navController,
                    ContentType2.FOOTBALL_MATCH.getType(),
                    it, handlerLink.team
                )
            }
        }

        // The true argument is passed to navigateToPage for every page link.
        DeepLink.LinkType.PAGE -> handlerLink.id?.let {
            AppNavigation.navigateToPage(
                navController,
                it,
                true
            )
        }

        DeepLink.LinkType.LINK -> {
            handlerLink.url?.let {
                AppNavigation.openExternalUrl(
                    navController,
                    uriHandler,
                    it
                )
            }
        }

        // News is opened with null as the third navigateToNews argument.
        DeepLink.LinkType.NEWS -> handlerLink.id?.let {
            AppNavigation.navigateToNews(
                navController, it, null
            )
        }

        // Ignores id and url and always opens the user predictions screen.
        DeepLink.LinkType.PREDICTIONS -> AppNavigation.navigateToUserPredictions(navController)

        DeepLink.LinkType.LINEUPS -> {
            handlerLink.id?.let {
                AppNavigation.navigateToLayout(
                    navController,
                    ContentType2.FOOTBALL_MATCH.getType(),
                    it, handlerLink.team,
                    initialPage = DeepLink.LinkType.LINEUPS.getType()
                )
            }
        }

        DeepLink.LinkType.GALLERIES -> handlerLink.id?.let {
            AppNavigation.navigateToGallery(
                navController, it
            )
        }

        // The login screen shown depends on the login manager's current loginType.
        DeepLink.LinkType.LOGIN -> {
            loginManager.loginType.showLoginScreen(navController)
        }

        else -> {
            // other link types are not handled here
        }
    }
}
