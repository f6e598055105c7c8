/*
 * Shows a horizontal row of moments from the Blaze SDK, filtered by labels mapped from the given
 * tags. It builds a layout, a player style and a label data source, then passes them to a state
 * handler that is remembered per tag list. The handler's delegate reports empty data; that report
 * hides the row and is forwarded to the caller.
 */
package wsc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mapper5.randomAlphanumeric
import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.data_source.BlazeWidgetLabel
import com.ixsafen.blazesdk.features.moments.widgets.compose.BlazeComposeWidgetMomentsStateHandler
import com.ixsafen.blazesdk.features.moments.widgets.compose.row.BlazeComposeMomentsWidgetRowView
import com.ixsafen.blazesdk.style.players.BlazePlayerDisplayMode
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerCtaStyle
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerStyle
import com.ixsafen.blazesdk.style.shared.models.BlazeDp
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout

@Composable
fun HorizontalMoments(
    wscTags: List<String>,
    onEmptyData: (Boolean) -> Unit = {},
    onSetLanguage: () -> Unit
) {

    // Starts false so the row composes and loads at least once; only the delegate's empty-data
    // callback changes it.
    val isEmpty = remember { mutableStateOf(false) }
    // Remembered without keys, so the id stays fixed for this composable's lifetime, even when a
    // tag change recreates the handler.
    val viewId = remember { "moments-widget-row-compose - ${randomAlphanumeric(16)}" }
    // The remembered handler captures these state holders rather than the lambdas, so it always
    // calls the caller's latest callbacks without being rebuilt.
    val currentOnEmptyData = rememberUpdatedState(onEmptyData)
    val currentOnSetLanguage = rememberUpdatedState(onSetLanguage)

    // The 2:3 ratio is set on both the row layout and each item's image.
    val widgetLayout = BlazeWidgetLayout.Presets.MomentsWidget.Row.horizontalRectangles.copy(
        horizontalItemsSpacing = BlazeDp(10), // item spacing.
        aspectRatio = 2f / 3f,
        widgetItemStyle = BlazeWidgetLayout.Presets.MomentsWidget.Row.horizontalRectangles.widgetItemStyle.copy(
            image = BlazeWidgetLayout.Presets.MomentsWidget.Row.horizontalRectangles.widgetItemStyle.image.copy(
                aspectRatio = 2f / 3f, // Aspect ratio for individual item images.
            )
        )
    )

    val widgetPlayerStyle = BlazeMomentsPlayerStyle.base().copy(
        // the positioning of the CTA
        cta = BlazeMomentsPlayerStyle.base().cta.copy(
            ctaPositioning = BlazeMomentsPlayerCtaStyle.BlazeCTAPositioning.CTA_BELLOW_BOTTOM_BUTTONS_BOX,
        ),
        // disable onboarding message
        firstTimeSlide = BlazeMomentsPlayerStyle.base().firstTimeSlide.copy(
            enabled = false
        ),
        // video display mode
        displayMode = BlazePlayerDisplayMode.RESIZE_ASPECT_FILL_CENTER_CROP
    )

    // Rebuilt on every recomposition but read only when the handler below is created; every mapped
    // label is passed to mustInclude.
    val widgetDataSource = BlazeDataSourceType.Labels(
        labels = BlazeWidgetLabel.mustInclude(
            *WidgetLabelMapper.mapToWidgetLabels(wscTags).toTypedArray()
        )
    )

    // Keyed only on wscTags, so a new tag list creates a new handler with the new data source.
    val blazeComposeAdWidgetStateHandler = remember(wscTags) { BlazeComposeWidgetMomentsStateHandler(
        widgetId = viewId,
        widgetLayout = widgetLayout,
        playerStyle = widgetPlayerStyle,
        dataSourceType = widgetDataSource,
        widgetDelegate = LoggingWidgetDelegate(
            onEmptyData = {
                isEmpty.value = it
                currentOnEmptyData.value(it)
            },
            onSetLanguage = { currentOnSetLanguage.value() }
        )
    ) }

    // Once the delegate reports empty data, the row is removed from composition.
    if (!isEmpty.value) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            // The 250.dp minimum height keeps space reserved while content loads.
            BlazeComposeMomentsWidgetRowView(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 250.dp),
                blazeComposeWidgetMomentsStateHandler = blazeComposeAdWidgetStateHandler
            )
        }
    }
}
