/*
 * Draws a top app bar for a web view, with a navigation button that calls onBack, a title, and
 * history back and forward buttons. The caller owns the history state: canGoBack and canGoForward
 * enable each button, and their clicks only call the given callbacks. Bar, title, icon and divider
 * colors come from getColors(), read inside MakerTopBar after it receives the theme's color
 * overrides.
 */
package ui.topappbar

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import app.theme.topbar.MakerTopBar
import app.theme.topbar.getColors
import ui.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebViewTopBar(
    title: String = "",
    style: TextStyle = AppTheme.LocalTypography.current.title40,
    onBack: () -> Unit,
    onWebViewBack: () -> Unit,
    onWebViewForward: () -> Unit,
    canGoBack: Boolean,
    canGoForward: Boolean
) {
    val context = LocalContext.current
    val localConfiguration = AppTheme.LocalColorsOverrides.current
    MakerTopBar(overrideColors = localConfiguration) {
        // Every getColors() color here uses !!, so icon, background, text and border colors must
        // be non-null or composition throws.
        val iconTint = getColors().iconColor!!.copy(alpha = 0.6f)
        Column {
            val topAppBarColors = TopAppBarDefaults.topAppBarColors(
                containerColor = getColors().backgroundColor!!,
                titleContentColor = getColors().textColor!!
            )
            TopAppBar(
                title = { WebViewTitleText(title = title, style = style) },
                navigationIcon = { WebViewBackButton(onBack) },
                actions = {
                    IconButton(
                        onClick = onWebViewBack,
                        enabled = canGoBack,
                        content = { WebViewBackIcon(useThemeColor = canGoBack, tint = iconTint) },
                    )
                    IconButton(
                        onClick = onWebViewForward,
                        enabled = canGoForward,
                        content = { WebViewForwardIcon(useThemeColor = canGoForward, tint = iconTint) },
                    )
                },
                colors = topAppBarColors
            )
            // Sits below the bar in the same Column, as a bottom border.
            Divider(color = getColors().borderBottomColor!!)
        }
    }
}
