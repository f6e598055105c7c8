/*
 * Draws one slider card at a 0.75 width-to-height ratio. Layers from back to front are a cropped
 * image, a vertical gradient, an exclusive tag and sponsors at the top end, and an overline and
 * title at the bottom start. Whether the item is selected is worked out again on every
 * recomposition by comparing index with selectedIndex. That result drives a 300 ms linear fade of
 * the optional content slot, which is drawn over the whole card. The private Image helper picks
 * either the remote image or a local placeholder.
 */
package app.slider2

import ads.AppColors
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.model.Sponsor
import app.sponsors.SmallSponsorDrawer
import app.ui.components.CustomCard
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.displayExclusiveContentTag
import colors.slider.getSliderColors
import com.weldaria.maker.common.R
import ui.theme.Theme
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography

/**
 * index and selectedIndex both default to 0, so a caller that passes neither gets a selected item.
 * Two nulls also compare equal and count as selected.
 */
@Composable
fun SliderItemVariantA(
    title: String,
    overline: String?,
    isExclusive: Boolean = false,
    imageUrl: String?,
    imageAlt: String?,
    modifier: Modifier,
    index: Int? = 0,
    selectedIndex: Int? = 0,
    sponsors: List<Sponsor>? = null,
    content: (@Composable () -> Unit)?,
    onClick: () -> Unit
) {
    val isSelected = remember { mutableStateOf(false) }
    // This overwrites the remembered value on each recomposition, so it always matches the current
    // comparison. For example, index 2 with selectedIndex 2 gives true, and the fade then targets
    // 1.
    isSelected.value = index == selectedIndex

    // On first composition the animation starts at its target, so an item that is selected from
    // the start shows its content without fading in. Later changes fade linearly between 0 and 1
    // over 300 ms.
    val alpha by animateFloatAsState(
        targetValue = if (isSelected.value) 1f else 0f,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing)
    )

    // The content slot is declared after the card, so it is drawn on top of it.
    Box {
        // The click handler sits after aspectRatio in the chain, so the whole card area is
        // clickable.
        CustomCard.customCard(
            modifier = modifier
                .aspectRatio(ratio = 0.75f)
                .clickable { onClick() },
            colors = CardDefaults.cardColors(containerColor = AppColors.cardContainerColor()),
            shape = RoundedCornerShape(getObjectStyle().shapes.cornerRadius()),
            true,
        ) {
            // Children are drawn in declaration order: image, gradient overlay, tag row, then
            // text. Each layer covers the ones before it.
            Box {
                // Image
                Image(imageUrl, imageAlt)

                // Translucent Overlay to Enhance Text Readability
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    getSliderColors().gradientStart!!,
                                    getSliderColors().gradientEnd!!
                                )
                            )
                        )
                )


                //Sponsors and Exclusive tag
                Row(
                    modifier = Modifier.align(Alignment.TopEnd),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The tag comes first in the row, so it appears to the left of the sponsors.
                    if (isExclusive) {
                        displayExclusiveContentTag()
                    }
                    // Only a null list skips the drawer. An empty list is still passed on to it.
                    sponsors?.let {
                        SmallSponsorDrawer(Modifier.padding(Theme.spacings.size20), it)
                    }
                }

                // Content Column
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = getSpacings().size40
                        ),
                    contentAlignment = Alignment.BottomStart
                ) {
                    // A null overline becomes an empty string, so its line is still laid out above
                    // the title. The title wraps to at most three lines and ends with an ellipsis.
                    Column(
                        modifier = Modifier
                            .padding(
                                start = 24.dp,
                                top = 0.dp,
                                end = 24.dp,
                                bottom = 0.dp
                            ),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // Overline
                        Text(
                            text = overline?.uppercase() ?: "",
                            style = getTypography().overline,
                            color = getSliderColors().overline!!,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )

                        // Title
                        Text(
                            text = title,
                            style = getTypography().title,
                            color = getSliderColors().title!!,
                            maxLines = 3,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }
        }

        // At alpha 0 the content is still composed and laid out, just not visible.
        Box(
            modifier = Modifier.alpha(alpha = alpha),
            content = {
                content?.invoke()
            }
        )
    }
}

/**
 * This overload has the same name as the foundation Image. Calls that pass a painter still resolve
 * to the library composable.
 */
@Composable
private fun Image(imageUrl: String?, imageAlt: String?) {

    when {
        // Both null and empty URLs fall through to the placeholder. Inside this branch imageUrl is
        // smart-cast to a non-null String.
        !imageUrl.isNullOrEmpty() -> {

            ImageLoaderUtils.loadGifImage(
                url = imageUrl,
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
        }

        else -> {
            // The placeholder keeps the card's own 0.75 ratio instead of filling the whole box.
            Image(
                painter = painterResource(R.drawable.placeholder),
                contentDescription = "place_holder",
                modifier = Modifier
                    .aspectRatio(ratio = 0.75f),
                contentScale = ContentScale.Crop
            )
        }
    }
}
