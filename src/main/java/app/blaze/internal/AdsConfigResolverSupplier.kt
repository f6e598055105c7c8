/*
 * Supplier function that builds a new AdsConfigResolver on every call.
 */
package app.blaze.internal

internal object AdsConfigResolverSupplier : () -> AdsConfigResolver {

    override fun invoke(): AdsConfigResolver {
        return AdsConfigResolver()
    }
}
