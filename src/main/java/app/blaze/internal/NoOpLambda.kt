package app.blaze.internal

import image.ImageLoadRequest

// Callback that ignores its argument
object NoOpLambda : (ImageLoadRequest) -> Unit {
    /**
     * Left empty on purpose, so the request passed in is ignored.
     */
    override fun invoke(request: ImageLoadRequest) {}
}
