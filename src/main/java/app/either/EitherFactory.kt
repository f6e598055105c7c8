package app.either

public object EitherFactory {
    /**
     * Lets Java callers invoke this as a static method on EitherFactory.
     */
    @JvmStatic
    public fun wrapRight(value: Any?) {
        Either.Right(value)
    }
}
