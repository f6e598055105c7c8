package app.either

/**
 * Turns a `when` over a sealed type into an expression, so the compiler requires every case.
 */
val <T> T.exhaustive: T
    get() = this
