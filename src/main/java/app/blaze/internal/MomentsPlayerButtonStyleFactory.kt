package app.blaze.internal

import android.widget.ImageView
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerButtonStyle
import com.ixsafen.blazesdk.style.shared.models.BlazeDp

object MomentsPlayerButtonStyleFactory {

    /**
     * Builds a new style on each call with fixed positional arguments in constructor order,
     * including two 48 dp sizes and CENTER image scaling.
     */
    fun create(): BlazeMomentsPlayerButtonStyle {
        return BlazeMomentsPlayerButtonStyle(
            BlazeDp(48),
            BlazeDp(48),
            -1,
            true,
            null,
            true,
            ImageView.ScaleType.CENTER,
        )
    }

}
