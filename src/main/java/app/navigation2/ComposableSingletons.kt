/*
 * Holds shared composable lambdas. Some are destination bodies that take an AnimatedContentScope
 * receiver and a NavBackStackEntry; the others are plain parameterless content blocks. Each is
 * built once as a val, so every caller gets the same instance. The destination lambdas ignore
 * their back stack entry and always render a fixed screen. Two plain blocks stack hard-coded
 * sample modules with no-op callbacks in a scrolling column. lambda6 reuses lambda5 under a themed
 * wrapper, so any change to lambda5 shows up in both.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavBackStackEntry
import app.carousel.state.GridConfig
import app.carousel.state.MetadataCollection
import app.carousel.state.Module
import app.carousel.state.PageConfig
import app.navigation4.toHexString
import app.squad.RugbyPlayersScreen
import app.theme.provider.provide
import app.theme.provider.provideWithDark
import app.ui.components.ProgressBarFullScreen
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import app.ui.utils.pickReadableTextColor
import do_.top10.RugbyTop10Screen
import io.squad.RugbyListPlayersScreen
import rugby.playerdetail.ui.RugbyPlayerDetailScreen
import ui.theme.LocalColorsOverrides
import ui.theme.colors
import ui.theme.colorsOverrides

internal object ComposableSingletons {

    /**
     * Destination body that shows only a full-screen progress bar, whatever the entry holds.
     */
    val lambda1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            ProgressBarFullScreen()
        }

    /**
     * Empty content block; invoking it draws nothing.
     */
    val lambda2: @Composable () -> Unit =
        {}

    /**
     * The column scrolls so the stacked screens stay reachable when their combined height passes
     * the viewport. The screens are laid out from the top in call order.
     */
    val lambda3: @Composable () -> Unit =
        {

            Column(modifier = Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top) {

                // The three list screens differ only in the key passed to footballSample ("a",
                // "b", "c"). Page config and a one-item metadata list come from the same fixtures,
                // and both click handlers do nothing.
                RugbyListPlayersScreen(
                    module = Module.Samples.footballSample("a"),
                    pageConfig = PageConfig.PageConfigFixtures.createFootballPage(),
                    metadataCollections = listOf(MetadataCollection.Samples.sample()),
                    onPlayerClick = {},
                    onEmptyStateClick = {},
                )

                RugbyListPlayersScreen(
                    module = Module.Samples.footballSample("b"),
                    pageConfig = PageConfig.PageConfigFixtures.createFootballPage(),
                    metadataCollections = listOf(MetadataCollection.Samples.sample()),
                    onPlayerClick = {},
                    onEmptyStateClick = {},
                )

                RugbyListPlayersScreen(
                    module = Module.Samples.footballSample("c"),
                    pageConfig = PageConfig.PageConfigFixtures.createFootballPage(),
                    metadataCollections = listOf(MetadataCollection.Samples.sample()),
                    onPlayerClick = {},
                    onEmptyStateClick = {},
                )

            }

        }

    /**
     * Destination body that delegates to RugbyPlayerListContent with no arguments, so nothing from
     * the back stack entry reaches it.
     */
    val lambda4: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            RugbyPlayerListContent()
        }

    val lambda5: @Composable () -> Unit =
        {
            Column(modifier = Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top) {
                // Four screens use the sample keys "a" to "d". All have enabled = false and the
                // default grid config. They use no-op handlers for player clicks, header actions,
                // empty state and the error-or-empty report.
                RugbyPlayersScreen(
                    module = Module.Samples.rugbySample("a"),
                    enabled = false,
                    isErrorOrEmptyModule = {},
                    onPlayerClick = {},
                    onHeaderActionClick = {},
                    onEmptyStateClick = {},
                    gridConfig = GridConfig.Factory.createDefault()
                )
                RugbyPlayersScreen(
                    module = Module.Samples.rugbySample("b"),
                    enabled = false,
                    isErrorOrEmptyModule = {},
                    onPlayerClick = {},
                    onHeaderActionClick = {},
                    onEmptyStateClick = {},
                    gridConfig = GridConfig.Factory.createDefault()
                )
                RugbyPlayersScreen(
                    module = Module.Samples.rugbySample("c"),
                    enabled = false,
                    isErrorOrEmptyModule = {},
                    onPlayerClick = {},
                    onHeaderActionClick = {},
                    onEmptyStateClick = {},
                    gridConfig = GridConfig.Factory.createDefault()
                )
                RugbyPlayersScreen(
                    module = Module.Samples.rugbySample("d"),
                    enabled = false,
                    isErrorOrEmptyModule = {},
                    onPlayerClick = {},
                    onHeaderActionClick = {},
                    onEmptyStateClick = {},
                    gridConfig = GridConfig.Factory.createDefault()
                )
            }
        }

    /**
     * Wraps lambda5 in provideWithDark with colorsOverrides and red as primary. primaryDark copies
     * Color.Red with its red channel lowered from 1.0 to 0.8, which gives a darker red with green
     * and blue still 0. primaryContent is whatever pickReadableTextColor returns for the theme's
     * primary text color, the "TEXT_STRONG" key and red's hex string.
     */
    val lambda6: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            provideWithDark(colors = colorsOverrides,
                primaryContent = pickReadableTextColor(
                    colors.text.primary,
                    "TEXT_STRONG",
                    Color.Red.toHexString()
                ),
                primary = Color.Red,
                primaryDark = Color.Red.copy(red = 0.8f)) {
                // lambda5 is invoked inside the provider's content block, so its screens are
                // composed within that provider's scope.
                lambda5.invoke()
            }
        }

    /**
     * The top-10 screen gets a two-argument callback that ignores both arguments.
     */
    val lambda7: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            RugbyTop10Screen { _, _ -> }
        }

    /**
     * Destination body for the detail screen, called with no arguments.
     */
    val lambda8: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            RugbyPlayerDetailScreen()
        }

}
