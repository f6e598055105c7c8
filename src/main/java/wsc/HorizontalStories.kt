/*
 * Shows a row of stories using one of two Blaze stories widget handlers: rectangular 2:3 cards or
 * circles. Both load stories through BlazeWidgetLabel.mustInclude with the labels mapped from
 * wscTags, and both use the same player style. The optional color tints live indicators, unread
 * badges and circle borders, and the theme's shape accent is used when color is null. Either
 * handler's empty-data callback writes one shared boolean, which can hide the whole row, and then
 * forwards that value to onCheckedChange. Both handlers are built on every composition before the
 * row, and HorizontalStoriesItem gets both along with useFirstHandler.
 */
package wsc

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

import app.mapper5.randomAlphanumeric
import app.navigation4.toHexString
import app.ui.utils.pickReadableTextColor
import ui.theme.AppTheme

import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.data_source.BlazeWidgetLabel
import com.ixsafen.blazesdk.features.stories.widgets.compose.BlazeComposeWidgetStoriesStateHandler
import com.ixsafen.blazesdk.style.shared.models.BlazeDp
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout

@Composable
fun HorizontalStories(
    useFirstHandler: Boolean,
    textColor: Color,
    color: Color? = null,
    wscTags: List<String>,
    onCheckedChange: (Boolean) -> Unit = {},
    onSetLanguage: () -> Unit,
){

    // Starts false and has no remember keys, so it survives recomposition. Once a callback sets it
    // to true, the row stays hidden until a later callback reports false.
    val state = remember {
        mutableStateOf(false)
    }
    // The handlers are remembered, so their lambdas outlive recompositions. Reading these holders
    // calls the caller's latest lambdas without rebuilding a handler when only a callback changes.
    val currentOnCheckedChange = rememberUpdatedState(onCheckedChange)
    val currentOnSetLanguage = rememberUpdatedState(onSetLanguage)
    // The random 16-character suffix is drawn once per instance, so this placement id differs
    // between instances and from the circles row's id.
    val rowsId = remember { "rectangle-stories-widget-row-compose - ${randomAlphanumeric(16)}" }
    // The rectangle and circle layouts below are both copies of this preset, so any setting they
    // do not override keeps its preset value.
    val row = BlazeWidgetLayout.Presets.StoriesWidget.Row
    // The card and its image are both 2 wide to 3 high.
    val layout = row.horizontalRectangles.copy(
        horizontalItemsSpacing = BlazeDp(10),
        aspectRatio = 2f / 3f,
        widgetItemStyle = row.horizontalRectangles.widgetItemStyle.copy(
            statusIndicator = row.horizontalRectangles.widgetItemStyle.statusIndicator.copy(
                liveReadState = liveReadIndicatorStyle(
                    row.horizontalRectangles.widgetItemStyle.statusIndicator.liveReadState
                ),
                liveUnreadState = liveUnreadIndicatorStyle(
                    row.horizontalRectangles.widgetItemStyle.statusIndicator.liveUnreadState,
                    color
                ),
                unreadState = row.horizontalRectangles.widgetItemStyle.statusIndicator.unreadState.copy(
                    infoGroupUnreadGradientMiddleColor = color?.toArgb()
                        ?: AppTheme.LocalColors.current.shape.accent.toArgb(),
                    infoGroupUnreadSolidColor = color?.toArgb()
                        ?: AppTheme.LocalColors.current.shape.accent.toArgb(),
                    textStyle = row.horizontalRectangles.widgetItemStyle.statusIndicator.unreadState.textStyle.copy(
                        textColor = pickReadableTextColor(
                            AppTheme.LocalColors.current.surface.base,
                            "TEXT_STRONG",
                            color?.toHexString()
                                ?: AppTheme.LocalColors.current.shape.accent.toHexString()
                        ).toArgb(),
                        textSize = 10f
                    )
                )
            ),
            image = row.horizontalRectangles.widgetItemStyle.image.copy(
                aspectRatio = 2f / 3f
            ),
        ),
    )
    // This is built from color and shared by both handlers. It is not a remember key, so a handler
    // keeps the style it was created with until its layout, color or tags change.
    val playerStyle = storyPlayerTheme(color = color)
    // The keys compare by equality, so an equal layout copied on recomposition does not rebuild
    // the handler. If wscTags changes from ["a"] to ["a","b"], a new handler is created, but it
    // keeps the same rowsId.
    val handler = remember(layout, color, wscTags) { BlazeComposeWidgetStoriesStateHandler(
        widgetId = rowsId,
        widgetLayout = layout,
        playerStyle = playerStyle,
        dataSourceType = BlazeDataSourceType.Labels(BlazeWidgetLabel.mustInclude(*(wscTags.mapToWidgetLabels()).toTypedArray())),
        widgetDelegate = LoggingWidgetDelegate(
            onEmptyData = run {
                { event: Boolean ->
                    state.value = event
                    // The local flag is updated first so the row hides or shows. The same boolean
                    // is then passed to the caller.
                    currentOnCheckedChange.value(event)
                }
            },
            onSetLanguage = { currentOnSetLanguage.value() }
        ),

    ) }
    // This is remembered once, just like rowsId, so the circles widget keeps its id when its
    // handler is rebuilt.
    val circlesId = remember {
        "circular-stories-widget-row-compose - ${randomAlphanumeric(16)}" }
    val circles = row.circles
    // Title text uses textColor in both the read and unread states. Circle borders are 3 dp wide
    // and use color, or the accent when color is null.
    val layoutCircles = circles.copy(
        widgetItemStyle = circles.widgetItemStyle.copy(
            title = circles.widgetItemStyle.title.copy(
                unreadState = circles.widgetItemStyle.title.unreadState.copy(
                    textColor = textColor.toArgb()
                ),
                readState = circles.widgetItemStyle.title.readState.copy(
                    textColor = textColor.toArgb()
                ),
            ),
            statusIndicator = circles.widgetItemStyle.statusIndicator.copy(
                liveReadState = liveReadIndicatorStyle(
                    circles.widgetItemStyle.statusIndicator.liveReadState
                ),
                liveUnreadState = liveUnreadIndicatorStyle(
                    circles.widgetItemStyle.statusIndicator.liveUnreadState,
                    color
                )
            ),
            image = circles.widgetItemStyle.image.copy(
                border = circles.widgetItemStyle.image.border.copy(
                    unreadState = circles.widgetItemStyle.image.border.liveUnreadState.copy(
                        borderColor = color?.toArgb()
                            ?: AppTheme.LocalColors.current.shape.accent.toArgb(),
                        borderWidth = BlazeDp(3)
                    ),
                    liveUnreadState = circles.widgetItemStyle.image.border.liveUnreadState.copy(
                        borderColor = color?.toArgb()
                            ?: AppTheme.LocalColors.current.shape.accent.toArgb(),
                        borderWidth = BlazeDp(3)
                    )
                )
            )
        )
    )
    // This mirrors the rectangle handler: same tags, player style and callbacks, with the circle
    // layout and circlesId. An empty-data report from either widget drives the same state.
    val handler2 = remember(layoutCircles, color, wscTags) { BlazeComposeWidgetStoriesStateHandler(
        widgetId = circlesId,
        widgetLayout = layoutCircles,
        playerStyle = playerStyle,
        dataSourceType = BlazeDataSourceType.Labels(BlazeWidgetLabel.mustInclude(*(wscTags.mapToWidgetLabels()).toTypedArray())),
        widgetDelegate = LoggingWidgetDelegate(
            onEmptyData = run {
                { event: Boolean ->
                    state.value = event
                    currentOnCheckedChange.value(event)
                }
            },
            onSetLanguage = { currentOnSetLanguage.value() }
        ),

        ) }
    // Hidden when there are no tags or a widget callback has set the state
    if (wscTags.isNotEmpty() && !state.value) {
        // The LazyRow holds a single item that fills the width, with 16 dp of padding above and
        // below.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp, horizontal = 0.dp)
        ) {
            item {
                // The circles handler is passed as firstHandler and the rectangles handler as
                // secondHandler. HorizontalStoriesItem chooses between them based on
                // useFirstHandler.
                HorizontalStoriesItem(
                    firstHandler = handler2,
                    secondHandler = handler,
                    useFirstHandler = useFirstHandler
                )
            }
        }
    }
}
