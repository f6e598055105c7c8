package com.melmetix.common.utils

import com.melmetix.engagementsdk.Stream

/**
 * A Stream that hands each value to every subscriber; with emitOnSubscribe a new subscriber gets
 * the latest value at once.
 */
internal class SubscriptionManager<T>(private val emitOnSubscribe: Boolean = true) : Stream<T> {
    private val observers = LinkedHashMap<Any, (T?) -> Unit>()
    private var hasValue = false
    private var latest: T? = null

    @Synchronized
    fun onNext(value: T?) {
        latest = value
        hasValue = true
        observers.values.toList().forEach { it(value) }
    }

    @Synchronized
    override fun subscribe(key: Any, observer: (T?) -> Unit) {
        observers[key] = observer
        if (emitOnSubscribe && hasValue) observer(latest)
    }

    @Synchronized
    override fun unsubscribe(key: Any) {
        observers.remove(key)
    }

    @Synchronized
    override fun clear() {
        observers.clear()
    }
}
