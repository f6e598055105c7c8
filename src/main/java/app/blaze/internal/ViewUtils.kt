/*
 * Collects internal extension helpers for the SDK's views and background work. The constraint and
 * margin setters change a view's layout params and then assign them back so the view lays out
 * again. applyPositioning clears all constraints with resetConstraints and then uses those setters
 * to anchor a view to a card from a BlazeObjectPositioning. The dispatch and scope helpers start
 * coroutines with a named context and an exception handler. loadAndCacheImage builds a cached Coil
 * request and enqueues it on the loader from MediaCacheManager, and the remaining helpers cover
 * visibility, relative time labels, enum lookup, package info and story read state.
 */
package app.blaze.internal

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import blaze.helpers.BlazeHelpers
import coil.request.CachePolicy
import coil.request.Disposable
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.target.ImageViewTarget
import coil.transform.Transformation
import coil.transition.CrossfadeTransition
import coil.transition.Transition
import com.ixsafen.blazesdk.features.stories.models.ui.StoryModel
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.style.shared.models.BlazeObjectPositioning
import com.ixsafen.blazesdk.style.shared.models.BlazeObjectXPosition
import com.ixsafen.blazesdk.style.shared.models.BlazeObjectYPosition
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Each constraint setter casts layoutParams to ConstraintLayout.LayoutParams, so it throws
 * ClassCastException unless the view sits in a ConstraintLayout. Assigning the params back to the
 * view makes it request a new layout.
 */
internal fun View.setStartToStart(parentId: Int) {
    val lp = layoutParams as ConstraintLayout.LayoutParams
    lp.startToStart = parentId
    layoutParams = lp
}

internal fun View.setEndToEnd(parentId: Int) {
    val lp = layoutParams as ConstraintLayout.LayoutParams
    lp.endToEnd = parentId
    layoutParams = lp
}

internal fun View.setTopToTop(parentId: Int) {
    val lp = layoutParams as ConstraintLayout.LayoutParams
    lp.topToTop = parentId
    layoutParams = lp
}

internal fun View.setBottomToBottom(parentId: Int) {
    val lp = layoutParams as ConstraintLayout.LayoutParams
    lp.bottomToBottom = parentId
    layoutParams = lp
}

/**
 * The margin setters need MarginLayoutParams, so the cast fails on a view whose params are plain
 * ViewGroup.LayoutParams.
 */
internal fun View.setTopMargin(topMarginInPx: Int) {
    val layoutParams = (this.layoutParams as ViewGroup.MarginLayoutParams)
    layoutParams.topMargin = topMarginInPx
    this.layoutParams = layoutParams
}

internal fun View.setBottomMargin(bottomMarginInPx: Int) {
    val layoutParams = (this.layoutParams as ViewGroup.MarginLayoutParams)
    layoutParams.bottomMargin = bottomMarginInPx
    this.layoutParams = layoutParams
}

/**
 * Clears every edge, baseline and circle anchor but leaves margins untouched, so anchors from an
 * earlier applyPositioning call do not combine with the new ones.
 */
internal fun View.resetConstraints() {
    val params = layoutParams as ConstraintLayout.LayoutParams
    params.apply {
        startToStart = ConstraintLayout.LayoutParams.UNSET
        startToEnd = ConstraintLayout.LayoutParams.UNSET
        endToStart = ConstraintLayout.LayoutParams.UNSET
        endToEnd = ConstraintLayout.LayoutParams.UNSET
        topToTop = ConstraintLayout.LayoutParams.UNSET
        topToBottom = ConstraintLayout.LayoutParams.UNSET
        bottomToTop = ConstraintLayout.LayoutParams.UNSET
        bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        baselineToBaseline = ConstraintLayout.LayoutParams.UNSET
        leftToLeft = ConstraintLayout.LayoutParams.UNSET
        leftToRight = ConstraintLayout.LayoutParams.UNSET
        rightToLeft = ConstraintLayout.LayoutParams.UNSET
        rightToRight = ConstraintLayout.LayoutParams.UNSET
        circleConstraint = ConstraintLayout.LayoutParams.UNSET
    }
    layoutParams = params
}

/**
 * Buckets the elapsed time by integer division and takes the first bucket that matches. For
 * example, 277200 seconds gives "3d", 1728000 seconds (20 days) gives "2w" and 3888000 seconds (45
 * days) gives "1mo". A date in the future gives a negative difference, which falls into "Now".
 */
