/*
 * Draws a bottom bar that treats the first item as home and puts a copy of it, with no icon key,
 * into the third slot. Every slot is styled from the nav bar colors composition local. Each slot
 * is marked selected when its route base equals the controller's current route. The home item goes
 * to homeCentralItem on every recomposition of the bar content, and is clicked once through a
 * LaunchedEffect.
 */
package navigation.variant

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.theme.navbar.MakerNavBarColors
import app.ui.components.resolveColor
import navigation2.NavBarItem
import navigationbar.ui.navigation.currentRoute
import navigationbar.ui.navigation.routeBase
import ui.navigation.NavBarScreenItem
import ui.theme.AppTheme

/**
 * Callers must pass at least three items, the first being home. Otherwise first() throws on an
 * empty list, or add(2, ...) throws when fewer than two other items remain.
 */
@Composable
fun NavigationBarVariantC(
    navController: NavHostController,
    items: List<NavBarScreenItem>,
    homeCentralItem: (NavBarScreenItem) -> Unit,
    onClick: (NavBarScreenItem) -> Unit
) {
    val currentRoute = navController.currentRoute()
    val moduleStyleNavBarColors = MakerNavBarColors.LocalModuleStyleNavBarColors.current
    // The non-null assertion throws if the style leaves backgroundColor null.
    BottomAppBar(
        containerColor = moduleStyleNavBarColors.backgroundColor!!,
    ) {

        val homeItem = items.first()
        // Compares with equals, so every entry equal to the home item is dropped, not only the
        // first.
        val filters =items.filter { it != homeItem }
        // Example: items [Home, A, B, C, D] give filters [A, B, C, D], and the insert below makes
        // [A, B, Home, C, D].
        val mutableList: MutableList<NavBarScreenItem> = filters.toMutableList()
        // The home item is placed in the center slot without an icon
        mutableList.add(2, NavBarScreenItem(
            NavBarItem(
                name = homeItem.navBarItem.name,
                icon =  "",
                page = homeItem.navBarItem.page,
                null
            ),
            route = homeItem.route,
            iconKey = "",
        ))
        val newItems =mutableList
        // Runs on each recomposition of this content, not once.
        homeCentralItem(homeItem)
        // The Unit key runs the click once per entry into composition; later changes to items do
        // not trigger it again.
        LaunchedEffect(Unit) {
            onClick(items.first())
        }

        newItems.forEachIndexed { _, item ->
            val route = item.routeBase()
            // Selection is recomputed from the route on recomposition rather than stored, so
            // navigation from elsewhere also moves the highlight.
            val selected = currentRoute == route
            BottomNavigationItem(
                selected = selected,
                onClick = { onClick(item) },
                icon = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                    ) {
                        // The centre copy has an empty iconKey, so this lookup receives an empty
                        // key.
                        Icon(
                            painter = painterResource(
                                app.ui.utils.IconUtils.getIconResourceIdOrEmpty(
                                    item.iconKey,
                                    AppTheme.LocalObjectStyle.current.iconType
                                )
                            ),
                            contentDescription = item.navBarItem.name,
                            modifier = Modifier.size(18.dp),
                            tint = if (selected) resolveColor(moduleStyleNavBarColors.navIconColorActive) else resolveColor(moduleStyleNavBarColors.navIconColor)
                        )
                        // The item whose name matches home gets 12dp instead of 4dp. Any other
                        // item sharing home's name gets it too.
                        Spacer(
                            modifier = Modifier.height(
                                if(item.navBarItem.name== homeItem.navBarItem.name) 12.dp else 4.dp
                            )
                        )
                    }
                },
                enabled = true,
                label =  {
                    BoxWithConstraints {
                        // Widens the label 20dp past its slot, for example a 72dp slot gives 92dp
                        // of text. The unbounded wrap keeps it centred, overflowing 10dp on each
                        // side.
                        val textRemWidth = maxWidth +20.dp
                        Text(
                            text = item.navBarItem.name,
                            modifier = Modifier
                                .wrapContentWidth(unbounded = true)
                                .requiredWidth(textRemWidth),
                            color = if (selected) resolveColor(moduleStyleNavBarColors.navTextColorActive) else resolveColor(moduleStyleNavBarColors.navTextColor),
                            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            style = AppTheme.LocalTypography.current.text10m,
                        )
                    }
                },
                alwaysShowLabel = true,
            )
        }

    }

}
