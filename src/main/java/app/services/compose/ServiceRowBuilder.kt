/*
 * Adds a row of clickable service cards to a lazy list. ServiceRowBuilder is itself a function of
 * LazyListScope, so an instance can be passed straight in as lazy list content. Calling it adds
 * one item per entry in services, in list order, and adds nothing when the list is empty. Each
 * card stacks a cropped image, a darkening gradient and bottom-aligned text with an arrow button,
 * and both the card and the button report the tapped service through onServiceClick.
 */
package app.services.compose

import ads.AppColors
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.stadium.model.Services
import app.ui.buttons.ButtonArrow
import app.ui.components.CustomCard
import app.ui.utils.ImageLoaderUtils
import com.weldaria.maker.common.R
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography

/**
 * itemWidth is read as dp, and services sets both the number of items and, through its size, the
 * inner padding of every card.
 */
class ServiceRowBuilder(
    private val itemWidth: Float,
    private val services: List<Services>,
    private val onServiceClick: (Services) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Each card is itemWidth dp wide and, through aspectRatio 1.5, two thirds as tall: an
        // itemWidth of 240 gives a card 160 dp high.
        scope.items(services) { service ->
            CustomCard(
                modifier = Modifier
                    .width(itemWidth.dp)
                    .aspectRatio(1.5f)
                    .clickable { onServiceClick(service) },
                colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground()),
                shape = RoundedCornerShape(getObjectStyle().cornerRadius.medium()),
                enabled = true
            ) {

                // Children of this Box are drawn in order, so the image sits at the back, the
                // gradient over it and the text on top. The gradient runs from 20% to 90% black
                // and starts 10 px down, so the lower area where the text sits is darkest and the
                // text stays readable over any image.
                Box {

                    // Background image
                    ImageLoaderUtils.loadGifImage(
                        url = resolveImageUrl(service.image, WallpaperSize.SMALL),
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )

                    // Gradient mask
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                Brush.verticalGradient(
                                    listOf(
                                        Color.Black.copy(alpha = 0.2f),
                                        Color.Black.copy(alpha = 0.9f)
                                    ),
                                    startY = 10f
                                )
                            )
                    )

                    // Foreground content
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                horizontal = if (services.size == 1) 12.dp else 8.dp,
                                vertical = if (services.size == 1) 12.dp else 8.dp
                            ),
                        contentAlignment = Alignment.BottomStart
                    ) {
                        // The text's inset from the card edge is the sum of two paddings: 12 dp
                        // when services holds exactly one entry or 8 dp otherwise, plus the medium
                        // spacing applied here.
                        Row(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(getSpacings().medium),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Bottom
                        ) {
                            // Weight 1f gives the text column only the width left after the arrow
                            // button is measured, so a long title is cut with an ellipsis after
                            // two lines instead of pushing the arrow out of the card.
                            Column(
                                modifier = Modifier.weight(1f),
                                verticalArrangement = Arrangement.Top
                            ) {
                                Text(
                                    text = service.title,
                                    color = getColors().content().primary(),
                                    style = getTypography().titleMediumS,
                                    maxLines = 2,
                                    overflow = TextOverflow.Ellipsis
                                )

                                Spacer(Modifier.height(getSpacings().small))

                                // The see-more label comes from a string resource, so it follows
                                // the device locale, and it is kept to one line.
                                Text(
                                    text = stringResource(R.string.see_more),
                                    color = getColors().accent.main,
                                    style = getTypography().bodySmallM,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }

                            // The arrow calls the same onServiceClick as the card's clickable
                            // modifier, so a tap on either reports the same service.
                            ButtonArrow { onServiceClick(service) }
                        }
                    }
                }
            }
        }
    }

}
