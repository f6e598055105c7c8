/*
 * An initialization state that holds the optional error result and always reports itself as not
 * initialized.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.results.BlazeResult

internal data class InitializationError(
    val error: BlazeResult.Error<BlazeInitializationErrorTypes?>?,
) : InitializationState() {
    override fun isInitialized(): Boolean {
        return false
    }
}
