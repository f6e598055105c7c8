package app.either

public object EitherFactory {
    /**
     * Lets Java callers invoke this as a static method on EitherFactory.
     */
    @JvmStatic
    public fun wrapRight(value: Any?): Either.Right<Any?> = Either.Right(value)

    /**
     * The same as [exhaustive], for callers that name it through EitherFactory.
     */
    @JvmStatic
    public fun <T> exhaustive(value: T): T = value

    /**
     * Takes the value a use case has just looked at (the payload, or Unit after a logged failure)
     * and hands it back unchanged.
     */
    @JvmStatic
    public fun <T> consume(value: T): T = value
}
