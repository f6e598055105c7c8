/*
 * Paints a moving gradient band over its bounds as a loading shimmer, configured by a
 * StoryViewStyle. style must be set before setupAnimator and updateShader have any effect.
 * onBoundsChange rebuilds the shader for the new size and may start the animator. Each animator
 * frame invalidates the drawable, and draw reads the animated value, or a fixed offset, to
 * translate the shader across the bounds. Every step routes exceptions to the SDK's global catcher
 * instead of throwing.
 */
package app.blaze.internal

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import com.ixsafen.blazesdk.shared.BlazeSDK
import kotlin.math.roundToInt
import kotlin.math.sqrt

internal class ShimmerDrawable : Drawable() {

    /**
     * Shared by every animator that setupAnimator creates, so each frame triggers a redraw. It is
     * removed from an old animator before that animator is replaced.
     */
    val updateListener = ValueAnimator.AnimatorUpdateListener {
        invalidateSelf()
    }

    private val paint = Paint()
    /**
     * Private copy of the bounds, filled in onBoundsChange. Inside the class it hides the
     * inherited bounds property, so draw uses this copy.
     */
    private val bounds = Rect()
    private val matrix = Matrix()
    var animator: ValueAnimator? = null

    var style: StoryViewStyle? = null

    // A negative value means the animator's current value is used.
    var offset: Float = -1f

    init {
        paint.isAntiAlias = true
    }

    /**
     * Starts only when the animator has not been started yet, the style loops, and the drawable
     * has a callback to invalidate.
     */
    fun resumeAnimation() {
        runCatching {
            animator?.let { a ->
                if (!a.isStarted && style?.looping == true && callback != null) {
                    a.start()
                }
            }
        }.onFailure { BlazeSDK.globalThrowableCatcher.invoke(it, null) }
    }

    /**
     * Zero width or height, or no style, leaves the previous shader in place. For example, 200x100
     * bounds with minScale 1.5 give a gradient 300 px wide along the x axis, with colours from
     * cornerColors at positions from cornerRadii.
     */
    fun updateShader() {
        runCatching {
            val bounds = getBounds()
            val width = bounds.width()
            val height = bounds.height()
            if (width == 0 || height == 0) {
                return@runCatching
            }
            val style = style ?: return@runCatching
            val _width = (width * style.minScale).roundToInt()
            val _height = (height * style.maxScale).roundToInt()
            // The shape is fixed: 0 is linear, 1 radial.
            val shape = 0
            paint.shader = when (shape) {
                0 -> {
                    LinearGradient(
                        0f,
                        0f,
                        _width.toFloat(),
                        0f,
                        style.cornerColors ?: intArrayOf(),
                        style.cornerRadii,
                        Shader.TileMode.CLAMP
                    )
                }
                1 -> {
                    val radius = if (_width < _height) _height else _width
                    RadialGradient(
                        _width / 2f,
                        _height / 2f,
                        (radius / sqrt(2.0)).toFloat(),
                        style.cornerColors ?: intArrayOf(),
                        style.cornerRadii,
                        Shader.TileMode.CLAMP
                    )
                }
                else -> {
                    LinearGradient(
                        0f,
                        0f,
                        _width.toFloat(),
                        0f,
                        style.cornerColors ?: intArrayOf(),
                        style.cornerRadii ?: floatArrayOf(),
                        Shader.TileMode.CLAMP
                    )
                }
            }
        }.onFailure { BlazeSDK.globalThrowableCatcher.invoke(it, null) }
    }

