package app.blaze.internal

internal object NoOpLambda2 : (v.h_2) -> Unit {

    /**
     * The request is accepted and discarded, so invoking this has no effect.
     */
    override fun invoke(request: v.h_2) {
    }
}
