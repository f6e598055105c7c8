/*
 * Draws a bottom navigation bar with one entry per item. It marks an entry as selected when the
 * current navigation route equals that item's route base. Every tap, plus one automatic call for
 * the first item on launch, is sent to the caller's onClick. Colours come from a composition-local
 * nav-bar palette, icons and typography from the app theme, and each entry switches between its
 * active and inactive colours based on its selection state.
 */
package navigation.variant

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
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
import app.theme.navbar.MakerNavBarColors.LocalModuleStyleNavBarColors
import app.ui.utils.IconUtils.getIconResourceIdOrEmpty
import app.ui.components.resolveColor
import navigationbar.ui.navigation.currentRoute
import navigationbar.ui.navigation.routeBase
import ui.navigation.NavBarScreenItem
import ui.theme.AppTheme.LocalObjectStyle
import ui.theme.AppTheme.LocalTypography

/**
 * This composable does not navigate by itself; it only reports which item was chosen through
 * onClick.
 */
@Composable
fun NavigationBarVariantB(
    navController: NavHostController,
    items: List<NavBarScreenItem>,
    onClick: (item: NavBarScreenItem) -> Unit,
) {
    // Selection comes from the route, not from taps, so the highlight changes only once the caller
    // actually navigates.
    val currentRoute = navController.currentRoute()

    // Keyed on Unit, so this runs once when the bar enters composition and does not re-run if
    // items changes; first() throws on an empty list.
    LaunchedEffect(Unit) {
        /** Select the first item on launch. */
        onClick(items.first())
    }

    BottomNavigation {
        // If no routeBase matches the current route, no entry is highlighted; if two items share a
        // route base, both are highlighted.
        items.forEach { item ->
            val selected = currentRoute == item.routeBase()
            // backgroundColor is force-unwrapped below, so the palette must supply a non-null
            // background.
            val colors = LocalModuleStyleNavBarColors.current
            // The label's width is set to the slot width plus 20.dp and allowed past its bounds,
            // so an 80.dp slot gives centred text 100.dp wide that spills 10.dp each side, kept to
            // one ellipsized line.
            BottomNavigationItem(
                selected = selected,
                onClick = { onClick(item) },
                icon = {

                    /** Icon */
                    Icon(
                        painter = painterResource(
                            id = getIconResourceIdOrEmpty(
                                item.iconKey,
                                LocalObjectStyle.current.iconType
                            )
                        ),
                        contentDescription = item.navBarItem.name,
                        tint = resolveColor(
                            if (selected) colors.navIconColorActive else colors.navIconColor
                        )
                    )
                },
                modifier = Modifier.background(colors.backgroundColor!!),
                label = {
                    BoxWithConstraints {
                        /** Label */
                        Text(
                            text = item.navBarItem.name,
                            modifier = Modifier
                                .wrapContentWidth(unbounded = true)
                                .requiredWidth(20.dp + maxWidth),
                            color = resolveColor(
                                if (selected) colors.navTextColorActive else colors.navTextColor
                            ),
                            style = LocalTypography.current.text10m,
                            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false
                        )
                    }
                },
                alwaysShowLabel = true,
            )
        }
    }
}
