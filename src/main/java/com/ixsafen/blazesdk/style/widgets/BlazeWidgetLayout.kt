/*
 * Describes how a widget lays out its items and builds the preset layouts. Every preset comes from
 * one private factory, `layout`, which takes an aspect ratio, a column count and a circle flag.
 * The circle flag decides the title's position, colour and line count. It also decides whether the
 * image border and gradient overlay are drawn, the thumbnail type and the corner ratio. The
 * factory builds the shared title, status label and image styles once and places them in one item
 * style.
 */
package com.ixsafen.blazesdk.style.widgets

import android.graphics.Color
import android.view.Gravity
import com.ixsafen.blazesdk.style.shared.models.BlazeDp
import com.ixsafen.blazesdk.style.shared.models.BlazeInsets
import com.ixsafen.blazesdk.style.shared.models.BlazeObjectPositioning
import com.ixsafen.blazesdk.style.shared.models.BlazeObjectXPosition
import com.ixsafen.blazesdk.style.shared.models.BlazeObjectYPosition

/**
 * How a stories or moments widget lays out its items: the gaps between them, each item's width to
 * height [aspectRatio], how many columns a grid has, and the style of one item. The [Presets] are
 * the layouts the app starts from; each read builds a new instance, so a copy never changes them.
 */
data class BlazeWidgetLayout(
    var horizontalItemsSpacing: BlazeDp,
    var verticalItemsSpacing: BlazeDp,
    var aspectRatio: Float,
    var margins: BlazeInsets,
    var numberOfColumns: Float,
    var maxDisplayItemsCount: Int? = null,
    var isSkeletonVisible: Boolean = true,
    var widgetItemStyle: BlazeWidgetItemStyle,
) {
    /** The columns of a grid: [numberOfColumns] whole, at least one. */
    @get:JvmName("updatedColumnsValue")
    val updatedColumns: Int
        get() = numberOfColumns.toInt().coerceAtLeast(1)

    /**
     * Lets Java callers call getUpdatedColumns(). The JvmName on the property getter renames it to
     * updatedColumnsValue, so it does not clash with this method's JVM signature.
     */
    fun getUpdatedColumns(): Int = updatedColumns

    /**
     * The row presets pass fractional column counts (4.5 and 2.5). numberOfColumns keeps the
     * fraction, while updatedColumns truncates them to 4 and 2.
     */
    object Presets {
        object StoriesWidget {
            object Row {
                /**
                 * With circle set, `layout` turns on the image border, uses SQUARE_ICON thumbnails
                 * with cornerRadiusRatio 0.5, drops the gradient overlay and gives black two-line
                 * titles.
                 */
                val circles: BlazeWidgetLayout
                    get() = layout(aspectRatio = 1f, columns = 4.5f, circle = true)
                /**
                 * Built from the same arguments as MomentsWidget.Row.horizontalRectangles, so both
                 * presets produce equal layouts.
                 */
                val horizontalRectangles: BlazeWidgetLayout
                    get() = layout(aspectRatio = 2f / 3f, columns = 2.5f, circle = false)
            }
        }

        object MomentsWidget {
            object Row {
                val horizontalRectangles: BlazeWidgetLayout
                    get() = layout(aspectRatio = 2f / 3f, columns = 2.5f, circle = false)
            }

            object Grid {
                /**
                 * The count is already whole, so updatedColumns gives 2.
                 */
                val twoColumnsVerticalRectangles: BlazeWidgetLayout
                    get() = layout(aspectRatio = 2f / 3f, columns = 2f, circle = false)
            }
        }

        /**
         * Each colour marks one state on both the status label and the image border: LIVE_COLOR
         * for both live states, UNREAD_COLOR for unread and READ_COLOR for read.
         */
        private const val LIVE_COLOR = 0xFFE53935.toInt()
        private const val UNREAD_COLOR = 0xFF1E88E5.toInt()
        private const val READ_COLOR = 0xFF9E9E9E.toInt()

        /**
         * Aligns text to START and leaves font, letter spacing and line height at their null
         * defaults.
         */
        private fun text(color: Int, size: Float, maxLines: Int) =
            BlazeWidgetItemTextStyle(textColor = color, textSize = size, maxLines = maxLines, alignment = Gravity.START)

        /**
         * Only a label whose text is exactly "LIVE" gets a white dot, so "NEW" and empty labels
         * have dotColor null. Labels use white 11-size single-line text, and their size stays at
         * the default BlazeDp(0).
         */
        private fun indicator(text: String, color: Int, visible: Boolean) = BlazeWidgetItemStatusIndicatorStateStyle(
            isVisible = visible, text = text, textStyle = text(Color.WHITE, 11f, 1), color = color,
            dotColor = if (text == "LIVE") Color.WHITE else null,
        )

        /**
         * Passes the circle flag, the state's colour and two BlazeDp(2) values by position, so
         * their meaning follows the order of that constructor's parameters.
         */
        private fun border(color: Int, circle: Boolean) =
            BlazeWidgetItemImageContainerBorderStateStyle(circle, color, BlazeDp(2), BlazeDp(2))

        /**
         * Only aspectRatio, columns and circle differ between presets; every other value here is
         * the same for all of them.
         */
        private fun layout(aspectRatio: Float, columns: Float, circle: Boolean): BlazeWidgetLayout {
            // Used only as the item's padding.
            val zero = BlazeInsets(BlazeDp(0), BlazeDp(0), BlazeDp(0), BlazeDp(0))
            // The read and unread title styles are identical. Circles get black text with 2 lines;
            // rectangles get white text with 3 lines.
            val title = BlazeWidgetItemTitleStyle(
                isVisible = true,
                positioning = if (circle) {
                    BlazeObjectPositioning(BlazeObjectXPosition.CENTER_X, BlazeObjectYPosition.TOP_TO_BOTTOM)
                } else {
                    BlazeObjectPositioning(BlazeObjectXPosition.START_TO_START, BlazeObjectYPosition.BOTTOM_TO_BOTTOM)
                },
                insets = BlazeInsets(BlazeDp(8), BlazeDp(8), BlazeDp(8), BlazeDp(8)),
                readState = text(if (circle) Color.BLACK else Color.WHITE, 14f, if (circle) 2 else 3),
                unreadState = text(if (circle) Color.BLACK else Color.WHITE, 14f, if (circle) 2 else 3),
            )
            // The read state is invisible and has empty text, so read items show no label. Both
            // live states are the same.
            val statusIndicator = BlazeWidgetItemStatusIndicatorStyle(
                positioning = BlazeObjectPositioning(BlazeObjectXPosition.START_TO_START, BlazeObjectYPosition.TOP_TO_TOP),
                isVisible = true,
                margins = BlazeInsets(BlazeDp(8), BlazeDp(8), BlazeDp(0), BlazeDp(0)),
                padding = BlazeInsets(BlazeDp(8), BlazeDp(3), BlazeDp(8), BlazeDp(3)),
                liveReadState = indicator("LIVE", LIVE_COLOR, true),
                liveUnreadState = indicator("LIVE", LIVE_COLOR, true),
                unreadState = indicator("NEW", UNREAD_COLOR, true),
                readState = indicator("", READ_COLOR, false),
            )
            // Gets the same aspectRatio as the layout. The border is visible only for circles, and
            // the black-to-transparent bottom overlay is on only for rectangles.
            val image = BlazeWidgetItemImageStyle(
                position = BlazeWidgetItemImageStyle.BlazeImagePosition.TopCenter,
                aspectRatio = aspectRatio,
                border = BlazeWidgetItemImageContainerBorderStyle(
                    isVisible = circle,
                    liveReadState = border(LIVE_COLOR, circle),
                    liveUnreadState = border(LIVE_COLOR, circle),
                    readState = border(READ_COLOR, circle),
                    unreadState = border(UNREAD_COLOR, circle),
                ),
                thumbnailType = if (circle) {
                    BlazeWidgetItemImageStyle.BlazeThumbnailType.SQUARE_ICON
                } else {
                    BlazeWidgetItemImageStyle.BlazeThumbnailType.VERTICAL_TWO_BY_THREE
                },
                cornerRadius = BlazeDp(8),
                cornerRadiusRatio = if (circle) 0.5f else null,
                insets = BlazeInsets(BlazeDp(2), BlazeDp(2), BlazeDp(2), BlazeDp(2)),
                gradientOverlay = BlazeWidgetItemImageGradientOverlayStyle(
                    !circle, Color.BLACK, Color.TRANSPARENT,
                    BlazeWidgetItemImageGradientOverlayStyle.BlazeGradientPosition.BOTTOM,
                ),
                animatedThumbnail = BlazeWidgetItemImageAnimatedThumbnailStyle(false, 0.3f),
            )
            // The widget applies margins as its own relative padding in startWidget.
            // maxDisplayItemsCount stays null, so showItems passes every item through.
            return BlazeWidgetLayout(
                horizontalItemsSpacing = BlazeDp(8),
                verticalItemsSpacing = BlazeDp(8),
                aspectRatio = aspectRatio,
                margins = BlazeInsets(BlazeDp(16), BlazeDp(0), BlazeDp(16), BlazeDp(0)),
                numberOfColumns = columns,
                widgetItemStyle = BlazeWidgetItemStyle(
                    title = title,
                    statusIndicator = statusIndicator,
                    backgroundColor = Color.TRANSPARENT,
                    padding = zero,
                    cornerRadius = BlazeDp(8),
                    image = image,
                ),
            )
        }
    }
}
