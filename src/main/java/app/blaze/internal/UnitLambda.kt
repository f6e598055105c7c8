/*
 * Error-result callback for image loading that takes no action.
 */
package app.blaze.internal

import coil.request.ErrorResult

internal object UnitLambda : (ErrorResult) -> Unit {

    // Ignores the result.
    override fun invoke(result: ErrorResult) {
    }
}
