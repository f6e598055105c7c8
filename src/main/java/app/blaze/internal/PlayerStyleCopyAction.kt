/*
 * Action that, when run, sets the widget view model's player style to a blazeDeepCopy of the given
 * style.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.extentions.blazeDeepCopy
import com.ixsafen.blazesdk.features.stories.widgets.base.BlazeBaseStoryWidget
import com.ixsafen.blazesdk.style.players.stories.BlazeStoryPlayerStyle

class PlayerStyleCopyAction(
    private val widget: BlazeBaseStoryWidget,
    private val playerStyle: BlazeStoryPlayerStyle,
) : () -> Unit {
    override fun invoke() {
        // blazeDeepCopy runs when the action is invoked, not when it is built, so it reflects the
        // style as it is at that moment.
        widget.viewModel.playerStyle = playerStyle.blazeDeepCopy()
    }
}
