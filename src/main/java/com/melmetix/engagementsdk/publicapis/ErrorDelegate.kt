package com.melmetix.engagementsdk.publicapis

/** Told of each error the SDK meets outside a call's own callback. */
abstract class ErrorDelegate {
    abstract fun onError(error: String)
}
