package app.blaze.internal

/**
 * Stateless object, so one shared instance serves every caller.
 */
internal object UnitLambda : (v.f_2) -> Unit {

    // Ignores the result.
    override fun invoke(result: v.f_2) {
    }
}
