package app.magazine2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import ui.theme.AppTheme
import app.ui.utils.IconUtils

/**
 * Composable function that displays a dynamic chevron icon based on the state of an
 * OutlinedTextField in a dropdown menu.
 *
 * The icon changes between "chevron_up" and "chevron_down" based on the expanded state. chevron_up for when the dropdown menu is open,
 * and chevron_down for when it's closed.
 *
 */
@Composable
fun ChevronIconContent(expanded: MutableState<Boolean>): Unit =
	Icon(
		painter = painterResource(
			if (expanded.value)
				IconUtils.getIconResourceId("chevron_up", AppTheme.objectStyle.iconType)
			else IconUtils.getIconResourceId("chevron_down", AppTheme.objectStyle.iconType)
		),
		contentDescription = null,
		tint = AppTheme.colors.background.onSurface
	)
