/*
 * Draws one Material3 tab for a Category and styles it as active when its index equals
 * selectedIndex. On tap it passes its own index to onClick. The caller owns the selection state,
 * and this composable only reads it.
 */
package app.tabs

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.football.model.Category
import app.ui.components.colorToLong
import theme.colors.tabs.LocalModuleStyle
import ui.theme.AppTheme

@Composable
fun CategorizedTab(index: Int, selectedIndex: Int, item: Category, onClick: (Int) -> Unit) {
    // Typography here and the colour below test the same comparison, so a tab is either fully
    // active or fully default.
    val style = if (selectedIndex == index)
        AppTheme.LocalTypography.current.navLabelActive
    else
        AppTheme.LocalTypography.current.navLabelDefault

    val textColor = if (selectedIndex == index)
        LocalModuleStyle.current.textActiveColor.colorToLong()
    else
        LocalModuleStyle.current.textColor.colorToLong()

    // onClick captures index, so tapping the third tab reports 2.
    Tab(
        selected = selectedIndex == index,
        content = {
            Text(
                item.name, modifier = Modifier.padding(AppTheme.LocalSpacings.current.size40),
                color = textColor,
                style = style
            )
        },
        onClick = { onClick(index) })
}
