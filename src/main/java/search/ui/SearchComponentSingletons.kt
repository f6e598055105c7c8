/*
 * Holds composable icon lambdas for a search field, one for the search icon and one for the clear
 * icon. Each resolves its icon resource by name and the current theme icon style, then tints it
 * with the theme tint. Because they live in an object, callers reuse the same lambda instances.
 */
package search.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.utils.IconUtils
import ui.theme.getColors
import ui.theme.getObjectStyle

object SearchComponentSingletons {
    val searchIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = IconUtils.getIconResourceId("search", getObjectStyle().iconStyle)),
            contentDescription = "search",
            tint = getColors().iconColors().tint()
        )
    }

    val clearIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = IconUtils.getIconResourceId("close", getObjectStyle().iconStyle)),
            contentDescription = "clear",
            tint = getColors().iconColors().tint()
        )
    }
}
