package app.transition

import app.drawable.TransitionParams
import app.result.ErrorResult
import app.result.ImageResult
import app.result.SuccessResult
import app.source.DataSource

/**
 * A [Transition] that hands [target] a [TransitionParams] built from the target's current drawable,
 * the result's drawable and [durationMillis].
 */
class CrossfadeTransition(
    val target: TransitionTarget,
    val result: ImageResult,
    val durationMillis: Int,
    val preferExactIntrinsicSize: Boolean,
) : Transition {
    init {
        // Rejects zero and negative durations when the transition is built, not when it runs.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        val request = result.request
        // The fifth argument is false only for a placeholder success; every error and every
        // non-placeholder success passes true.
        val params = TransitionParams(
            target.drawable,
            result.drawable,
            request.cachePolicy,
            durationMillis,
            result !is SuccessResult || !result.isPlaceholder,
            preferExactIntrinsicSize,
        )
        // A result that is neither a success nor an error calls no target method.
        when (result) {
            is SuccessResult -> target.onSuccess(params)
            is ErrorResult -> target.onError(params)
        }
    }

    /**
     * A [Transition.Factory] that creates cross-fade transitions.
     *
     * [durationMillis] must be greater than zero.
     */
    class Factory(
        val durationMillis: Int = 100,
    ) : Transition.Factory {

        /**
         * Fixed at false, so every crossfade this factory creates passes false here.
         */
        val preferExactIntrinsicSize = false

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionTarget, result: ImageResult) = when {
            // Results that are not successful or come from the memory cache are set directly.
            result !is SuccessResult || result.dataSource == DataSource.MEMORY_CACHE -> DrawableTransition(target, result)
            else -> CrossfadeTransition(target, result, durationMillis, preferExactIntrinsicSize)
        }

        /**
         * Equality and the hash use the same two fields, so equal factories always hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Factory &&
                durationMillis == other.durationMillis &&
                preferExactIntrinsicSize == other.preferExactIntrinsicSize
        }

        /**
         * For example, 100 ms gives 100 * 31 + false.hashCode() (1237) = 4337.
         */
        override fun hashCode(): Int = durationMillis * 31 + preferExactIntrinsicSize.hashCode()

    }
}
