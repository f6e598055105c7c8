/*
 * Draws one item of a shop drawer as a fixed-size image card with a title and two price lines
 * beneath it. Each call compares its own index with the caller's selectedIndex. That comparison
 * drives a fade on the text and a tilt on the card. Tapping the card hands the item back through
 * onItemShopClick. The title reports its rendered line count into remembered state, and that count
 * decides whether a blank line is added below it.
 */
package shop.drawer

import android.annotation.SuppressLint
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.ui.components.CustomCard
import app.ui.utils.ImageLoaderUtils.loadGifImage
import colors.ShopColorProvider
import kotlinx.coroutines.launch
import model2.LanguageItem
import ui.theme.Theme
import ui.theme.objectStyle
import ui.theme.typography

/**
 * The coroutine is started in the body, so a new launch happens on every composition and re-aims
 * the rotation whenever index or selectedIndex changes.
 */
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun ShopItemDrawerTypeC(
    selectedIndex: Int,
    index: Int,
    item: LanguageItem,
    modifier: Modifier,
    onItemShopClick: (LanguageItem) -> Unit,
) {
    val scope = rememberCoroutineScope()

    // Starts at 0, so the padding line is not shown until the first text layout reports a count.
    val titleLineCount = remember {
        mutableStateOf(0)
    }

    val isSelected = remember { mutableStateOf(false) }
    // Reassigned on every composition so it always matches the current selection: index 2 with
    // selectedIndex 2 gives true.
    isSelected.value = index == selectedIndex
    // Angle in degrees, remembered so that each new target animates from the current angle instead
    // of jumping from zero.
    val rotation = remember { Animatable(initialValue = 0f) }

    // Text goes to 1 over 300 ms with linear easing when selected and to 0 otherwise, so only the
    // selected item's labels stay visible.
    val alpha by animateFloatAsState(
        targetValue = if (isSelected.value) 1f else 0f,
        animationSpec = tween(
            durationMillis = 300,
            delayMillis = 0,
            easing = LinearEasing,
        ),
    )

    // Tilts unselected items away from the selected one
    scope.launch {
        // With selectedIndex 3, index 1 goes to -5 degrees, index 5 to +5 degrees and index 3 back
        // to 0.
        if (isSelected.value) {
            rotation.animateTo(0f)
        } else if (index < selectedIndex) {
            rotation.animateTo(-5f)
        } else {
            rotation.animateTo(5f)
        }
    }
    // The card, title, oldPrice and description colors are dereferenced with !!, so a null one
    // throws during composition.
    val shopDrawerColors = ShopColorProvider.current
    // Minimum intrinsic width keeps the column from stretching to the parent's width, so the
    // fillMaxWidth row below is bounded by this column.
    Column(
        modifier = Modifier.width(IntrinsicSize.Min),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The caller's modifier is applied first, then the fixed 174 by 232 dp size, the click
        // handler and the rotation.
        CustomCard(
            modifier = modifier
                .height(232.dp)
                .width(174.dp)
                .clickable { onItemShopClick(item) }
                .rotate(rotation.value),
            shape = RoundedCornerShape(objectStyle.shapes.cornerRadius()),
            enabled = true,
            content = {
                loadGifImage(
                    url = item.config.resolveImageUrl(WallpaperSize.SMALL),
                    modifier = Modifier
                        .padding(Theme.spacings.size30)
                        .aspectRatio(0.75f)
                        .fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    alignment = Alignment.TopCenter,
                )
            },
            colors = CardDefaults.cardColors(
                shopDrawerColors.card!!
            ),
        )
        // Fades with the selection alpha, and its top padding separates the title from the card.
        Row(
            modifier = Modifier
                .padding(start = 4.dp, top = 8.dp, end = 4.dp)
                .fillMaxWidth()
                .alpha(alpha),
            horizontalArrangement = Arrangement.Center,
        ) {
            Column {
                // Allows at most two lines with an ellipsis and reports the actual line count
                // through onTextLayout.
                Text(
                    text = item.code,
                    color = shopDrawerColors.title!!,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Center,
                    style = typography.titleStyle,
                    maxLines = 2,
                    onTextLayout = { result -> titleLineCount.value = result.lineCount },
                )
                // Keeps the title block two lines tall
                if (titleLineCount.value == 1) Text(text = "")
            }
        }

        Column(
            modifier = Modifier.alpha(alpha),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Shows item.imageUrl struck through in the oldPrice color.
            Text(
                text = item.imageUrl.ifEmpty { "" },
                color = shopDrawerColors.oldPrice!!,
                style = typography.strikeStyle,
                textDecoration = TextDecoration.LineThrough,
                maxLines = 2,
            )
            // Shows item.iconUrl in the price style, and fades together with the line above.
            Text(
                text = item.iconUrl.ifEmpty { "" },
                color = shopDrawerColors.description!!,
                style = typography.priceStyle,
                maxLines = 2,
            )
        }
    }
}