    fun setupAnimator() {
        runCatching {
            val style = style ?: return@runCatching

            // Cancels and detaches the old animator but remembers whether it was running, so a
            // restyle keeps a running shimmer running and leaves a stopped one stopped.
            val wasStarted = animator?.let { a ->
                val isStarted = a.isStarted
                a.cancel()
                a.removeAllUpdateListeners()
                isStarted
            } ?: false

            // The animated range runs past 1 by transitionMs / durationMs, and duration adds
            // transitionMs, so the band spends the extra time past the right edge before
            // repeating. The division is done in the fields' own types before toFloat.
            val a = ValueAnimator.ofFloat(0f, 1f + (style.transitionMs / style.durationMs).toFloat())
            animator = a

            a.interpolator = LinearInterpolator()
            // repeatMode is taken from style.speed as it stands.
            a.repeatMode = style.speed
            a.startDelay = 0
            a.repeatCount = style.repeatCount
            a.duration = style.durationMs + style.transitionMs
            a.addUpdateListener(updateListener)
            if (wasStarted) {
                a.start()
            }
        }.onFailure { BlazeSDK.globalThrowableCatcher.invoke(it, null) }
    }

    override fun draw(canvas: Canvas) {
        runCatching {
            if (style == null) return@runCatching
            val paint = paint
            if (paint.shader == null) return@runCatching

            // The tilt is fixed at zero degrees.
            val tilt = Math.tan(Math.toRadians(0.0)).toFloat()
            // With a zero tilt, tan is 0, so translateWidth equals the width and translateHeight
            // the height.
            val translateHeight = bounds.width() * tilt + bounds.height()
            val translateWidth = tilt * bounds.height() + bounds.width()
            val animator = animator
            // A fixed offset of 0 or more overrides the animator. With no animator, or a non-Float
            // value, 0 is used.
            val percent = if (offset < 0f) {
                (animator?.animatedValue as? Float) ?: 0f
            } else {
                offset
            }
            val shiftX: Float
            val shiftY: Float
            // Direction 0 sweeps left to right, 1 top to bottom, 2 right to left, 3 bottom to top.
            val direction = 0
            when (direction) {
                0 -> {
                    // The shift moves linearly from -width to +width. With width 200 and percent
                    // 0.25, shiftX = -200 + 400 * 0.25 = -100. Values above 1 push the band fully
                    // off the right edge.
                    shiftX = -translateWidth + (translateWidth - -translateWidth) * percent
                    shiftY = 0f
                }
                2 -> {
                    shiftX = translateWidth + (-translateWidth - translateWidth) * percent
                    shiftY = 0f
                }
                1 -> {
                    shiftX = 0f
                    shiftY = -translateHeight + (translateHeight - -translateHeight) * percent
                }
                3 -> {
                    shiftX = 0f
                    shiftY = translateHeight + (-translateHeight - translateHeight) * percent
                }
                else -> {
                    shiftX = -translateWidth + (translateWidth - -translateWidth) * percent
                    shiftY = 0f
                }
            }

            val m = matrix
            m.reset()
            // Resetting, then a zero rotation, then the translation rebuilds the shader's local
            // matrix from scratch on each frame, so shifts never accumulate.
            m.setRotate(0f, bounds.width() / 2f, bounds.height() / 2f)
            m.preTranslate(shiftX, shiftY)
            paint.shader.setLocalMatrix(m)

            // The whole rect is painted, and the gradient's CLAMP mode fills the area outside the
            // shifted band with its edge colours.
            canvas.drawRect(bounds, paint)
        }.onFailure { BlazeSDK.globalThrowableCatcher.invoke(it, null) }
    }

    override fun setAlpha(alpha: Int) {
        // no-op
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // no-op
    }

    override fun getOpacity(): Int {
        // Reported as translucent when the style autoplays or is paused, and opaque otherwise,
        // including when no style is set.
        return if (style?.autoPlay == true || style?.paused == true) {
            PixelFormat.TRANSLUCENT
        } else {
            PixelFormat.OPAQUE
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        runCatching {
            super.onBoundsChange(bounds)
            // The copy is updated first because draw reads it. The shader is then rebuilt for the
            // new size, and the animator may start now that the drawable is laid out.
            this.bounds.set(bounds)
            updateShader()
            resumeAnimation()
        }.onFailure { BlazeSDK.globalThrowableCatcher.invoke(it, null) }
    }
}
