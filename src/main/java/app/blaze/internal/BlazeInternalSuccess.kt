package app.blaze.internal

/**
 * Successful internal result carrying [value].
 */
data class BlazeInternalSuccess(val value: Any?) : BlazeInternalResult()
