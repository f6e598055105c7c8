/*
 * Wraps a successful remote response value, which may be null.
 */
package app.blaze.internal

internal data class BlazeInternalRemoteResponseSuccess(val value: Any?) : DefaultCtorBaseAlt()
