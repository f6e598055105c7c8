package com.melmetix.utils

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A value computed by a suspending block on its first call and kept; invoke(update = true) computes
 * it again. Concurrent first calls wait for one computation. A failed computation keeps nothing, so
 * the next call tries again.
 */
class Once<T>(private val block: suspend () -> T) {
    private val mutex = Mutex()
    private var computed = false
    private val values = MutableStateFlow<T?>(null)

    suspend operator fun invoke(update: Boolean = false): T = mutex.withLock {
        @Suppress("UNCHECKED_CAST")
        if (computed && !update) values.value as T
        else block().also {
            values.value = it
            computed = true
        }
    }

    /** The latest computed value; it holds null until the first computation ends. */
    @Suppress("UNCHECKED_CAST")
    fun flow(): StateFlow<T> = values as StateFlow<T>
}

fun <T> suspendLazy(block: suspend () -> T): Once<T> = Once(block)
