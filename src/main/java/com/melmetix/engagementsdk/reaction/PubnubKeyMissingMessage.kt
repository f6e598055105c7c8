/*
 * Lazy log message for when the configured pubnub key is null.
 */
package com.melmetix.engagementsdk.reaction

internal object PubnubKeyMissingMessage : () -> Any by { "SDk config pubnubKey is null" }
