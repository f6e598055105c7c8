package ui.topappbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.ui.utils.IconUtils
import ui.theme.AppTheme

/**
 * A composable function that displays a top app bar for the login screen.
 * The top app bar contains a title, a close button, and styling based on the current theme.
 *
 * @param title The text displayed in the title.
 * @param containerColor The background color of the top app bar.
 * @param navigationIconColor Color for the navigation icon.
 * @param textStyle The text style for the title.
 * @param titleColor The color of the title text.
 * @param onClose A lambda function to handle the close operation when the close button is pressed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginTopBar(
    // Text displayed in the top bar
    title: String = "",
    containerColor : Color = AppTheme.colors.background.surface,
    navigationIconColor : Color = AppTheme.colors.ripple.defaultIcon,
    // TextStyle
    textStyle : TextStyle = AppTheme.typography.title40,

    titleColor : Color = AppTheme.colors.onBackground.title,
    // Callback for the close action
    onClose: () -> Unit,
) {
    // Title is kept to one ellipsized line so a long title stays in the bar. titleColor is passed
    // both to the Text and as titleContentColor, and the Text's explicit color takes precedence.
    // The close button sits in actions, at the trailing end.
    TopAppBar(
        title = {
            Text(
                text = title,
                color = titleColor,
                overflow =TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle
            )
        },
        actions = {
            IconButton(
                onClick = { onClose() }
            ){
              // The resource is looked up by name plus the theme's current iconType, so it follows
              // the icon style. The tint comes from navigationIconColor.
              Icon(
                  painter = painterResource(id = IconUtils.getIconResourceId("close", AppTheme.LocalObjectStyle.current.iconType)),
                  tint = navigationIconColor,
                  contentDescription = "Close",
              )
            }


        },colors = TopAppBarDefaults.topAppBarColors(
        containerColor = containerColor,
        titleContentColor = titleColor ,
    ))
}