internal fun formatRelativeTime(date: Date): String? {
    val diffInSeconds = (System.currentTimeMillis() - date.time) / 1000 // Convert to seconds

    val diffInMinutes = diffInSeconds / 60 // Convert to minutes
    val diffInHours = diffInSeconds / 3600 // Convert to hours
    val diffInDays = diffInSeconds / 86400 // Convert to days
    val diffInWeeks = diffInSeconds / 604800 // Convert to weeks
    val diffInMonths = diffInSeconds / 2592000 // Convert to months (approx. 30 days)
    val diffInYears = diffInSeconds / 31104000 // Convert to years (approx. 360 days)

    return when {
        diffInSeconds < 60 -> "Now"
        diffInMinutes < 60 -> "${diffInMinutes}m"
        diffInHours < 24 -> "${diffInHours}h"
        diffInDays < 7 -> "${diffInDays}d"
        // Weeks are used from 7 days up to 30 days, so this branch yields only "1w" to "4w".
        diffInSeconds < 2592000 -> "${diffInWeeks}w"
        diffInMonths < 12 -> "${maxOf(1, diffInMonths)}mo"
        diffInSeconds > 31104000 -> "${diffInYears}y"
        else -> null
    }
}

/**
 * Runs the scale animation first and then, only when vibrate is true, triggers haptic feedback.
 * The defaults grow the view by 15% over 150 ms.
 */
internal fun View.animateAndVibrate(
    vibrate: Boolean = true,
    scaleX: Float = 1.15f,
    scaleY: Float = 1.15f,
    duration: Long = 150,
) {
    BlazeHelpers.animateScale(this, scaleX, scaleY, duration)
    if (vibrate) {
        context.triggerHapticFeedback()
    }
}

/**
 * Runs the same scale animation as animateAndVibrate but without haptic feedback.
 */
internal fun View.animateGrowth(
    scaleX: Float = 1.15f,
    scaleY: Float = 1.15f,
    duration: Long = 150,
) {
    BlazeHelpers.animateScale(this, scaleX, scaleY, duration)
}

internal fun View.applyGradient(
    colors: List<Int?>,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
    cornerRadius: Float? = null,
) {
    // Passes the colors list through unchanged, including any null entries.
    BlazeHelpers.setGradientBackground(this, colors, orientation, cornerRadius)
}

/**
 * Sets the horizontal and vertical anchors independently, and every anchor points at
 * parentLayout's id. Paired opposing anchors make ConstraintLayout center the view between them;
 * for example, CENTER_X centers the view across the card.
 */
internal fun View.applyPositioning(position: BlazeObjectPositioning, parentLayout: CardView) {

    // This must run first, or constraints from a previous position would stay on the view and
    // conflict with the new ones.
    resetConstraints()

    when (position.xPosition) {
        BlazeObjectXPosition.START_TO_START -> {
            this.setStartToStart(parentLayout.id)
        }

        BlazeObjectXPosition.START_TO_END -> {
            val lp = layoutParams as ConstraintLayout.LayoutParams
            lp.startToEnd = parentLayout.id
            this.layoutParams = lp
        }

        BlazeObjectXPosition.END_TO_START -> {
            val lp = layoutParams as ConstraintLayout.LayoutParams
            lp.endToStart = parentLayout.id
            this.layoutParams = lp
        }

        BlazeObjectXPosition.END_TO_END -> {
            this.setEndToEnd(parentLayout.id)
        }

        BlazeObjectXPosition.CENTER_TO_START -> {
            // Two constraints: this.start -> parent.start and this.end -> parent.start
            this.setStartToStart(parentLayout.id)
            val lp = layoutParams as ConstraintLayout.LayoutParams
            lp.endToStart = parentLayout.id
            this.layoutParams = lp
        }

        BlazeObjectXPosition.CENTER_X -> {
            // Two constraints: this start -> parent.start and this end -> parent.end
            this.setStartToStart(parentLayout.id)
            this.setEndToEnd(parentLayout.id)
        }

        BlazeObjectXPosition.CENTER_TO_END -> {
            // Two constraints: this start -> parent.end and this end -> parent.end
            val lp = layoutParams as ConstraintLayout.LayoutParams
            lp.startToEnd = parentLayout.id
            this.layoutParams = lp
            this.setEndToEnd(parentLayout.id)
        }

        // A null x position leaves the view with no horizontal anchor, because resetConstraints
        // has already cleared it.
        null -> {
            // This case handles the null value
        }
    }

    when (position.yPosition) {
        BlazeObjectYPosition.BOTTOM_TO_BOTTOM -> {
            this.setBottomToBottom(parentLayout.id)
        }

        BlazeObjectYPosition.BOTTOM_TO_TOP -> {
            val lp = layoutParams as ConstraintLayout.LayoutParams
            lp.bottomToTop = parentLayout.id
            this.layoutParams = lp
        }

        BlazeObjectYPosition.TOP_TO_BOTTOM -> {
            val lp =
                this.layoutParams as ConstraintLayout.LayoutParams
            lp.topToBottom = parentLayout.id
            this.layoutParams = lp
        }

        BlazeObjectYPosition.TOP_TO_TOP -> {
            this.setTopToTop(parentLayout.id)
        }

        BlazeObjectYPosition.CENTER_TO_TOP -> {
            // Two constraints: this top -> parent.top and this bottom -> parent.top
            this.setTopToTop(parentLayout.id)
            val lp = layoutParams as ConstraintLayout.LayoutParams
            lp.bottomToTop = parentLayout.id
            this.layoutParams = lp
        }

        BlazeObjectYPosition.CENTER_Y -> {
            // Two constraints: this top -> parent.top and this bottom -> parent.bottom
            this.setTopToTop(parentLayout.id)
            this.setBottomToBottom(parentLayout.id)
        }

        BlazeObjectYPosition.CENTER_TO_BOTTOM -> {
            // Two constraints: this top -> parent.bottom and this bottom -> parent.bottom
            this.setBottomToBottom(parentLayout.id)
            val lp = layoutParams as ConstraintLayout.LayoutParams
            lp.topToBottom = parentLayout.id
            this.layoutParams = lp
        }

        // A null y position leaves the view with no vertical anchor.
        null -> {
            // This case handles the null value
        }
    }
}

