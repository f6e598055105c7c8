/*
 * Builds the app's initial navigation graph inside a NavHost, where the set of screens follows the
 * menu items reported by the login manager's current login type. Each item maps to a route and a
 * screen wrapper, and the wrapper is invoked with the animation scope and the back-stack entry.
 * The start route comes from the same login type, fed with loading and feature flags from the
 * login manager and the config. The wrappers share one snackbar host, telemetry tracker, login
 * manager and navController, so every screen navigates on the controller passed in.
 */
package app.navigation2

import kotlinx.coroutines.flow.MutableStateFlow
import android.os.Bundle
import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.config.Config
import app.login2.LoginManager
import app.login2.NavRoute as MenuItem
import app.navigation5.Destination
import deeplink.DeepLink
import push.notifications.NotificationIntentFactory

/**
 * deepLink and bundle play no part in routing here; they are only handed to the main screen
 * container, and deepLink defaults to null.
 */
@Composable
fun CreateInitNavigation(
    telemetry: AnalyticsTracker,
    marketingCloud: NotificationIntentFactory,
    snackbarHostState: SnackbarHostState,
    config: Config,
    navController: NavHostController,
    deepLink: DeepLink? = null,
    loginManager: LoginManager,
    startService: () -> Unit,
    bundle: Bundle?,
    showNotificationsFirstTime: MutableStateFlow<Boolean>
) {
    // Read during composition and captured by the legal-conditions, Druid login and DSP login
    // content lambdas, which are the wrappers that take a Context.
    val context = LocalContext.current
    val loginService = loginManager.getLoginType()
    // These five flags are snapshots taken at composition that feed only the start-route
    // computation, and because remember evaluates that computation only on the first composition,
    // later changes to them do not move the start route.
    val isLoadingBrandings = loginManager.isLoadingBrandings
    val isLoadingProducts = loginManager.isLoadingProducts
    val isStylesEnabled = loginManager.isStylesEnabled
    val isRecaptchaEnabled = loginManager.isRecaptchaEnabled
    val isConfigEnabled = loginManager.isConfigEnabled
    // The last argument to buildRedirectUrl comes from the more-screen config's showLogin value
    // rather than from the login manager.
    val downloadsEnabled = config.moreScreenConfig.showLogin
    // The flags are passed positionally, so their order must match the parameter order of
    // buildRedirectUrl. The start route is the one the graph was first drawn with: a link handed to
    // the running app (a push's tap) redraws the graph over its back stack, not from a new start.
    NavHost(
        navController = navController,
        startDestination = remember { loginService.buildRedirectUrl(
            isLoadingBrandings,
            isLoadingProducts,
            isStylesEnabled,
            isRecaptchaEnabled,
            isConfigEnabled,
            showNotificationsFirstTime,
            downloadsEnabled
        ) },
        builder = {
            loginManager.getLoginType().getMenuItems().forEach {
                // Destinations are registered only for menu items in the current login type's
                // list, and any other item falls through to the empty branch, so the start route
                // must name a route registered from this same list. getLoginType() is called again
                // here instead of reusing loginService.
                when (it) {
                    // The loading destination is declared by addLoadingScreen, which receives the
                    // graph builder explicitly as this.
                    MenuItem.NAVBARLOADING -> {
                        addLoadingScreen(navController, this, telemetry)
                    }

                    // Because no arguments are declared, nothing is parsed from this route; the
                    // container gets config, deep link, bundle, tracker, notification factory and
                    // service starter through its constructor and is invoked with no parameters.
                    MenuItem.MAINSCREEN -> {
                        composable(
                            route = "main",
                            arguments = emptyList()
                        ) {
                            MainScreenContainer(config, loginManager, deepLink, bundle, telemetry, marketingCloud, startService)()
                        }
                    }

                    // The DSP and Druid flavours use separate consent routes, consentsAllDsp here
                    // and consentsAllDruid below, each bound to its own screen class.
                    MenuItem.CONSENTSDSP -> {
                        composable(
                            route = "consentsAllDsp",
                            content = { LegalConditionsScreen(
                                snackbarHostState,
                                navController,
                                loginManager
                            )(this, it) }
                        )
                    }

                    MenuItem.WELNELIO -> {
                        composable(
                            route = "consentsAllDruid",
                            content = { ConsentsScreen(
                                snackbarHostState,
                                navController,
                                loginManager
                            )(this, it) }
                        )
                    }

                    // This item and LEGALCONDITIONSDRUID both register the route privacyPolicy, so
                    // navigating there needs no knowledge of the flavour; which screen appears
                    // depends on which item the menu list contains.
                    MenuItem.LEGALCONDITIONSDSP -> {
                        composable(
                            route = "privacyPolicy",
                            content = { LegalConditionsDsp(
                                context,
                                snackbarHostState,
                                navController,
                                telemetry,
                                loginManager,
                                config.useOneTrust
                            )(this, it) }
                        )
                    }

                    MenuItem.LEGALCONDITIONSDRUID -> {
                        composable(
                            route = "privacyPolicy",
                            content = { LegalConditionsDruidContent(
                                context,
                                snackbarHostState,
                                navController,
                                telemetry,
                                loginManager,
                                config.useOneTrust
                            )(this, it) }
                        )
                    }

                    // loginManager.isRecaptchaEnabled is read inside the content lambda rather
                    // than taken from the local captured at the top, so it is fetched each time
                    // this content runs.
                    MenuItem.LOGINDRUID -> {
                        composable(
                            route = "loginDruidInit",
                            content = { LoginScreenContent(
                                snackbarHostState,
                                telemetry,
                                navController,
                                loginManager.isRecaptchaEnabled,
                                loginManager,
                                config.useOneTrust,
                                context
                            )(this, it) }
                        )
                    }

                    // The route and its declared argument list both come from the same Destination
                    // singleton, so the two are defined in one place.
                    MenuItem.LOGINDSP -> {
                        composable(
                            route = Destination.LoginDspDestination.instance.route,
                            arguments = Destination.LoginDspDestination.instance.arguments,
                            content = { LoginScreenDsp(
                                context,
                                snackbarHostState,
                                navController,
                                telemetry,
                                loginManager,
                                config.useOneTrust
                            )(this, it) }
                        )
                    }

                    // The Unidy and Ueno logins each take their route and arguments from their own
                    // Destination singleton and render through separate init-flow wrappers that
                    // receive identical parameters.
                    MenuItem.LOGINUNIDY -> {
                        composable(
                            route = Destination.LoginUnidyDestination.instance.route,
                            arguments = Destination.LoginUnidyDestination.instance.arguments,
                            content = { InitFlowLoginDestination(
                                snackbarHostState,
                                navController,
                                telemetry,
                                loginManager
                            )(this, it) }
                        )
                    }

                    MenuItem.LOGINUENO -> {
                        composable(
                            route = Destination.LoginUenoDestination.instance.route,
                            arguments = Destination.LoginUenoDestination.instance.arguments,
                            content = { InitFlowLoginContent(
                                snackbarHostState,
                                navController,
                                telemetry,
                                loginManager
                            )(this, it) }
                        )
                    }

                    // Onboarding receives only the login manager and navController, with no
                    // snackbar host or telemetry.
                    MenuItem.ONBOARDING -> {
                        composable(
                            route = "onBoarding",
                            content = { OnBoardingScreen(loginManager, navController)(this, it) }
                        )
                    }

                    // Like the Druid login, this lambda reads isRecaptchaEnabled from the manager
                    // itself; marketingCloud is the NotificationIntentFactory passed into the
                    // graph.
                    MenuItem.NOTIFICATIONS -> {
                        composable(
                            route = "notifications",
                            content = { NotificationsRouteContent(
                                marketingCloud,
                                loginManager.isRecaptchaEnabled,
                                telemetry,
                                snackbarHostState,
                                navController
                            )(this, it) }
                        )
                    }

                    // The web view destination is declared by addWebViewScreen, which also
                    // receives the config.
                    MenuItem.WEBVIEW -> {
                        addWebViewScreen(this, telemetry, navController, config)
                    }

                    else -> {}
                }
            }
        }
    )
}
