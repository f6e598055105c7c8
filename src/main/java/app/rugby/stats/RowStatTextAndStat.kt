/*
 * Draws one comparison line of a stats table: the left value in a chip, a centred label, then the
 * right value in a chip. Each side is worked out the same way, and only the side whose value is
 * strictly larger gets a filled, rounded card in its colour from `colors`, so the higher figure
 * stands out. A tie, or the smaller side, gets a transparent card with square corners. When `icon`
 * is given, the same image sits beside both chips on the side facing the label. Both side columns
 * then shrink from the spacing `size120` to 90 dp.
 */
package app.rugby.stats

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.mapping7.DtoMapper
import app.navigation4.hexToColor
import app.navigation4.toHexString
import app.ui.components.customCard
import app.ui.utils.pickReadableTextColor
import ui.theme.Theme
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography

/**
 * `colors` holds hex strings, with `first` for the left value and `second` for the right. The icon
 * is a drawable resource id passed to `painterResource`.
 */
@Composable
fun RowStatTextAndStat(
        modifier: Modifier = Modifier,
        text: String,
        leftValue: Float,
        rightValue: Float,
        showPercent: Boolean = false,
        icon: Int? = null,
        colors: Pair<String, String>,
) {
    Row(
            modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Companion.CenterVertically
    )
    {
        // The fixed width keeps both side columns equal, so the label stays centred whatever the
        // values are.
        Row(
                Modifier
                    .height(getSpacings().rowHeight)
                    .width(if (icon == null) getSpacings().size120 else 90.dp),
                horizontalArrangement = Arrangement.spacedBy(
                        getSpacings().itemSpacing,
                        Alignment.Companion.Start
                ),
                verticalAlignment = Alignment.Companion.CenterVertically
        ) {
            // Both vals are declared without a value and assigned in each branch below, which
            // Kotlin requires before the card can use them.
            val container: CardColors
            val cornerRadius: Shape

            // The comparison is strict, so with 5 and 5 neither side is highlighted. With 12 and
            // 8, only the left card is filled.
            if (leftValue > rightValue) {

                // If the hex string does not turn into a colour, the theme's scrim colour fills
                // the card instead.
                val cust: Color? = hexToColor(colors.first)

                container =
                        CardDefaults.cardColors(
                                containerColor = cust ?: getColors().onBackground.scrim
                        )

                val corner = getObjectStyle().cornerRadius
                cornerRadius = RoundedCornerShape(corner.radius())
            } else {
                container = CardDefaults.cardColors(
                        containerColor = Color.Transparent
                )
                // A zero percent radius gives square corners, so the transparent card shows no
                // rounded outline.
                cornerRadius = RoundedCornerShape(0)
            }

            // The card is at least 21 dp tall and no wider than `size120`. A long number is cut
            // off by the text's ellipsis rather than widening the column.
            customCard(
                    Modifier
                            .heightIn(min = 21.dp)
                            .widthIn(max = getSpacings().size120),
                    colors = container,
                    shape = cornerRadius,
                    false
            ) {

                // The value is formatted first, then " %" is appended, so 45 shows as the
                // formatted number followed by a space and a percent sign.
                val text2 = if (showPercent) DtoMapper.formatNumber(leftValue, false).plus(" %")
                else DtoMapper.formatNumber(leftValue, false)

                Text(
                        text = text2,
                        modifier = Modifier.padding(horizontal = 6.dp),
                        color = if(leftValue > rightValue) {
                            pickReadableTextColor(
                                getColors().tertiary.onPrimary,
                                "TEXT_STRONG",
                                colors.first)
                        } else {
                            pickReadableTextColor(
                                getColors().tertiary.onPrimary,
                                "TEXT_MEDIUM",
                                getColors().tertiary.background.toHexString())
                        },
                        textAlign = TextAlign.Companion.Center,
                        overflow = TextOverflow.Companion.Ellipsis,
                        maxLines = 1,
                        style = Theme.typography.body10b,
                )
            }

            // With no braces, this `if` guards only the `Image` call. The image comes after the
            // card in a start-aligned row, so it sits next to the label.
            if (icon !=null)

            Image(
                    painter = painterResource(icon),
                    contentDescription = "image",
                    modifier = Modifier.size(getSpacings().iconSize)
            )
        }

        // `weight(1f)` gives the label all the width left between the two fixed side columns, and
        // `maxLines = 1` with ellipsis keeps the row one line high.
        Text(
                text = text,
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = getSpacings().horizontalPadding)
                        .weight(1f),
                color = getColors().background.onSurface,
                textAlign = TextAlign.Companion.Center,
                overflow = TextOverflow.Companion.Ellipsis,
                maxLines = 1,
                style = getTypography().body20
        )

        // Mirrors the left column but aligns to the end, so the chip sits at the outer edge.
        Row(
                Modifier
                        .height(getSpacings().rowHeight)
                        .width(if (icon == null) getSpacings().size120 else 90.dp),
                horizontalArrangement = Arrangement.spacedBy(
                        getSpacings().itemSpacing,
                        Alignment.Companion.End
                ),
                verticalAlignment = Alignment.Companion.CenterVertically
        ) {
            // Here the image comes before the card, so in the end-aligned row it again faces the
            // label.
            if (icon!=null)
                Image(
                        painter = painterResource(icon),
                        contentDescription = "imageRight",
                        modifier = Modifier.size(getSpacings().iconSize)
                )

            val container: CardColors
            val cornerRadius: Shape

            // Mirrors the left test with the operands swapped, so both sides agree on which one
            // wins and a tie leaves both plain.
            if (rightValue > leftValue) {

                val cust: Color? = hexToColor(colors.second)
                container =
                        CardDefaults.cardColors(
                                containerColor = cust ?: getColors().onBackground.scrim
                        )

                val corner = getObjectStyle().cornerRadius
                cornerRadius = RoundedCornerShape(corner.radius())
            } else {
                container = CardDefaults.cardColors(
                        containerColor = Color.Transparent
                )
                cornerRadius = RoundedCornerShape(0)
            }

            customCard(
                    Modifier
                            .heightIn(min = 21.dp)
                            .widthIn(max = getSpacings().size120),
                    colors = container,
                    shape = cornerRadius,
                    false
            ) {
                // Formats the right value exactly like the left one, so both columns show numbers
                // the same way.
                val text2 = if (showPercent) DtoMapper.formatNumber(rightValue, false).plus(" %")
                else DtoMapper.formatNumber(rightValue, false)

                Text(
                        text = text2,
                        modifier = Modifier.padding(horizontal = 6.dp),
                        color = if(rightValue > leftValue) {
                            pickReadableTextColor(
                                getColors().tertiary.onPrimary,
                                "TEXT_STRONG",
                                colors.second)
                        } else {
                            pickReadableTextColor(
                                getColors().tertiary.onPrimary,
                                "TEXT_MEDIUM",
                                getColors().tertiary.background.toHexString())
                        },
                        textAlign = TextAlign.Companion.Center,
                        overflow = TextOverflow.Companion.Ellipsis,
                        maxLines = 1,
                        style = Theme.typography.body10b,
                )
            }
        }
    }
}
