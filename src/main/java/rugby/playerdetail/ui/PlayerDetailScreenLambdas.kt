/*
 * Holds fixed composable blocks for the player detail screen; four take a LazyItemScope receiver,
 * so they can only be invoked as lazy list item content.
 */
package rugby.playerdetail.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ui.theme.Theme

internal object PlayerDetailScreenLambdas {

    /**
     * Draws nothing.
     */
    val ScreenLambda1: @Composable () -> Unit = {
    }

    val ScreenLambda2: @Composable LazyItemScope.() -> Unit = {
        EmptyBox()
    }

    val ScreenLambda3: @Composable LazyItemScope.() -> Unit = {
        EmptyBox()
    }

    /**
     * Tinted with the theme's onBackground.onPrimary color.
     */
    val ScreenLambda4: @Composable LazyItemScope.() -> Unit = {
        RugbyPlayerDetailSocialNetworksDrawer(
            color = Theme.colors.onBackground.onPrimary,
        )
    }

    val ScreenLambda5: @Composable LazyItemScope.() -> Unit = {
        RugbyPlayerDetailTShirtButtonDrawer()
    }
}