/**
 * Each call creates a fresh CoroutineScope that is tied to no lifecycle, so the returned Job is
 * the only way to cancel the work. Passing a custom context replaces the default dispatcher, name
 * and handler together.
 */
internal fun BlazeSDK.dispatchOnIO(
    coroutineContext: CoroutineContext = Dispatchers.IO
            + CoroutineName(this.javaClass.simpleName)
            + SdkGlobalExceptionHandler(CoroutineExceptionHandler),
    block: suspend () -> Unit,
): Job {

    return CoroutineScope(coroutineContext)
        .launch {
            block()
        }
}

/**
 * Runs in lifecycleScope, so the work is cancelled when the owner is destroyed. The default
 * context has no dispatcher, so lifecycleScope's Dispatchers.Main.immediate applies.
 */
internal fun LifecycleOwner.dispatchOnLifecycle(
    coroutineContext: CoroutineContext = CoroutineName(this.javaClass.simpleName)
            + SdkCoroutineExceptionHandler(CoroutineExceptionHandler),
    block: suspend () -> Unit,
): Job {

    return this.lifecycleScope
        .launch(coroutineContext) {
            block()
        }
}

/**
 * Same as dispatchOnIO but on the main thread, and the handler also receives this BlazeSDK
 * instance.
 */
internal fun BlazeSDK.dispatchOnMain(
    coroutineContext: CoroutineContext = Dispatchers.Main
            + CoroutineName(this.javaClass.simpleName)
            + SdkMainExceptionHandler(CoroutineExceptionHandler, this),
    block: suspend () -> Unit,
): Job {

    return CoroutineScope(coroutineContext)
        .launch {
            block()
        }
}

/**
 * Returns the scope without launching anything. Every call creates a new scope with its own Job,
 * so the caller owns it and must cancel it.
 */
internal fun BlazeSDK.coroutineContextOnIO(
    coroutineContext: CoroutineContext = Dispatchers.IO
            + CoroutineName(this.javaClass.simpleName)
            + GlobalCoroutineExceptionHandler(CoroutineExceptionHandler),
): CoroutineScope {
    return CoroutineScope(coroutineContext)

}

internal fun BlazeSDK.coroutineContextOnMain(
    coroutineContext: CoroutineContext = Dispatchers.Main
            + CoroutineName(this.javaClass.simpleName)
            + GlobalExceptionHandler(CoroutineExceptionHandler),
): CoroutineScope {
    return CoroutineScope(coroutineContext)
}

/**
 * Matches only on the constant's name, ignoring case, so "center_x" resolves to CENTER_X. An
 * unmatched string returns defaultValue, which is null unless one is given. The type must be
 * reified for enumValues to work.
 */
internal inline fun <reified T : Enum<T>> String.enumByValueIgnoreCase(defaultValue: T? = null): T? {
    return enumValues<T>().firstOrNull { it.name.equals(this, ignoreCase = true) } ?: defaultValue
}

internal fun Any.logError(message: String?) {
    // The tag is the class's simple name followed by "TAG". A null message is logged as an empty
    // string.
    Log.e(this.javaClass.simpleName + "TAG", message ?: "")
}

