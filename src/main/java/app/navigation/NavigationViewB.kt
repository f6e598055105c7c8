/*
 * Draws a horizontally scrolling row of pill-shaped tab buttons, one per DataCollection.
 * navigationView styles a tab as active when its page equals currentPage and as default otherwise.
 * Any click reports the tab's list index through onTabSelect. When a tab matches, the row scrolls
 * so the first match is in view.
 */
package app.navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.collection.DataCollection
import app.ui.components.customCard
import ui.theme.AppTheme
import ui.theme.colors
import ui.theme.spacings
import ui.theme.typography

/**
 * Pill button for the selected tab. It differs from defaultNavButton only in its container color,
 * text color and text style, so layout changes must be made in both.
 */
@Composable
fun activeNavButton(
    title : String,
    onClick : () -> Unit
) {
    val cardShape = CircleShape
    customCard(
        modifier =
            Modifier
                .clickable(onClick = onClick),
        colors =
            CardDefaults.cardColors(
                containerColor = AppTheme.colors.navigation.selectedBackground
            ),
        shape = cardShape,
        false,
        content = {
            Text(
                text = title,
                modifier = Modifier.padding(
                    horizontal = spacings.horizontal,
                    vertical = spacings.vertical
                ),
                color = colors.navigation.onPrimary,
                style = typography.activeNavStyle
            )
        }
    )
}

/**
 * Pill button for every tab not matching currentPage, with the same shape, padding and click
 * handling as activeNavButton.
 */
@Composable
fun defaultNavButton(
    title : String,
    onClick : () -> Unit
) {
    val cardShape = CircleShape
    customCard(
        modifier =
            Modifier
                .clickable(onClick = onClick),
        colors =
            CardDefaults.cardColors(
                containerColor = AppTheme.colors.navigation.container
            ),
        shape = cardShape,
        false,
        content = {
            Text(
                text = title,
                modifier = Modifier.padding(
                    horizontal = spacings.horizontal,
                    vertical = spacings.vertical
                ),
                color = colors.navigation.text,
                style = typography.defaultNavStyle
            )
        }
    )
}

// region Navigation view ------------------------------------------------------------------------->
@Composable
fun navigationView(
    currentPage : String,
    tabs : List<DataCollection>,
    onTabSelect : (Int) -> Unit
) {
    val lazyRowState = rememberLazyListState()
    // indexOfFirst returns -1 when no tab's page equals currentPage, including for an empty list.
    // It keeps only the first match, so with duplicate pages the scroll targets the earliest one.
    val selectedIndex = tabs.indexOfFirst { it.page == currentPage }

    Column(
        modifier =
            Modifier
                .padding(
                    top = spacings.top,
                    bottom = spacings.bottom
                ),
        verticalArrangement = Arrangement.Top
    ) {
        LazyRow (
            state = lazyRowState,
            contentPadding = PaddingValues(horizontal = spacings.horizontal),
            horizontalArrangement = Arrangement.spacedBy(spacings.horizontal)
        ) {
            // The callback receives the position in tabs, not the page string, so the caller must
            // index the same list to resolve it.
            items (tabs.size) { index ->
                val tab = tabs[index]

                // Each tab whose page equals currentPage gets the active style, so duplicate pages
                // all render active.
                if(tab.page == currentPage) {
                    activeNavButton(
                        title = tab.name,
                        onClick = { onTabSelect(index) }
                    )
                } else {
                    defaultNavButton(
                        title = tab.name,
                        onClick = { onTabSelect(index) },
                    )
                }
            }
        }

        // Bring the selected tab into view
        if (selectedIndex != -1) {
            // Keyed on Unit, the effect starts when it enters composition and does not restart on
            // later selectedIndex changes while it stays composed.
            LaunchedEffect(Unit) {
                // scrollToItem jumps without animation and puts the item at the start of the
                // viewport; for selectedIndex 3, tab 3 becomes the first visible item.
                lazyRowState.scrollToItem(selectedIndex)
            }
        }
    }
}
// endregion <-----------------------------------------------------------------------------------<<
