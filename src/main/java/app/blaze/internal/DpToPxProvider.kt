/*
 * Converts a dp value to whole pixels with the application's display density, rounding to the
 * nearest pixel. BlazeSDK must hold an application when this is invoked, or the call throws.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.style.shared.models.BlazeDp
import kotlin.math.roundToInt

internal class DpToPxProvider(private val dp: BlazeDp) : () -> Int {
    override fun invoke(): Int {
        val application = BlazeSDK.getApplication()!!
        return (dp.value * application.resources.displayMetrics.density).roundToInt()
    }
}
