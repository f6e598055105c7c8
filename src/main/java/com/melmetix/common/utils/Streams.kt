/*
 * Adapts other value sources into Streams backed by a SubscriptionManager, fed through onNext
 * either by a source subscription or by a coroutine launched in the caller's scope.
 */
package com.melmetix.common.utils

import com.melmetix.engagementsdk.Stream
import com.melmetix.utils.Once
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Transforms the
 * stream type to another type
 */
internal fun <X : Any, Y : Any> Stream<X>.map(applyTransformation: (X) -> Y): Stream<Y> {
    val manager = SubscriptionManager<Y>()
    // The manager's hash code serves as this subscriber's key on the source stream.
    this.subscribe(manager.hashCode()) {
        // Null source values are dropped and never reach the transformation.
        it?.let { x ->
            manager.onNext(applyTransformation(x))
        }
    }
    return manager
}

// Prints the cause's stack trace if there is one, otherwise the failure's own
private fun safeCodeBlockCall(block: () -> Unit, message: String? = null) {
    kotlin.runCatching {
        block()
    }.onFailure { it.cause?.printStackTrace() ?: it.printStackTrace() }
}

fun <X> Flow<X>.toStream(scope: CoroutineScope, emitOnSubscribe: Boolean = true): Stream<X> {
    val subscriptionManager = SubscriptionManager<X>(emitOnSubscribe)
    // Collection runs in the scope's coroutine, so the stream returns before any value arrives and
    // stops being fed when the scope is cancelled.
    scope.launch {
        collect {
            subscriptionManager.onNext(it)
        }
    }
    return subscriptionManager
}


fun <X> Once<X>.toStream(scope: CoroutineScope, emitOnSubscribe: Boolean = true): Stream<X> {
    val subscriptionManager = SubscriptionManager<X>(emitOnSubscribe)
    scope.launch {
        // Exactly one value is pushed, once the call completes.
        subscriptionManager.onNext(invoke(true))
    }
    return subscriptionManager
}
