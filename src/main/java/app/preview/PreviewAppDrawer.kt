/*
 * Shows the caller's content in a full-screen dialog. Its top bar holds the preview title, a close
 * button and a divider along the bottom. A back press and the close button both call onDismiss,
 * and a click outside the dialog does nothing. The top bar's colors come from getColors() inside
 * MakerTopBar, while the body background comes from LocalColors. The scaffold padding keeps the
 * content below the bar.
 */
package app.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.topbar.MakerTopBar
import app.theme.topbar.getColors
import ui.theme.LocalColors
import ui.theme.LocalColorsOverrides

/**
 * Full Screen PreviewAppDrawer that overlays the main content
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PreviewAppDrawer(
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    // With usePlatformDefaultWidth set to false, the dialog can fill the screen width. The dialog
    // stays up until the caller stops composing it in response to onDismiss.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        // These colors are read inside the dialog content and come from the caller's composition
        // locals.
        val colors = LocalColors.current

        // This color becomes the scaffold container color, the background behind the content.
        val backgroundColor = colors.backgroundColor

        Scaffold(
            topBar = {
                val overrides = LocalColorsOverrides.current

                MakerTopBar(overrides) {
                    // The Column stacks the app bar above the divider, so the divider marks the
                    // bar's bottom edge.
                    Column(
                        verticalArrangement = Arrangement.Top
                    ) {
                        // Container and title colors come from getColors(), which is called inside
                        // MakerTopBar's content. backgroundColor, textColor and borderBottomColor
                        // must all be set, or the assertions throw.
                        TopAppBar(
                            title = { PreviewAppComposables.titleComposable() },
                            actions = {
                                IconButton(onClick = { onDismiss() }) {
                                    // The close button calls the same onDismiss as a back press.
                                    PreviewAppComposables.closeIconComposable()
                                }
                            },
                            colors = TopAppBarDefaults.topAppBarColors(
                                containerColor = getColors().backgroundColor!!,
                                titleContentColor = getColors().textColor!!
                            )
                        )
                        // The divider's color also comes from getColors().
                        HorizontalDivider(
                            color = getColors().borderBottomColor!!
                        )
                    }
                }
            },
            containerColor = backgroundColor,
            content = { paddingValues ->
                Box(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize()
                ) {
                    // The content fills the area left after the scaffold padding, so it starts
                    // below the top bar.
                    content()
                }
            }
        )
    }
}
