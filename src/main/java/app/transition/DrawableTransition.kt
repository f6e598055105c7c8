/*
 * Applies an image result to its target with no animation: a success hands its image to onSuccess,
 * an error hands its drawable to onError.
 */
package app.transition

import app.result.ErrorResult
import app.result.ImageResult
import app.result.SuccessResult

/** A [Transition] that directly sets the result drawable on [target]. */
class DrawableTransition(
    val target: TransitionTarget,
    val result: ImageResult,
) : Transition {
    override fun transition() {
        when (result) {
            is SuccessResult -> target.onSuccess(result.image)
            is ErrorResult -> target.onError(result.drawable)
        }
    }

    class Factory : Transition.Factory {

        override fun create(target: TransitionTarget, result: ImageResult): Transition {
            return DrawableTransition(target, result)
        }

        override fun equals(other: Any?): Boolean {
            // The factory holds no state, so equality is by type alone and every instance equals
            // every other, matching the class-based hashCode.
            return other is DrawableTransition.Factory
        }

        override fun hashCode(): Int = DrawableTransition.Factory::class.java.hashCode()

    }
}
