/*
 * Renders an engagement SDK poll widget inside Compose after writing the app's theme colors into
 * the SDK theme object. Each block walks from widgets to poll in themeJson and sets a color or
 * fontColor from getColors(). Because this runs in the composable body, the theme is mutated in
 * place on every composition, before the view reads it. AndroidView builds the view through
 * PollWidgetFactory. Its update block turns off transitions, swipe-to-dismiss and the timer,
 * applies the mutated theme, attaches a PollLifeCycleListener and displays the current poll
 * resource.
 */
package poll

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import app.serialization.ThemeConfig
import app.serialization.asObject
import app.serialization.set
import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.widget.model.Resource
import util.SocketUtil
import ui.theme.getColors
import ui.theme.getSpacings

@Composable
fun MelmeTixPoll(
    engagementSDK: EngagementSDK, pollWidget: MutableState<Resource?>, themeJson: ThemeConfig,
) {

    // Theme colors are written as RRGGBB, the alpha part of the ARGB hex is dropped
    themeJson.get("widgets").asObject()
        .get("poll").asObject().get("selectedOptionBar").asObject()
        .get("background").asObject()
        .let {
            // substring(2, 8) keeps characters 2 through 7, so toHex must return at least eight
            // characters or this throws. With an eight-character ARGB string, the first two
            // (alpha) are dropped.
            it.set(
                "color",
                SocketUtil.toHex(getColors().selected.background.toArgb()).substring(2, 8)
            )
        }
    themeJson.get("widgets").asObject()
        .get("poll").asObject().get("unselectedOptionBar").asObject()
        .get("background").asObject()
        .let {
            it.set(
                "color",
                SocketUtil.toHex(getColors().unselected.background.toArgb()).substring(2, 8)
            )
        }

    // Selected and unselected options get the same option background color here. The selection
    // state shows only through the option bar and description colors.
    themeJson.get("widgets").asObject()
        .get("poll").asObject().get("selectedOption").asObject()
        .get("background").asObject()
        .let {
            it.set(
                "color",
                SocketUtil.toHex(getColors().option.background.toArgb()).substring(2, 8)
            )
        }
    themeJson.get("widgets").asObject()
        .get("poll").asObject().get("unselectedOption").asObject()
        .get("background").asObject()
        .let {
            it.set(
                "color",
                SocketUtil.toHex(getColors().option.background.toArgb()).substring(2, 8)
            )
        }

    // Description and title entries take fontColor directly on the entry object, not on a nested
    // background object.
    themeJson.get("widgets").asObject()
        .get("poll").asObject().get("selectedOptionDescription").asObject()
        .let {
            it.set(
                "fontColor",
                SocketUtil.toHex(getColors().selected.fontColor.toArgb()).substring(2, 8)
            )
        }
    themeJson.get("widgets").asObject()
        .get("poll").asObject().get("unselectedOptionDescription").asObject()
        .let {
            it.set(
                "fontColor",
                SocketUtil.toHex(getColors().unselected.fontColor.toArgb()).substring(2, 8)
            )
        }
    themeJson.get("widgets").asObject()
        .get("poll").asObject().get("title").asObject()
        .let {
            it.set(
                "fontColor",
                SocketUtil.toHex(getColors().title.fontColor.toArgb()).substring(2, 8)
            )
        }

    // update runs after the factory and again whenever state it reads changes. Each run sets a new
    // listener and calls displayWidget again. pollWidget.value must be non-null by then or the !!
    // throws.
    AndroidView(
        factory = PollWidgetFactory,
        modifier = Modifier
            .fillMaxSize()
            .padding(getSpacings().spacing, getSpacings().spacing, getSpacings().spacing),
        update = { view ->
            view.setEnableDefaultWidgetTransition(false)
            view.setAllowWidgetSwipeToDismiss(false)
            view.setShowTimer(false)
            view.applyTheme(themeJson)
            view.setWidgetLifeCycleEventsListener(PollLifeCycleListener(view))
            view.displayWidget(engagementSDK, pollWidget.value!!, true)
        }
    )
}
