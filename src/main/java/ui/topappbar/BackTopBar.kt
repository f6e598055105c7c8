/*
 * Builds a themed top bar with a back action as a composable. The full overload stacks a Material
 * 3 TopAppBar, optional placeholder content and a divider in a column, with the title, navigation
 * icon and actions built from its parameters by helper lambda types. The two-argument overload
 * passes only a title and a back callback and leaves every other parameter at its default.
 */
package ui.topappbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.theme.topbar.MakerTopBar
import app.theme.topbar.getColors
import app.ui.action.ActionContent
import ui.theme.AppTheme

/**
 * Top app bar with back navigation
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BackTopBar(
    title: String = "",
    showBackButton: Boolean = true,
    items: List<ActionContent> = emptyList(),
    textStyle: TextStyle = AppTheme.LocalTypography.current.title40,
    modifier: Modifier = Modifier,
    placeholder: @Composable () -> Unit = BackTopBarLambdas.placeholderContent,
    onBack: () -> Unit
) {
    // Wraps everything in MakerTopBar with the current color overrides, and the getColors() reads
    // below run inside this content.
    MakerTopBar(AppTheme.LocalColorsOverrides.current) {
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            // Container and title colors are asserted non-null, so a theme lacking either throws
            // here.
            TopAppBar(
                title = { BackTopBarTitleLambda(title, textStyle).invoke() },
                navigationIcon = { BackTopBarNavLambda(showBackButton, onBack).invoke() },
                // The modifier is applied to the action items, not to the bar itself
                actions = { TopBarActionsLambda(items, modifier).invoke(this) },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = getColors().backgroundColor!!,
                    titleContentColor = getColors().textColor!!
                )
            )

            // Sits between the bar and the divider, and the default draws nothing.
            placeholder()

            Divider(
                color = getColors().borderBottomColor!!
            )
        }
    }
}

/** The back bar with its back action under the name the member area passes. */
@Composable
fun BackTopBar(title: String, onBackClick: () -> Unit) = BackTopBar(title = title, onBack = onBackClick)
