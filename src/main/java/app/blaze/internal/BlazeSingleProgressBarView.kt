/*
 * Custom view that inflates a layout holding one LinearProgressIndicator, moves its progress from
 * a playback position and duration, and colors it from an optional story player progress bar
 * style.
 */
package app.blaze.internal

import kotlin.math.roundToInt
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.ixsafen.blazesdk.R
import com.ixsafen.blazesdk.style.players.stories.BlazeStoryPlayerProgressBarStyle
import com.google.android.material.progressindicator.LinearProgressIndicator

class BlazeSingleProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.constraintlayout.widget.ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: SingleProgressbarBinding

    init {
        // The layout is inflated unattached and then added. Its root must be a ConstraintLayout,
        // and a missing progress bar throws with the bar's resource name.
        val view = LayoutInflater.from(context).inflate(
            R.layout.blaze_layout_custom_single_progressbar,
            this,
            false
        )
        addView(view)
        val progressBarId = R.id.blaze_linear_progressbar
        val progressBar = ViewBindings.findChildViewById<LinearProgressIndicator>(view, progressBarId)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(progressBarId)
            )
        binding = SingleProgressbarBinding(view as ConstraintLayout, progressBar)
    }

    fun updateProgress(position: Long, duration: Long) {
        // A non-positive duration keeps the old max, and both Longs are narrowed with toInt. For
        // example, position 3000 and duration 10000 give max 10000 and progress 3000, set without
        // animation.
        if (duration > 0) {
            binding.progressBar.max = duration.toInt()
        }
        binding.progressBar.setProgressCompat(position.toInt(), false)
    }

    fun getProgress(): Int = binding.progressBar.progress

    fun setProgressBarColors(blazeStoryPlayerProgressBarStyle: BlazeStoryPlayerProgressBarStyle?) {
        // The radius is in dp and is scaled by density, so at density 2.0 it gives 32 px corners
        // and an 8 px track. A null style yields a white indicator on a gray background.
        val circleRadius = 16

        binding.progressBar.setIndicatorColor(blazeStoryPlayerProgressBarStyle?.progressColor ?: Color.WHITE)
        binding.progressBar.background = BorderShapeDrawer.drawBorderShape(
            blazeStoryPlayerProgressBarStyle?.backgroundColor ?: Color.GRAY,
            0,
            binding.progressBar.context.resources.displayMetrics.density * circleRadius
        )
        binding.progressBar.setTrackCornerRadius(
            (binding.progressBar.context.resources.displayMetrics.density * circleRadius).roundToInt()
        )

        binding.progressBar.trackThickness =
            (binding.progressBar.context.resources.displayMetrics.density * 4.0f).roundToInt()
    }
}
