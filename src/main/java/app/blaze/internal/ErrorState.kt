/*
 * Wraps a BlazeResult.Error as one of the LoadState cases.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.results.BlazeResult

internal data class Error(val error: BlazeResult.Error) : LoadState()
