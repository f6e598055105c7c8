/*
 * Draws a bottom navigation bar from a list of screen items and highlights the item whose route
 * equals the controller's current route. When the bar first appears, it reports the first item
 * through the click callback. After that, each tap passes the tapped item to the same callback,
 * and the caller does the navigating. Colors come from NavBarColors, and icons are looked up from
 * each item's icon key and the theme's icon type.
 */
package navigation.variant

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ui.components.colorToLong
import navigationbar.ui.navigation.currentRoute
import app.ui.utils.IconUtils.getIconResourceIdOrEmpty
import ui.navigation.NavBarScreenItem
import ui.theme.Theme
import app.theme.navbar.NavBarColors

/**
 * Navigation bar with a background color;
 * the selected item gets a rounded background behind its icon.
 */
@Composable
fun NavigationBarVariantA(
    navController: NavHostController,
    items: List<NavBarScreenItem>,
    onClick: (NavBarScreenItem) -> Unit
) {
    // Every selection check below compares this value with node.route, so the highlight follows
    // the controller's route rather than the last tap.
    val currentRoute = navController.currentRoute()

    // With the constant Unit key, the effect runs once when the bar enters composition, not on
    // recomposition. items.first() throws NoSuchElementException if the list is empty.
    LaunchedEffect(key1 = Unit ) {
        onClick(items.first())
    }

    val navBarColors = NavBarColors.colors

    // The !! throws NullPointerException if this color is null. The same applies to
    // navBackgroundColorActive below, but only while some item is selected.
    val inActiveNavBackground = navBarColors.backgroundColor!!

    BottomNavigation(
        backgroundColor = inActiveNavBackground
    ) {
        // Items are added in list order, one per entry. If two items share a route, both show as
        // selected.
        items.forEach { node ->
            val route = node.route
            // adding the NavigationBarItems we need for all screens that we need to navigate to
            BottomNavigationItem(
                selected = currentRoute == route,
                onClick = {
                    onClick(node)
                },
                icon = {
                    Column(
                        modifier = Modifier
                            .size(52.dp, 28.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A selected item gets a 52x28dp pill, the same size as the outer Column.
                        // Compose clamps the 24dp radius to half the 28dp height, so the ends are
                        // fully round. An unselected Row has no size, so it wraps the 18dp icon
                        // and the Column centers it.
                        Row(
                            modifier = if (currentRoute == node.route) Modifier
                                .size(52.dp, 28.dp)
                                .background(
                                    navBarColors.navBackgroundColorActive!!,
                                    RoundedCornerShape(24.dp)
                                )
                            else Modifier.background(Color.Transparent),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            // Both the active and inactive colors go through colorToLong before
                            // they are used as the tint.
                            val iconColor =
                                if (currentRoute == node.route)
                                    navBarColors.navIconColorActive
                                else
                                    navBarColors.navIconColor

                            // The item's name is the content description, so screen readers
                            // announce the same text the label shows.
                            Icon(
                                painter = painterResource(
                                    getIconResourceIdOrEmpty(
                                        node.iconKey,
                                        Theme.objectStyle.iconType
                                    )
                                ),
                                contentDescription = node.navBarItem.name,
                                modifier = Modifier
                                    .size(18.dp),
                                tint = iconColor.colorToLong(),
                            )
                        }
                    }
                },
                label = {
                    BoxWithConstraints {
                        // requiredWidth makes the text 20dp wider than the slot that
                        // BoxWithConstraints reports. For example, an 80dp slot gives 100dp of
                        // text, centered with 10dp overflowing on each side.
                        // wrapContentWidth(unbounded = true) lets it exceed the parent's limit
                        // without being clamped. With softWrap off, the label stays on one line
                        // and is cut with an ellipsis.
                        Text(
                            text = node.navBarItem.name,
                            modifier = Modifier
                                .wrapContentWidth(unbounded = true)
                                .requiredWidth(
                                    maxWidth + 20.dp
                                ),
                            color = if (currentRoute == node.route)
                                navBarColors.navTextColorActive.colorToLong()
                            else
                                navBarColors.navTextColor.colorToLong(),
                            fontWeight = if (currentRoute == node.route)
                                FontWeight.Bold
                            else FontWeight.Normal,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            style = Theme.typography.text10m
                        )
                    }
                },
                alwaysShowLabel = true
            )
        }
    }
}
