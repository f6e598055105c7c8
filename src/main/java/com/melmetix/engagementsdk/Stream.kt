package com.melmetix.engagementsdk

/** Values pushed to subscribers, each registered under a key of its own. */
interface Stream<T> {
    fun subscribe(key: Any, observer: (T?) -> Unit)

    fun unsubscribe(key: Any)

    fun clear()
}
