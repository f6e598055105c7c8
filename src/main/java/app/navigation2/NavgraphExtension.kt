/*
 * Helpers that each register one destination on a NavGraphBuilder, pairing a route pattern with
 * the composable drawn for it. Fixed screens reuse prebuilt ComposableSingletons lambdas. The
 * profile, team and web view routes build a fresh content object on every composition and call it
 * with the scope and back-stack entry from navigation-compose.
 */
package app.navigation2

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import analytics.AnalyticsTracker
import app.login2.LoginManager
import app.config.Config
import app.navigation5.Destination

internal fun addLoadingScreen(
    navController: NavHostController,
    builder: NavGraphBuilder,
    telemetry: AnalyticsTracker
) {
    builder.composable(
        route = "loading",
        content = ComposableSingletons.lambda1
    )
}

internal fun addProfileScreen(
    builder: NavGraphBuilder,
    telemetry: AnalyticsTracker,
    snackbarHostState: SnackbarHostState,
    navController: NavHostController,
    loginManager: LoginManager,
    tryGetLoginUrl: () -> Unit
) {
    // The literal "profile" must stay in step with RalriVelBackToProfileAction, which navigates to
    // it by the same string.
    builder.composable(
        route = "profile",
        content = { ProfileRouteContent(snackbarHostState, navController, telemetry, loginManager,tryGetLoginUrl)() }
    )
}

internal fun addTeamScreen(
    navController: NavHostController,
    builder: NavGraphBuilder,
    telemetry: AnalyticsTracker
) {
    val destination = Destination.GarroZaDestination.instance
    // Placeholder names must match those declared in destination.arguments. For example, teamId 12
    // and teamName Lions fill the two segments after the destination route, followed by the
    // colorAccentTeam and source parts.
    builder.composable(
        route = destination.route + "/{teamId}/{teamName}/?colorAccentTeam={colorAccentTeam}/?source={source}",
        arguments = destination.arguments,
        content = { GarroZaDestination(navController)(this, it) }
    )
}

internal fun addRugbyPlayerModule(builder: NavGraphBuilder) {
    builder.composable(
        route = "rugbyPlayerModule",
        arguments = emptyList(),
        content = ComposableSingletons.lambda6
    )
}

internal fun addRugbyTop10Screen(builder: NavGraphBuilder) {
    builder.composable(
        route = "rugbyTop10Screen",
        arguments = emptyList(),
        content = ComposableSingletons.lambda7
    )
}

internal fun addRugbyPlayerDetailScreen(builder: NavGraphBuilder) {
    builder.composable(
        route = "rugbyPlayerDetailScreen",
        arguments = emptyList(),
        content = ComposableSingletons.lambda8
    )
}

internal fun addWebViewScreen(
    builder: NavGraphBuilder,
    telemetry: AnalyticsTracker,
    navController: NavHostController,
    config: Config
) {
    // The url, title and isLinkFromNavbar placeholders follow the web view destination's route, so
    // a navigating path must supply them in this order.
    builder.composable(
        route = Destination.WebViewModuleDestination.instance.route +
            "/?url={url}/?title={title}/?isLinkFromNavbar={isLinkFromNavbar}",
        content = { WebViewModuleRouteContent(
            navController
        )(this, it) }
    )
}
