package app.either

/**
 * A type that represents either a Left or a Right value.
 */
public sealed class Either<out A, out B> {

    /**
     * The right value, or null for a [Left].
     */
    public abstract val value: B?

    override fun toString(): String = when (this) {
        is Right -> "Either.Right($rightValue)"
        is Left -> "Either.Left($leftValue)"
    }

    /**
     * Represents the left side of an Either.
     */
    public data class Left<out A>(val leftValue: A) : Either<A, Nothing>() {
        /**
         * A Left never holds a right value, so value is always null here.
         */
        override val value: Nothing? get() = null
        override fun toString(): String = "Either.Left($leftValue)"
    }

    /**
     * Represents the right side of an Either.
     */
    public data class Right<out B>(val rightValue: B) : Either<Nothing, B>() {
        /**
         * Exposes rightValue through value, so callers can read it without checking the subtype.
         */
        override val value: B get() = rightValue
        override fun toString(): String = "Either.Right($rightValue)"
    }

    /**
     * Applies ifLeft to a Left's value or ifRight to a Right's value and returns what it gives.
     */
    public inline fun <C> fold(ifLeft: (A) -> C, ifRight: (B) -> C): C = when (this) {
        is Right -> ifRight(rightValue)
        is Left -> ifLeft(leftValue)
    }

    /**
     * Runs action on a Left's value and returns this Either unchanged.
     */
    public inline fun onLeft(action: (A) -> Unit): Either<A, B> {
        if (this is Left) action(leftValue)
        return this
    }

    /**
     * Runs action on a Right's value and returns this Either unchanged.
     */
    public inline fun onRight(action: (B) -> Unit): Either<A, B> {
        if (this is Right) action(rightValue)
        return this
    }

    /**
     * Runs left on a Left's value or right on a Right's value and returns this Either unchanged.
     */
    public inline fun tapEither(left: (A) -> Unit, right: (B) -> Unit): Either<A, B> {
        when (this) {
            is Right -> right(rightValue)
            is Left -> left(leftValue)
        }
        return this
    }
}

/** The right value, or null for a Left. */
fun <B> Either<*, B>.getOrNull(): B? = value