/**
 * INVISIBLE keeps the view's space in the layout, whereas hide and setVisible(false) use GONE and
 * remove it.
 */
internal fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

internal fun View.hide() {
    visibility = View.GONE
}

internal fun View.show() {
    visibility = View.VISIBLE
}

internal fun View.setVisible(isVisible: Boolean) {
    if (isVisible) show() else hide()
}

internal fun <T> isValidIndex(index: Int, list: List<T>): Boolean {
    // Holds for 0 up to size - 1, so it is false for every index on an empty list.
    return index in 0..<list.size
}

// Walks up from this view to the first view with the given id and returns it if it is a ViewGroup
internal fun View.findParentViewGroupById(id: Int): ViewGroup? {
    // Checks this view before its parents. If the view with the matching id is not a ViewGroup,
    // the result is null and the search stops there instead of going further up.
    return if (this.id == id) {
        this as? ViewGroup
    } else {
        (parent as? View)?.findParentViewGroupById(id)
    }
}

internal fun Application.getApplicationInfoCompat(flags: Int = 0): ApplicationInfo? {
    return try {
        // From API 33 the flags are passed through ApplicationInfoFlags. Older versions ignore
        // flags and always use GET_META_DATA. Only NameNotFoundException is turned into null; any
        // other exception propagates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getApplicationInfo(
                packageName,
                PackageManager.ApplicationInfoFlags.of(flags.toLong())
            )
        } else {
            @Suppress("DEPRECATION")
            packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_META_DATA
            )
        }
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}

internal fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo? {
    return BlazeHelpers.getPackageInfoCompat(this, packageName, flags)
}

internal fun StoryModel.isFullyRead(): Boolean {
    // True when every page is a video with completed playback, which also covers an empty page
    // list. Otherwise the check scans from the last page back for the first non-video page or
    // unfinished video. For example, [finished video, completed image] is true, while [completed
    // image, video with isPlaybackCompleted false] stops at the video and is false. Videos whose
    // flag is null are skipped by the scan.
    return pages.all { it.isVideo && it.isPlaybackCompleted == true }
            || pages.asReversed()
        .firstOrNull { (it.isVideo && it.isPlaybackCompleted == false) || !it.isVideo }
        ?.isPlaybackCompleted == true
}

/**
 * Builds a request with memory and disk caching, an optional crossfade, a placeholder and optional
 * transformations. It writes the result into this ImageView and forwards the four listener
 * callbacks. The request runs asynchronously, so the callbacks fire later.
 */
internal fun ImageView.loadAndCacheImage(
    url: String? = null,
    resId: Drawable? = null,
    placeholder: Drawable? = null,
    shouldCrossfade: Boolean = true,
    transformations: List<Transformation>? = null,
    onErrorBlock: (ImageRequest) -> Unit = {},
    onSuccessBlock: (ImageRequest, SuccessResult) -> Unit = { _, _ -> },
    onStartBlock: (ImageRequest) -> Unit = {},
    onCancelBlock: (ImageRequest) -> Unit = {},
): Disposable {

    val request = ImageRequest.Builder(context).apply {

        // A non-null url takes precedence and resId is used only when url is null.
        data(url ?: resId) // Use URL or the drawable

        memoryCachePolicy(CachePolicy.ENABLED) // Enable memory cache (In-Memory)
        diskCachePolicy(CachePolicy.ENABLED)   // Enable disk cache (Persistent Storage)

        // Maps the flag to 100 ms or 0 ms, and a duration of 0 selects Transition.Factory.NONE so
        // the image appears without animation.
        val crossfadeDuration = when (shouldCrossfade) {
            true -> 100
            else -> 0
        }
        transitionFactory(
            if (crossfadeDuration > 0) {
                CrossfadeTransition.Factory(
                    durationMillis = crossfadeDuration,
                )
            } else {
                Transition.Factory.NONE
            }
        )

        placeholder(placeholder) // Drawable shown while loading

        target(ImageViewTarget(this@loadAndCacheImage))

        listener(
            onStart = {
                onStartBlock(it)
            },
            onCancel = {
                onCancelBlock(it)
            },
            onError = { r, _ ->
                onErrorBlock(r)
            },
            onSuccess = { r, m ->
                onSuccessBlock(r, m)
            },
        )

        // Transformations are set only when a list is given, so the builder's defaults stay
        // otherwise.
        if (transformations != null) { // Use to edit the requested image
            transformations(transformations)
        }

    }.build()

    // The returned Disposable lets the caller cancel the request, for example when the view is
    // recycled.
    return MediaCacheManager.getImageLoader(context).enqueue(request)
}
