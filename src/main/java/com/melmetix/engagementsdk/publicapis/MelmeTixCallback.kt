package com.melmetix.engagementsdk.publicapis

/** A call's answer: the result, or null with the error message. */
abstract class MelmeTixCallback<T> {
    abstract fun onResponse(result: T?, error: String?)
}
