/*
 * A Coil success listener that accepts a request and its result and does nothing.
 */
package app.blaze.internal

import coil.request.ImageRequest
import coil.request.SuccessResult


private val NoOpCallback = { _: ImageRequest, _: SuccessResult -> }
