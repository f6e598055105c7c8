package app.transition

import android.graphics.drawable.Drawable
import app.target.ImageTarget

/**
 * A superset of [ImageTarget] that exposes a [drawable].
 *
 * @see CrossfadeTransition
 */
interface TransitionTarget : ImageTarget {

    /** The current [Drawable] of this target. */
    val drawable: Drawable?
}
