/*
 * An action that sets the widget's view-model style to the result of blazeDeepCopy on the given
 * style.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.extentions.blazeDeepCopy
import com.ixsafen.blazesdk.features.moments.widgets.base.BlazeBaseMomentsWidget
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerStyle

class PlayerStyleUpdater(
    val widget: BlazeBaseMomentsWidget,
    val playerStyle: BlazeMomentsPlayerStyle
) : Function0<Unit> {
    override fun invoke() {
        widget.viewModel.playerStyle = playerStyle.blazeDeepCopy()
    }
}
