/*
 * Draws a two-option team picker: a full-width row split into two equal cells, each showing a team
 * image, its name and an underline bar. The caller owns the selection state. TeamSelector only
 * compares each value with selectedValue, passes the result down to TeamSelectorItem, and reports
 * taps through onClick without changing anything itself.
 */
package app.teamselector

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import ui.theme.AppTheme

@Composable
internal fun TeamSelector(
    modifier: Modifier = Modifier,
    itemSize: Dp = 32.dp,
    playerValue: TeamSelectorValue,
    rivalValue: TeamSelectorValue,
    selectedValue: TeamSelectorValue? = null,
    onClick: (TeamSelectorValue) -> Unit = {},
    enabled: Boolean = true
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        modifier = modifier.fillMaxWidth()
    ) {
        // Both cells use weight(1f), so each takes half of the row's width. When enabled is false,
        // clickable ignores taps, but the item is still drawn the same way.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .weight(1f)
                .clickable(enabled = enabled) {
                    onClick(playerValue)
                }
        ) {
            // Selection uses data-class equality, so a match needs both imageUrl and teamName to
            // be equal. If playerValue equals rivalValue, both cells highlight together. A null
            // selectedValue highlights neither.
            TeamSelectorItem(
                value = playerValue,
                size = itemSize,
                selected = selectedValue == playerValue
            )
        }
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .weight(1f)
                .clickable(enabled = enabled) {
                    onClick(rivalValue)
                }
        ) {
            TeamSelectorItem(
                value = rivalValue,
                size = itemSize,
                selected = selectedValue == rivalValue
            )
        }
    }
}

@Composable
internal fun TeamSelectorItem(
    modifier: Modifier = Modifier,
    value: TeamSelectorValue,
    size: Dp,
    selected: Boolean
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.padding(8.dp)
    ) {
        Box(
            modifier = Modifier.padding(4.dp)
        ) {
            // The image is drawn at the caller's itemSize and fitted without cropping, and the
            // themed shield placeholder is passed in as well.
            ImageLoaderUtils.loadGifImage(
                url = value.imageUrl,
                modifier = Modifier.size(size),
                contentScale = ContentScale.Fit,
                placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
                alignment = Alignment.Center
            )
        }
        Text(
            text = value.teamName,
            color = MaterialTheme.colorScheme.onBackground,
            style = AppTheme.typography.label,
            modifier = Modifier.padding(
                top = 8.dp,
                bottom = 10.dp
            )
        )
        // Selection indicator bar, only coloured when the item is selected
        Box(
            modifier = Modifier
                .widthIn(min = 40.dp)
                .height(4.dp)
                .padding(top = 2.dp)
                .background(
                    shape = RoundedCornerShape(size = 4.dp),
                    color = when {
                        // The padding comes after height(4.dp), so the coloured area is about 2dp
                        // tall. A transparent bar still takes up its space, so the layout does not
                        // shift when the selection changes.
                        selected -> AppTheme.colors.accent.main
                        else -> Color.Transparent
                    }
                )
        )
    }
}
