/*
 * Draws an animated gradient highlight over this layout's children while a shimmer runs.
 * startShimmer builds a spec, fills its four colors and four stops, and starts the drawable's
 * animator; dispatchDraw then paints the drawable after the children while shimmering is set.
 * stopShimmer cancels the animator and clears both flags, and visibility changes pause and later
 * resume the effect through pendingStart.
 */
package com.ixsafen.blazesdk.widgets.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.Keep
import app.blaze.internal.ShimmerDrawable
import app.blaze.internal.ShimmerSpecBuilder
import com.ixsafen.blazesdk.shared.BlazeSDK

internal open class ShimmeringView @JvmOverloads @Keep constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Gates drawing in dispatchDraw; startShimmer and a resume on becoming visible set it, and
     * stopShimmer clears it.
     */
    private var shimmering = false
    /**
     * Set only when the view is hidden while its animator runs, so a later return to VISIBLE
     * resumes the shimmer.
     */
    private var pendingStart = false

    private val shimmerDrawable = ShimmerDrawable()
    private val paint = Paint()

    /**
     * A call made while detached changes nothing and queues no later start, so callers must call
     * again after attach.
     */
    fun startShimmer() {
        // Shimmering only starts while the view is attached to a window.
        if (isAttachedToWindow) {
            shimmering = true
            shimmerDrawable.callback = this
            val shimmer = ShimmerSpecBuilder().style
            // Gradient colors: base, highlight, highlight, base
            try {
                val colors = shimmer.colors
                val baseColor = shimmer.baseColor
                // Any failure here, such as an array shorter than four, goes to
                // BlazeSDK.globalThrowableCatcher, and setup continues with what was already
                // written.
                colors[0] = baseColor
                val highlightColor = shimmer.highlightColor
                colors[1] = highlightColor
                colors[2] = highlightColor
                colors[3] = baseColor
            } catch (e: Throwable) {
                BlazeSDK.globalThrowableCatcher(e, null)
            }
            val positions = shimmer.positions
            val dropoff = shimmer.dropoff
            // The stops center a highlight band at 0.5 whose total width is dropoff; for dropoff
            // 0.5 they are 0.25, 0.4995, 0.5005 and 0.75. The clamps stop a dropoff above 1 from
            // pushing the outer stops below 0 or above 1.
            val start = (1f - dropoff) / 2f
            try {
                positions[0] = start.coerceAtLeast(0f)
                positions[1] = 0.4995f.coerceAtLeast(0f)
                positions[2] = 0.5005f.coerceAtMost(1f)
                positions[3] = ((dropoff + 1f) / 2f).coerceAtMost(1f)
            } catch (e: Throwable) {
                BlazeSDK.globalThrowableCatcher(e, null)
            }
            try {
                shimmerDrawable.shimmer = shimmer
                // With alphaShimmer, DST_IN keeps the children already drawn and scales their
                // alpha by the gradient; otherwise SRC_IN paints the gradient colors only where
                // the children drew pixels.
                shimmerDrawable.paint.xfermode = PorterDuffXfermode(
                    if (shimmerDrawable.shimmer?.alphaShimmer == true) PorterDuff.Mode.DST_IN else PorterDuff.Mode.SRC_IN
                )
                shimmerDrawable.updateShader()
                shimmerDrawable.updateValueAnimator()
                shimmerDrawable.invalidateSelf()
            } catch (e: Throwable) {
                BlazeSDK.globalThrowableCatcher(e, null)
            }
            // The hardware layer gives this view an offscreen buffer with only its own content, so
            // the blend modes act on the children and not on what lies behind.
            setLayerType(LAYER_TYPE_HARDWARE, paint)
            try {
                if (shimmerDrawable.animator?.isStarted == false) shimmerDrawable.animator?.start()
            } catch (e: Throwable) {
                BlazeSDK.globalThrowableCatcher(e, null)
            }
        }
    }

    fun stopShimmer() {
        shimmering = false
        pendingStart = false
        try {
            if (shimmerDrawable.animator?.isStarted == true) shimmerDrawable.animator?.cancel()
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher(e, null)
        }
        try {
            try {
                if (!(shimmerDrawable.offset < 0f)) {
                    shimmerDrawable.offset = (-1f).coerceAtMost(1f)
                    shimmerDrawable.invalidateSelf()
                }
            } catch (e: Throwable) {
                BlazeSDK.globalThrowableCatcher(e, null)
            }
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher(e, null)
        }
    }

    final override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Draw the shimmer last (i.e. on top of child views).
        if (shimmering) shimmerDrawable.draw(canvas)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        shimmerDrawable.resumeAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // stopShimmer clears shimmering, so dispatchDraw stops painting the effect until
        // startShimmer is called again.
        stopShimmer()
    }

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        shimmerDrawable.setBounds(0, 0, width, height)
    }

    final override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility != VISIBLE) {
            val animator = shimmerDrawable.animator
            if (animator != null && animator.isStarted) {
                // pendingStart must be set after stopShimmer, because stopShimmer clears it.
                stopShimmer()
                pendingStart = true
            }
        } else if (pendingStart) {
            shimmering = true
            shimmerDrawable.resumeAnimation()
            pendingStart = false
        }
    }

    /**
     * Accepting the shimmer drawable lets its invalidateSelf calls, routed through the callback
     * set in startShimmer, redraw this view.
     */
    final override fun verifyDrawable(who: Drawable) = super.verifyDrawable(who) || who === shimmerDrawable
}
