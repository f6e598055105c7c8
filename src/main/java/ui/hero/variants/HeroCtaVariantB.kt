/*
 * Renders a hero call-to-action block as a column with an image card on top and, when any text is
 * given, a second card below it holding a title, a subtitle and a button. HeroCTAVariantB picks
 * the layout from which of its three strings are empty. It passes the direction, alignment and
 * font-size settings to HeroAlignmentMapper and sizedTextStyle, and leaves image drawing to
 * ImageHeroB. The same onClick callback is wired to both the whole column and the button.
 */
package ui.hero.variants

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.components.GenericButton
import app.ui.components.customCard
import app.ui.utils.ImageLoaderUtils
import app.navigation.args.sizedTextStyle
import dorlavo.getDorlaVo
import ui.theme.getColors
import ui.theme.getCurrentTheme
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography
import unnamed.ColorHelper

/**
 * An empty string means that part is left out. For example, a title of "" with a non-empty button
 * still shows the text card, just without the title line.
 */
@Composable
fun HeroCTAVariantB(
    title: String,
    subtitle: String,
    imageUrl: String?,
    button: String,
    isHighlighted: Boolean = false,
    heroConfigContentDirection: String,
    heroConfigContentAlignment: String,
    heroConfigFontSize: String,
    onClick: () -> Unit
) {


    // Padding is applied before clickable, so the outer 12 dp margin is not tappable. Everything
    // inside it, including both cards and the gap between them, calls onClick.
    Column(
        modifier = Modifier.fillMaxWidth()
            .fillMaxHeight().padding(horizontal = 12.dp, vertical = 12.dp).clickable { onClick() },
        verticalArrangement = Arrangement.Top
    ) {
        // The image card is drawn in every case, even when imageUrl is null.
        customCard(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = getDorlaVo().cardColor!!),
            shape = RoundedCornerShape(getObjectStyle().shapes.cardCornerRadius()),
            true,
        ) {
            // Square image when there is no text content, 16:9 otherwise
            if (title.isEmpty() && subtitle.isEmpty() && button.isEmpty()) {
                ImageHeroB(
                    imageUrl = imageUrl,
                    aspectRatio = 1f
                )
            } else {
                ImageHeroB(
                    imageUrl = imageUrl,
                    aspectRatio = 16f / 9f
                )
            }

        }
        // This condition is the exact negation of the square-image check above, so the image is
        // square exactly when this second card is absent. Example: title "Sale" with subtitle and
        // button empty gives a 16:9 image plus a card showing only the title.
        if (title.isNotEmpty() || subtitle.isNotEmpty() || button.isNotEmpty()) {
            customCard(
                modifier = Modifier.fillMaxWidth()
                    .padding(top = 8.dp),
                colors = CardDefaults.cardColors(containerColor = getDorlaVo().cardColor!!),
                shape = RoundedCornerShape(getObjectStyle().shapes.cardCornerRadius()),
                true,
            ) {
                // The children's horizontal placement depends on both the direction and alignment
                // strings. The text alignment inside each Text uses only the alignment string.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(getSpacings().contentPadding),
                    horizontalAlignment = HeroAlignmentMapper.toHorizontalAlignment(
                        heroConfigContentDirection,
                        heroConfigContentAlignment
                    )
                ) {
                    if (title.isNotEmpty()) {
                        // The title's size follows heroConfigFontSize through sizedTextStyle. It
                        // wraps up to four lines before ellipsizing, while the subtitle below is
                        // cut to a single line.
                        Text(
                            text = title,
                            color = ColorHelper.titleColor(),
                            style = sizedTextStyle(heroConfigFontSize),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 4,
                            textAlign = HeroAlignmentMapper.toTextAlign(heroConfigContentAlignment),
                        )
                    }
                    if (subtitle.isNotEmpty()) {
                        Text(
                            text = subtitle,
                            color = getColors().text.secondary,
                            style = getTypography().subtitle,
                            modifier = Modifier.padding(top = getSpacings().subtitleSpacing),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            textAlign = HeroAlignmentMapper.toTextAlign(heroConfigContentAlignment),
                        )
                    }


                    if (button.isNotEmpty()) {
                        // Reuses the outer onClick, so the button and the surrounding column
                        // trigger the same action.
                        GenericButton(
                            onClick = { onClick() },
                            modifier = Modifier.fillMaxWidth()
                                .padding(top = getSpacings().buttonSpacing)
                        ) {
                            Text(
                                text = button,
                                color = ColorHelper.buttonTextColor(),
                                style = getTypography().button,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws the image cropped to fill a box whose height is its width divided by aspectRatio. For
 * example, a ratio of 16/9 on a 360 dp wide card gives a height of about 202 dp.
 */
@Composable
fun ImageHeroB(
    imageUrl: String?,
    aspectRatio: Float
) {
    // A null imageUrl is turned into an empty string, so the loader always receives a non-null
    // URL.
    ImageLoaderUtils.loadGifImage(
        url = imageUrl ?: "",
        modifier = Modifier.aspectRatio(
            ratio = aspectRatio
        ),
        contentScale = ContentScale.Crop
    )
}
