/*
 * Image request callback with an empty body, so each call does nothing.
 */
package app.blaze.internal

import coil.request.ImageRequest

internal object NoOpLambda2 : (ImageRequest) -> Unit {

    override fun invoke(request: ImageRequest) {
    }
}
